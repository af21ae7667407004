/*
 * Wraps the Telberen cloud and device API for the app. Each public call queues a task on the
 * single worker, builds a typed request, sends it through sendRequestWithTimeout and turns the
 * reply into a handler message. getChannelList fills the channel map that device, getChannel and
 * queryRecords read. queryRecords in turn fills the record and path maps that getRecord, getDevice
 * and queryRecordUrlByTime read, so those lookups find nothing until the loading call has run.
 * Only login sets the client's host and credentials, so the other calls rely on it having been
 * queued first.
 */
package app.device;

import android.os.Handler;

import com.telberen.client.TelberenClient;
import com.telberen.client.TelberenRequest;
import com.telberen.client.TelberenResponse;
import com.telberen.client.api.civil.device.BindDevice;
import com.telberen.client.api.civil.device.GetDeviceList;
import com.telberen.client.api.civil.device.SetAlarmPlanConfig;
import com.telberen.client.api.civil.device.UnbindDevice;
import com.telberen.client.api.civil.storage.GenerateRecordUrlById;
import com.telberen.client.api.civil.storage.GenerateRecordUrlByPath;
import com.telberen.client.api.civil.storage.QueryCloudRecords;
import com.telberen.client.api.civil.user.AddChildUser;
import com.telberen.client.api.civil.user.AddChildUser$RequestData$ChildUsersElement;
import com.telberen.client.api.civil.user.AddChildUser$Response;
import com.telberen.client.api.civil.user.UserLogin;
import com.telberen.client.api.dms.base.ConnectWifi;
import com.telberen.client.api.dms.base.ConnectWifi$Response;
import com.telberen.client.api.dms.base.ControlPTZ;
import com.telberen.client.api.dms.base.GetFrameParameters;
import com.telberen.client.api.dms.base.GetFrameParameters$Response;
import com.telberen.client.api.dms.base.GetTransferStream;
import com.telberen.client.api.dms.base.GetTransferStream$Response;
import com.telberen.client.api.dms.base.GetWifiStatus;
import com.telberen.client.api.dms.base.GetWifiStatus$RequestData$Body;
import com.telberen.client.api.dms.base.GetWifiStatus$Response;
import com.telberen.client.api.dms.base.GetWifiStatus$ResponseData$WLanStructElement;
import com.telberen.client.api.dms.base.QueryRecords;
import com.telberen.client.api.dms.base.QueryRecords$RequestData$Body;
import com.telberen.client.api.dms.base.QueryRecords$Response;
import com.telberen.client.api.dms.base.QueryRecords$ResponseData$RecordStructElement;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The device business layer that the camera screens and the web shell call. Every call runs on one
 * worker thread, one after the other, over one TelberenClient, and replies to the handler it is
 * given: what 0 on success, else what (and arg1) = the error code. It keeps the channels, records
 * and host that it was given or has loaded.
 */
public class ApiManager {

    /**
     * Cap on the records kept from one query: both loops in queryRecords stop here even if the
     * reply lists more, so a reply of 250 records yields only the first 100.
     */
    private static final int MAX_RECORDS = 100;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and returns this one
     * object every time.
     */
    private static final ApiManager instance = new ApiManager();

    /** The code of the last request: 0 success, an HTTP status, a civil API code or -1 (no reply). */
    int errorCode;
    Lock lock = new ReentrantLock();

    /**
     * One client shared by every request; login changes its host and auth, and every request sent
     * afterwards carries them.
     */
    private final TelberenClient client = new TelberenClient();
    /**
     * A single thread runs the tasks in the order they were queued, so a login queued before a
     * query completes first, and one slow request delays all later ones. Within this class
     * errorCode is set and read inside these tasks, which keeps one task's code from mixing with
     * another's.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Channels by uuid, filled by getChannelList; this class only puts entries and never removes
     * them, so a channel stays cached until a reload overwrites it.
     */
    private final Map<String, Device> channels = new ConcurrentHashMap<String, Device>();
    /**
     * Record path to the channel it came from, filled by record() so that playback calls can find
     * the device from a path alone; a path shared by two channels maps to the one queried last.
     */
    private final Map<String, Device> devicesByPath = new ConcurrentHashMap<String, Device>();
    /**
     * Records by their random uuid; each query adds new entries, so querying the same range twice
     * stores two RecordInfo objects for each recording.
     */
    private final Map<String, RecordInfo> records = new ConcurrentHashMap<String, RecordInfo>();
    /**
     * Kept only for getHost, and set on the calling thread in login before the login task runs.
     */
    private String host;

    public static ApiManager getInstance() {
        return instance;
    }

    /**
     * Same as sendRequestWithTimeout with ms 0, which is passed to the client unchanged.
     */
    static TelberenResponse sendRequest(ApiManager owner, TelberenRequest request) throws IOException {
        return sendRequestWithTimeout(owner, request, 0);
    }

    /** Returns the reply on success; else sets errorCode and returns null, or throws when no reply came. */
    static TelberenResponse sendRequestWithTimeout(ApiManager owner, TelberenRequest request, int ms) throws IOException {
        TelberenResponse response = owner.client.request(request, ms);
        if (response == null) {
            // -1 marks that no reply came at all, which keeps it apart from any HTTP status.
            owner.errorCode = -1;
            throw new IOException("no reply to " + request.getUri());
        }
        // A non-200 HTTP status takes precedence, and the API's own return code is read only on
        // 200. For example, HTTP 401 gives 401, while HTTP 200 carrying an API code other than
        // API_SUCCESS gives that API code.
        int code = response.getCode() != 200 ? response.getCode() : response.getApiRetCode();
        // API_SUCCESS is folded to 0, so callers can test errorCode == 0 whatever value the
        // library uses for it.
        owner.errorCode = code == TelberenResponse.API_SUCCESS ? 0 : code;
        // A non-null return therefore always means errorCode is 0.
        return owner.errorCode == 0 ? response : null;
    }

    /** Sends on the worker thread; null when it failed (errorCode says why). */
    private TelberenResponse send(TelberenRequest request) {
        // A missing reply becomes null here with errorCode already at -1, so callers handle it
        // like a failed reply.
        try {
            return sendRequest(this, request);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void reply(Handler handler, Object obj) {
        // what and arg1 both carry errorCode, so after a failed send the handler sees the failing
        // code, and after a success it sees what 0; obj may be null.
        handler.obtainMessage(errorCode, errorCode, 0, obj).sendToTarget();
    }

    /** Points the client at host; replies what 0 once logged in, else the error code. */
    public void login(final String host, String user, String pwd, final Handler handler) {
        // Set before queuing, so getHost answers at once, even while the login is still running or
        // after it fails.
        this.host = host;
        // Host and credentials go onto the shared client before the task is queued, so every call
        // queued after this one uses them.
        client.setHost(host);
        client.setAuth(user, pwd);
        worker.execute(() -> {
            // The reply body is not used; only the errorCode left by the send is reported.
            send(new UserLogin());
            reply(handler, null);
        });
    }

    public String getHost() {
        return host;
    }

    /** Binds the device to the account; the number is not sent. */
    public void addDevice(final String deviceId, int number) {
        // No handler is involved, so the caller never learns whether the bind worked; errorCode
        // still changes.
        worker.execute(() -> {
            BindDevice request = new BindDevice();
            request.data.deviceId = deviceId;
            send(request);
        });
    }

    public void bindDevice(final String key, final String deviceId, final Handler handler) {
        worker.execute(() -> {
            BindDevice request = new BindDevice();
            request.data.deviceId = deviceId;
            request.data.deviceKey = key;
            // obj is a Boolean, true only when errorCode is 0.
            reply(handler, send(request) != null);
        });
    }

    public void deleteDevice(final boolean deleteCloudRecords, final String deviceId, final Handler handler) {
        worker.execute(() -> {
            UnbindDevice request = new UnbindDevice();
            request.data.deviceId = deviceId;
            request.data.deleteCloudRecords = deleteCloudRecords;
            // The outcome reaches the handler through errorCode alone; obj is null.
            send(request);
            reply(handler, null);
        });
    }

    /** Replies what 0 with whether the first listed device is online. */
    public void operateDevices(List<String> ids, String mode, Handler handler) {
        worker.execute(new GetDeviceListTask(this, ids, mode, handler));
    }

    public void getAlarmPlanConfig(String deviceId, String channelId, Handler handler) {
        worker.execute(new GetAlarmPlanTask(this, deviceId, channelId, handler));
    }

    public void setAlarmPlanConfig(String deviceId, List<SetAlarmPlanConfig.RequestData.ChannelsElement> channels,
            Handler handler) {
        worker.execute(new SetAlarmPlanTask(this, deviceId, channels, handler));
    }

    /** Replies what 0 when created, 1 when the account exists, else the error code. */
    public void addChildUser(final AddChildUser$RequestData$ChildUsersElement user, final Handler handler) {
        worker.execute(() -> {
            AddChildUser request = new AddChildUser();
            // Exactly one user goes in each request, so its result is element 0 of the reply.
            request.data.childUsers = Collections.singletonList(user);
            AddChildUser$Response response = (AddChildUser$Response) send(request);
            // On a reply, what is the per-user resultCode rather than errorCode, so a request that
            // succeeded overall can still report a nonzero code for this user; on failure it is
            // errorCode.
            int what = response != null ? response.data.results.get(0).resultCode : errorCode;
            // Unlike reply, no obj is attached.
            handler.obtainMessage(what, what, 0).sendToTarget();
        });
    }

    /** Replies what 0 with the BSSID of the network ssid that the device sees. */
    public void findWifiBssid(final String ssid, final String deviceId, final Handler handler) {
        worker.execute(() -> {
            GetWifiStatus request = new GetWifiStatus();
            request.data.devId = deviceId;
            request.data.body = new GetWifiStatus$RequestData$Body();
            GetWifiStatus$Response response = (GetWifiStatus$Response) send(request);
            String bssid = null;
            // When WLan is null, bssid stays null.
            if (response != null && response.data.WLan != null) {
                for (GetWifiStatus$ResponseData$WLanStructElement wlan : response.data.WLan) {
                    // If several entries carry the same SSID, the last one's BSSID wins. ssid must
                    // be non-null, since equals is called on it.
                    if (ssid.equals(wlan.SSID)) {
                        bssid = wlan.BSSID;
                    }
                }
            }
            // A request that succeeded but found no match still reports -1, so what 0 guarantees a
            // non-null bssid. Example: errorCode 0 with no match gives what -1, and errorCode 404
            // gives what 404.
            int what = bssid == null && errorCode == 0 ? -1 : errorCode;
            handler.obtainMessage(what, what, 0, bssid).sendToTarget();
        });
    }

    /** Has the device join the network bssid; replies what 0 with the device's status. */
    public void configWifi(final String bssid, String ssid, final String pwd, final String deviceId, final Handler handler) {
        worker.execute(() -> {
            ConnectWifi request = new ConnectWifi();
            request.data.devId = deviceId;
            request.data.body.BSSID = bssid;
            request.data.body.Password = pwd;
            request.data.body.LinkEnable = true;
            ConnectWifi$Response response = (ConnectWifi$Response) send(request);
            // Status is passed on unchanged, and is null when the send failed.
            reply(handler, response != null ? response.data.Status : null);
        });
    }

    /** Loads the bound devices (all, or those in filter); replies what 0 with one Device per channel. */
    public void getChannelList(final List<String> filter, final Handler handler) {
        worker.execute(() -> {
            GetDeviceList request = new GetDeviceList();
            // Only devices bound to the account are listed.
            request.data.mode = "bind";
            request.data.filter = filter;
            GetDeviceList.Response response = (GetDeviceList.Response) send(request);
            List<Device> list = new ArrayList<Device>();
            if (response != null) {
                for (GetDeviceList.ResponseData.DevicesElement d : response.data.devices) {
                    // Each device is flattened into one Device per channel; a device with channels
                    // 0 and 1 gives two entries with different uuids.
                    for (GetDeviceList.ResponseData.DevicesElement.ChannelsElement c : d.channels) {
                        Device channel = new Device(d.deviceId, c.channelId);
                        channel.setName(c.channelName);
                        // A channel counts as online only when both the device and the channel
                        // report online.
                        channel.setStatus(d.online && c.channelOnline ? DeviceStatus.Online : DeviceStatus.Offline);
                        // 8 is the talk bit that Device.getAbility documents; a device whose
                        // ability text lacks AudioTalk, or has none, gets 0.
                        channel.setAbility(d.ability != null && d.ability.contains("AudioTalk") ? 8 : 0);
                        // The uuid depends only on the device id and the channel index, so a
                        // reload replaces the same key instead of adding one.
                        channels.put(channel.getUuid(), channel);
                        list.add(channel);
                    }
                }
            }
            // The list is empty when the send failed, and what then carries the error.
            reply(handler, list);
        });
    }

    public Device getChannel(String channelId) {
        // The null check is needed because ConcurrentHashMap rejects null keys.
        return channelId == null ? null : channels.get(channelId);
    }

    /** The loaded channel whose uuid is channelId, else channel 0 of the device channelId names. */
    private Device device(String channelId) {
        Device loaded = getChannel(channelId);
        if (loaded != null) {
            return loaded;
        }
        // Fallback for when channelId is really a device id: a linear scan for that device's
        // channel 0.
        for (Device d : channels.values()) {
            if (d.getDeviceId().equals(channelId) && d.getChannelIndex() == 0) {
                return d;
            }
        }
        // When neither lookup matches, this returns an uncached Device for channel 0 of that id,
        // with no name and Offline status; it is not added to the map.
        return new Device(channelId, 0);
    }

    /**
     * Queries the records of the channel uuid between the two times (at most 100): the device's own,
     * or its cloud records. Replies what 0 with the list of RecordInfo.
     */
    public void queryRecords(final String uuid, final long startMs, final long endMs, final boolean cloud,
            final Handler handler) {
        worker.execute(() -> {
            // Unlike the playback calls, this needs a loaded channel: an unknown uuid replies -1
            // with an empty list and sends nothing.
            Device device = channels.get(uuid);
            List<RecordInfo> list = new ArrayList<RecordInfo>();
            if (device == null) {
                errorCode = -1;
            } else if (cloud) {
                QueryCloudRecords request = new QueryCloudRecords();
                request.data.deviceId = device.getDeviceId();
                request.data.channelId = String.valueOf(device.getChannelIndex());
                // Milliseconds become whole seconds cast to int; 90500 ms becomes 90.
                request.data.beginTime = (int) (startMs / 1000);
                request.data.endTime = (int) (endMs / 1000);
                QueryCloudRecords.Response response = (QueryCloudRecords.Response) send(request);
                // The loop stops at the end of the list or at MAX_RECORDS, and never starts when
                // the send failed.
                for (int i = 0; response != null && i < response.data.records.size() && i < MAX_RECORDS; i++) {
                    QueryCloudRecords.ResponseData.RecordsElement r = response.data.records.get(i);
                    // Cloud times come back in seconds and are scaled to milliseconds; multiplying
                    // by 1000L keeps the result a long, so 90 becomes 90000.
                    RecordInfo record = record(device, r.recordPath, r.beginTime * 1000L, r.endTime * 1000L,
                            StorageType.PublicCloud);
                    // For cloud records the size field holds the record id, not a length, and url
                    // holds the thumbnail.
                    record.setSize(r.recordId);
                    record.setUrl(r.thumbUrl);
                    list.add(record);
                }
            } else {
                QueryRecords request = new QueryRecords();
                request.data.devId = device.getDeviceId();
                request.data.body = new QueryRecords$RequestData$Body();
                request.data.body.ChannelID = String.valueOf(device.getChannelIndex());
                request.data.body.Type = "All";
                // Local times are sent as text in the phone's default time zone, in the same
                // pattern that parse reads back; format accepts the long because it is a Number.
                request.data.body.BeginTime = format().format(startMs);
                request.data.body.EndTime = format().format(endMs);
                QueryRecords$Response response = (QueryRecords$Response) send(request);
                // When Record is null the list stays empty.
                for (int i = 0; response != null && response.data.Record != null && i < response.data.Record.size()
                        && i < MAX_RECORDS; i++) {
                    QueryRecords$ResponseData$RecordStructElement r = response.data.Record.get(i);
                    // A time that fails to parse becomes 0.
                    RecordInfo record = record(device, r.Filename, parse(r.BeginTime), parse(r.EndTime),
                            StorageType.DeviceLocal);
                    record.setSize(r.FileLength);
                    list.add(record);
                }
            }
            reply(handler, list);
        });
    }

    /**
     * Builds a record and, as a side effect, registers it in both maps; the record takes the
     * channel's name.
     */
    private RecordInfo record(Device device, String path, long start, long end, StorageType type) {
        RecordInfo record = new RecordInfo();
        record.setName(device.getName());
        record.setPath(path);
        record.setStartTime(start);
        record.setEndTime(end);
        record.setStorageType(type);
        records.put(record.getUuid(), record);
        // path must be non-null here, since ConcurrentHashMap takes no null keys.
        devicesByPath.put(path, device);
        return record;
    }

    /**
     * A new formatter is made for each call because SimpleDateFormat is not thread-safe and this
     * helper is static.
     */
    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Reads the device's time text back to epoch milliseconds in the default zone; text that
     * cannot be parsed gives 0 rather than failing the whole query.
     */
    private static long parse(String time) {
        try {
            return format().parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public RecordInfo getRecord(String uuid) {
        // The null check is needed for the same reason as in getChannel.
        return uuid == null ? null : records.get(uuid);
    }

    /** The channel whose record has this path. */
    public Device getDevice(String path) {
        // Returns null for a path that no queryRecords call has returned.
        return path == null ? null : devicesByPath.get(path);
    }

    /**
     * Replies what 0 with the live RTSP URL of stream streamMode (0 main, 1 sub). Here and in the calls
     * below, channelId is a loaded channel's uuid, or a device id for its channel 0.
     */
    public void getRealPlayUrl(String channelId, int streamMode, int encrypt, Handler handler) {
        // device() is resolved on the calling thread before the task is queued, so it uses the
        // channels that are loaded at that moment.
        worker.execute(new GetRealPlayAddressTask(this, device(channelId), streamMode, encrypt, handler));
    }

    public void requestTalk(String channelId, int encrypt, Handler handler) {
        worker.execute(new GetTalkPlayAddressTask(this, encrypt, device(channelId), handler));
    }

    /** Replies what 0 with whether the device took the order. */
    public void controlPtz(final String channelId, final PtzControl command, final Handler handler) {
        worker.execute(() -> {
            ControlPTZ request = new ControlPTZ();
            // Resolved on the worker thread, so a getChannelList queued earlier has already been
            // applied.
            request.data.devId = device(channelId).getDeviceId();
            request.data.optional = String.valueOf(device(channelId).getChannelIndex());
            request.data.body.Operation = command.getCommand().name();
            PtzMoveDirection direction = command.getDirection();
            // The direction becomes unit steps on three axes: Left -1 and Right 1 on H, Down -1
            // and Up 1 on V, ZoomOut -1 and ZoomIn 1 on Z. A null direction, as for Stop, gives 0
            // on all three.
            request.data.body.H = direction == PtzMoveDirection.Left ? -1 : direction == PtzMoveDirection.Right ? 1 : 0;
            request.data.body.V = direction == PtzMoveDirection.Down ? -1 : direction == PtzMoveDirection.Up ? 1 : 0;
            request.data.body.Z = direction == PtzMoveDirection.ZoomOut ? -1 : direction == PtzMoveDirection.ZoomIn ? 1 : 0;
            // Enum names are sent exactly as they stand, e.g. Short.
            request.data.body.Duration = command.getDuration().name();
            reply(handler, send(request) != null);
        });
    }

    /** Replies what 0 with the picture direction, "normal" or "reverse". */
    public void requestDirection(final String channelId, final Handler handler) {
        worker.execute(() -> {
            GetFrameParameters request = new GetFrameParameters();
            request.data.devId = device(channelId).getDeviceId();
            // optional carries the channel index as text, as in controlPtz.
            request.data.optional = String.valueOf(device(channelId).getChannelIndex());
            GetFrameParameters$Response response = (GetFrameParameters$Response) send(request);
            reply(handler, response != null ? response.data.Direction : null);
        });
    }

    /** Sets the picture direction; nothing is sent to the handler. */
    public void setDirection(String channelId, String direction, Handler handler) {
        // The handler is not passed on; the task gets only the channel and the direction.
        worker.execute(new SetFrameDirectionTask(this, device(channelId), direction));
    }

    /** Replies what 0 with the RTSP URL that plays the record at path from fromMs to toMs. */
    public void queryRecordUrlByTime(final String path, final long fromMs, final long toMs, final int encryptType,
            final Handler handler) {
        worker.execute(() -> {
            // The device comes from devicesByPath, so path must be one that a queryRecords call
            // returned.
            Device device = getDevice(path);
            GetTransferStream request = new GetTransferStream();
            request.data.devId = device.getDeviceId();
            // Times are sent in whole seconds; channel 1 from 90500 to 150000 ms with encryption
            // gives playback/1/90/150/encrypt.
            request.data.optional = "playback/" + device.getChannelIndex() + "/" + fromMs / 1000 + "/" + toMs / 1000
                    + (encryptType != 0 ? "/encrypt" : "");
            GetTransferStream$Response response = (GetTransferStream$Response) send(request);
            reply(handler, response != null ? response.data.Resource : null);
        });
    }

    /** Replies what 0 with the URL that plays the record at path. */
    public void queryRecordUrl(final String path, String uuid, int encryptType, final Handler handler) {
        worker.execute(() -> {
            GenerateRecordUrlByPath request = new GenerateRecordUrlByPath();
            // The record is found by its path alone.
            request.data.recordPath = path;
            GenerateRecordUrlByPath.Response response = (GenerateRecordUrlByPath.Response) send(request);
            reply(handler, response != null ? response.data.url : null);
        });
    }

    /** Replies what 0 with the URL of the cloud record recordId. */
    public void queryCloudRecordUrl(final long recordId, final Handler handler) {
        worker.execute(() -> {
            GenerateRecordUrlById request = new GenerateRecordUrlById();
            request.data.recordId = recordId;
            GenerateRecordUrlById.Response response = (GenerateRecordUrlById.Response) send(request);
            reply(handler, response != null ? response.data.url : null);
        });
    }
}
