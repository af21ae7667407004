/*
 * Reachability of a channel; a Device starts out Offline.
 */
package app.device;

public enum DeviceStatus {
    Online,
    Offline,
}
