package app.device;

import java.util.UUID;

/**
 * One channel of a camera, as the screens show and play it. Its uuid, which is also its channel
 * id, is the same each time the same channel of the same device is loaded.
 */
public class Device {

    private final String deviceId;
    private final int channelIndex;
    private final String uuid;
    private String name;
    private DeviceStatus status = DeviceStatus.Offline;
    private int ability;

    public Device(String deviceId, int channelIndex) {
        this.deviceId = deviceId;
        this.channelIndex = channelIndex;
        uuid = UUID.nameUUIDFromBytes((deviceId + "/" + channelIndex).getBytes()).toString();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public String getChannelId() {
        return uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DeviceStatus getStatus() {
        return status;
    }

    public void setStatus(DeviceStatus status) {
        this.status = status;
    }

    /** Bit 8: the device can talk. */
    public int getAbility() {
        return ability;
    }

    public void setAbility(int ability) {
        this.ability = ability;
    }

    /** The device list carries no encryption flag, so every stream is plain (1 would mean encrypted). */
    public int getEncrypt() {
        return 0;
    }

    public int getEncryptMode() {
        return getEncrypt();
    }

    public int getEncryptType() {
        return getEncrypt();
    }

    /** The key of an encrypted stream is the device id. */
    public String getPsk() {
        return deviceId;
    }
}
