/*
 * Holds one queried recording: its time span in epoch milliseconds, path, storage type, size and
 * url, all filled through setters after construction.
 */
package app.device;

import java.util.UUID;

public class RecordInfo {

    /**
     * Random for each instance, so two objects for the same recording have different uuids.
     */
    private final String uuid;
    private long startTime;
    private long endTime;
    private String path;
    private String url;
    /**
     * A byte length for device records; ApiManager puts the cloud record id here for cloud
     * records.
     */
    private long size;
    private String name;

    private StorageType storageType;

    public RecordInfo(){
        uuid = UUID.randomUUID().toString();
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }

    public void setName(String name){
        this.name = name;
    }

    public long getStartTime(){
        return startTime;
    }

    public void setEndTime(long endTime){
        this.endTime = endTime;
    }

    public void setPath(String path){
        this.path = path;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUuid() {
        return uuid;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
