package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the cloud API server (it commands the cameras, so it is not rebuilt). It answers
 * the civil JSON calls (POST /civil/api/&lt;method&gt;, reply {"code","desc","data"}) and the DMS
 * XML calls (/device/&lt;id&gt;/&lt;cmd&gt;..., reply &lt;body&gt;...&lt;/body&gt;) that the app makes,
 * from in-memory state that its own calls change. Every reply carries the server's time in
 * x-hs-date; a civil call whose x-hs-date is more than 15 minutes off gets 412.
 */
public class CloudServer {

    public static final String HOST = "www.lechange.cn";

    public static class Channel {
        public String id;
        public String name;
        public boolean online;
        public String direction = "normal";
        public List<Map<String, Object>> rules = new ArrayList<>();
    }

    public static class Device {
        public String id;
        public String name;
        public boolean online;
        public boolean bound;
        public String ssid;
        public String bssid;
        public String wifiPassword;
        public String lastPtz;
        public String ability = "WLAN,AudioTalk";
        public List<Channel> channels = new ArrayList<>();
        /** Each: path, begin and end ("yyyy-MM-dd HH:mm:ss"), length, channel id. */
        public List<String[]> records = new ArrayList<>();
    }

    public static class CloudRecord {
        public long id;
        public String deviceId;
        public String channelId;
        public String path;
        public long begin;
        public long end;
    }

    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<CloudRecord> cloudRecords = new ArrayList<>();
    public final Map<String, JsonObject> childUsers = new LinkedHashMap<>();
    /** Each request received: "METHOD path", its headers' x-hs-date and its body. */
    public final List<String[]> requests = new ArrayList<>();
    public long clockOffsetMs;

    private HttpServer server;

    public CloudServer() {
        addDevice("DEV001", "Front door", true, true, 2);
        addDevice("DEV002", "Garage", false, true, 1);
        addDevice("DEV003", "New camera", true, false, 1);
        Device d = devices.get("DEV001");
        d.records.add(new String[]{"/sd/DEV001/0/100000.dav", "2026-12-01 10:00:00", "2026-12-01 10:05:00", "1048576", "0"});
        d.records.add(new String[]{"/sd/DEV001/0/110000.dav", "2026-12-01 11:00:00", "2026-12-01 11:10:00", "2097152", "0"});
        d.records.add(new String[]{"/sd/DEV001/1/103000.dav", "2026-12-01 10:30:00", "2026-12-01 10:40:00", "1048576", "1"});
        addCloudRecord(9001, "0", "2026-12-01 10:00:00", "2026-12-01 10:02:00");
        addCloudRecord(9002, "1", "2026-12-01 10:30:00", "2026-12-01 10:32:00");
    }

    private void addCloudRecord(long id, String channelId, String begin, String end) {
        CloudRecord c = new CloudRecord();
        c.id = id;
        c.deviceId = "DEV001";
        c.channelId = channelId;
        c.path = "cloud/DEV001/" + channelId + "/" + id + ".m3u8";
        c.begin = seconds(begin);
        c.end = seconds(end);
        cloudRecords.add(c);
    }

    private void addDevice(String id, String name, boolean online, boolean bound, int channels) {
        Device d = new Device();
        d.id = id;
        d.name = name;
        d.online = online;
        d.bound = bound;
        for (int i = 0; i < channels; i++) {
            Channel c = new Channel();
            c.id = String.valueOf(i);
            c.name = name + " " + (i + 1);
            c.online = online;
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("beginTime", "08:00:00");
            rule.put("endTime", "18:00:00");
            rule.put("period", "Monday,Tuesday,Wednesday,Thursday,Friday");
            rule.put("enable", true);
            c.rules.add(rule);
            d.channels.add(c);
        }
        devices.put(id, d);
    }

    /** Listens on port 80 of the address HOST resolves to (127.0.0.1 through the hosts file). */
    public CloudServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 80), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        new CloudServer().start();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String date = ex.getRequestHeaders().getFirst("x-hs-date");
        requests.add(new String[]{ex.getRequestMethod() + " " + path, date, body});
        ex.getResponseHeaders().set("x-hs-date", now());
        try {
            if (path.startsWith("/civil/api/")) {
                if (date == null || Math.abs(parse(date) - (System.currentTimeMillis() + clockOffsetMs)) > 15 * 60000L) {
                    reply(ex, 412, "");
                    return;
                }
                JsonObject req = JsonParser.parseString(body).getAsJsonObject();
                JsonObject data = req.has("data") ? req.getAsJsonObject("data") : new JsonObject();
                civil(ex, path.substring("/civil/api/".length()), data);
            } else if (path.startsWith("/device/")) {
                dms(ex, path.substring("/device/".length()).split("/"), body);
            } else {
                reply(ex, 404, "");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "");
        }
    }

    private void civil(HttpExchange ex, String method, JsonObject data) throws IOException {
        JsonObject out = new JsonObject();
        Device d = data.has("deviceId") ? devices.get(data.get("deviceId").getAsString()) : null;
        switch (method) {
            case "civil.user.UserLogin": {
                JsonObject p2p = new JsonObject();
                p2p.addProperty("ip", "127.0.0.1");
                p2p.addProperty("port", 8800);
                out.add("p2pServer", p2p);
                out.addProperty("username", "user");
                break;
            }
            case "civil.device.GetDeviceList": {
                List<String> filter = new ArrayList<>();
                if (data.has("filter")) {
                    for (JsonElement e : data.getAsJsonArray("filter")) {
                        filter.add(e.getAsString());
                    }
                }
                boolean unbound = "unbind".equals(data.has("mode") ? data.get("mode").getAsString() : "");
                JsonArray list = new JsonArray();
                for (Device dev : devices.values()) {
                    if (dev.bound == unbound || (!filter.isEmpty() && !filter.contains(dev.id))) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("deviceId", dev.id);
                    o.addProperty("name", dev.name);
                    o.addProperty("online", dev.online);
                    o.addProperty("status", dev.online ? 1 : 0);
                    o.addProperty("ability", dev.ability);
                    JsonArray chs = new JsonArray();
                    for (Channel c : dev.channels) {
                        JsonObject co = new JsonObject();
                        co.addProperty("channelId", Integer.parseInt(c.id));
                        co.addProperty("channelName", c.name);
                        co.addProperty("channelOnline", c.online);
                        chs.add(co);
                    }
                    o.add("channels", chs);
                    list.add(o);
                }
                out.add("devices", list);
                break;
            }
            case "civil.device.BindDevice":
                if (d == null || d.bound) {
                    civilError(ex, d == null ? 3001 : 3002, d == null ? "device not found" : "device already bound");
                    return;
                }
                d.bound = true;
                break;
            case "civil.device.UnbindDevice":
                if (d == null || !d.bound) {
                    civilError(ex, 3001, "device not bound");
                    return;
                }
                d.bound = false;
                if (data.has("deleteCloudRecords") && data.get("deleteCloudRecords").getAsBoolean()) {
                    cloudRecords.removeIf(r -> r.deviceId.equals(d.id));
                }
                break;
            case "civil.device.GetAlarmPlanConfig":
            case "civil.device.SetAlarmPlanConfig": {
                if (d == null) {
                    civilError(ex, 3001, "device not found");
                    return;
                }
                boolean set = method.endsWith("SetAlarmPlanConfig");
                JsonArray chs = set ? data.getAsJsonArray("channels") : new JsonArray();
                if (set) {
                    for (JsonElement e : chs) {
                        JsonObject co = e.getAsJsonObject();
                        Channel c = channel(d, co.get("channelId").getAsString());
                        if (c == null) {
                            civilError(ex, 3003, "channel not found");
                            return;
                        }
                        c.rules.clear();
                        for (JsonElement r : co.getAsJsonArray("rules")) {
                            JsonObject ro = r.getAsJsonObject();
                            Map<String, Object> rule = new LinkedHashMap<>();
                            rule.put("beginTime", ro.get("beginTime").getAsString());
                            rule.put("endTime", ro.get("endTime").getAsString());
                            rule.put("period", ro.get("period").getAsString());
                            rule.put("enable", ro.has("enable") && ro.get("enable").getAsBoolean());
                            c.rules.add(rule);
                        }
                    }
                    break;
                }
                Channel c = channel(d, data.has("channelId") ? data.get("channelId").getAsString() : "0");
                if (c == null) {
                    civilError(ex, 3003, "channel not found");
                    return;
                }
                JsonObject co = new JsonObject();
                co.addProperty("channelId", c.id);
                JsonArray rules = new JsonArray();
                for (Map<String, Object> rule : c.rules) {
                    JsonObject ro = new JsonObject();
                    ro.addProperty("beginTime", (String) rule.get("beginTime"));
                    ro.addProperty("endTime", (String) rule.get("endTime"));
                    ro.addProperty("period", (String) rule.get("period"));
                    ro.addProperty("enable", (Boolean) rule.get("enable"));
                    rules.add(ro);
                }
                co.add("rules", rules);
                chs.add(co);
                out.add("channels", chs);
                break;
            }
            case "civil.user.AddChildUser": {
                JsonArray results = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("childUsers")) {
                    JsonObject u = e.getAsJsonObject();
                    String name = u.get("username").getAsString();
                    JsonObject r = new JsonObject();
                    r.addProperty("username", name);
                    r.addProperty("resultCode", childUsers.containsKey(name) ? 1 : 0);
                    childUsers.putIfAbsent(name, u);
                    results.add(r);
                }
                out.add("results", results);
                break;
            }
            case "civil.storage.QueryCloudRecords": {
                JsonArray list = new JsonArray();
                long begin = data.has("beginTime") ? data.get("beginTime").getAsLong() : 0;
                long end = data.has("endTime") ? data.get("endTime").getAsLong() : Long.MAX_VALUE;
                for (CloudRecord r : cloudRecords) {
                    if (r.deviceId.equals(data.get("deviceId").getAsString()) && r.end >= begin && r.begin <= end
                            && (!data.has("channelId") || r.channelId.equals(data.get("channelId").getAsString()))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("recordId", r.id);
                        o.addProperty("recordPath", r.path);
                        o.addProperty("thumbUrl", "http://" + HOST + "/thumb/" + r.id + ".jpg");
                        o.addProperty("beginTime", r.begin);
                        o.addProperty("endTime", r.end);
                        o.addProperty("deviceId", r.deviceId);
                        o.addProperty("channelId", r.channelId);
                        list.add(o);
                    }
                }
                out.add("records", list);
                break;
            }
            case "civil.storage.GenerateRecordUrlById":
            case "civil.storage.GenerateRecordUrlByPath": {
                for (CloudRecord r : cloudRecords) {
                    if ((data.has("recordId") && r.id == data.get("recordId").getAsLong())
                            || (data.has("recordPath") && r.path.equals(data.get("recordPath").getAsString()))) {
                        out.addProperty("url", "http://" + HOST + "/" + r.path.replace(".m3u8", "/" + r.begin + "/" + r.end + ".m3u8"));
                    }
                }
                for (Device dev : devices.values()) {
                    for (String[] r : dev.records) {
                        if (data.has("recordPath") && r[0].equals(data.get("recordPath").getAsString())) {
                            out.addProperty("url", "rtsp://" + HOST + ":554/" + dev.id + "/playback/" + r[4] + "/" + seconds(r[1]) + "/" + seconds(r[2]));
                        }
                    }
                }
                if (!out.has("url")) {
                    civilError(ex, 3004, "record not found");
                    return;
                }
                break;
            }
            default:
                civilError(ex, 4004, "unknown method " + method);
                return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1000);
        reply.addProperty("desc", "ok");
        reply.add("data", out);
        reply(ex, 200, reply.toString());
    }

    private void civilError(HttpExchange ex, int code, String desc) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("desc", desc);
        reply(ex, 200, reply.toString());
    }

    /** parts: deviceId, cmd, then the optional segments. */
    private void dms(HttpExchange ex, String[] parts, String body) throws IOException {
        Device d = devices.get(parts[0]);
        if (d == null || parts.length < 2) {
            reply(ex, 404, "");
            return;
        }
        if (!d.online) {
            reply(ex, 408, "");
            return;
        }
        String cmd = parts[1];
        String post = ex.getRequestMethod();
        StringBuilder out = new StringBuilder();
        if (cmd.equals("transfer-stream")) {
            // real/<channel>/<stream>[/encrypt] or talk[/encrypt]
            String kind = parts.length > 2 ? parts[2] : "real";
            if (kind.equals("real") && (parts.length < 5 || channel(d, parts[3]) == null)) {
                reply(ex, 404, "");
                return;
            }
            String url = "rtsp://" + HOST + ":554/" + d.id + "/" + String.join("/", java.util.Arrays.copyOfRange(parts, 2, parts.length));
            out.append("<Resource>").append(url).append("</Resource>");
        } else if (cmd.equals("frame-params")) {
            Channel c = channel(d, parts.length > 2 ? parts[2] : "0");
            if (post.equals("POST")) {
                String dir = tag(body, "Direction");
                if (c == null || dir == null) {
                    reply(ex, 400, "");
                    return;
                }
                c.direction = dir;
            }
            out.append("<Direction>").append(c == null ? "normal" : c.direction).append("</Direction>");
        } else if (cmd.equals("ptz")) {
            d.lastPtz = tag(body, "Operation") + " H=" + tag(body, "H") + " V=" + tag(body, "V") + " Z=" + tag(body, "Z")
                    + " Duration=" + tag(body, "Duration");
            out.append("<_nouse>0</_nouse>");
        } else if (cmd.equals("wifi")) {
            if (post.equals("POST")) {
                d.bssid = tag(body, "BSSID");
                d.wifiPassword = tag(body, "Password");
                out.append("<Status>").append(d.bssid != null ? "connecting" : "failed").append("</Status>");
            } else {
                out.append("<Enable>true</Enable>");
                for (String ssid : new String[]{"home", "office"}) {
                    out.append("<WLan><SSID>").append(ssid).append("</SSID><BSSID>").append(bssid(ssid))
                            .append("</BSSID><Auth>WPA2-PSK</Auth><LinkStatus>0</LinkStatus><Intensity>4</Intensity></WLan>");
                }
            }
        } else if (cmd.equals("records")) {
            String from = tag(body, "BeginTime");
            String to = tag(body, "EndTime");
            String channel = tag(body, "ChannelID");
            int n = 0;
            for (String[] r : d.records) {
                if ((to == null || r[1].compareTo(to) <= 0) && (from == null || r[2].compareTo(from) >= 0)
                        && (channel == null || r[4].equals(channel))) {
                    out.append("<Record><Type>All</Type><Filename>").append(r[0]).append("</Filename><ChannelID>").append(r[4]).append("</ChannelID><BeginTime>")
                            .append(r[1]).append("</BeginTime><EndTime>").append(r[2]).append("</EndTime><FileLength>")
                            .append(r[3]).append("</FileLength></Record>");
                    n++;
                }
            }
            out.insert(0, "<RecordNum>" + n + "</RecordNum>");
        } else {
            reply(ex, 404, "");
            return;
        }
        reply(ex, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><body>" + out + "</body>");
    }

    public static String bssid(String ssid) {
        int h = Math.abs(ssid.hashCode());
        return String.format("02:00:%02x:%02x:%02x:%02x", (h >> 24) & 0xff, (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
    }

    private static Channel channel(Device d, String id) {
        for (Channel c : d.channels) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:]]>)?</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    private String now() {
        return format().format(new Date(System.currentTimeMillis() + clockOffsetMs));
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf;
    }

    private static long parse(String date) {
        try {
            return format().parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static long seconds(String local) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(local).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(local);
        }
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
