package app.util2.model;

/**
 * Space of the data partition in bytes: total, available and used.
 */
public class StorageStats2 {
    public long totalSize;
    public long availableSize;
    public long usedSize;
}
