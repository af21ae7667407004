/*
 * Three storage kinds: the device itself, private cloud, or public cloud.
 */
package app.device;

public enum StorageType {
    DeviceLocal,
    PrivateCloud,
    PublicCloud
}
