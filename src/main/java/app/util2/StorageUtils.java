package app.util2;

import android.os.Environment;
import android.os.StatFs;

import app.util2.size.FileSize;
import app.util2.model.StorageStats2;

public class StorageUtils {
    /**
     * 格式化存储空间大小
     *
     * @param size 字节数
     * @return 格式化后的字符串
     */
    public static String formatSize(long size) {
        if (size >= 1024 * 1024 * 1024) {
            return String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) {
            float mbSize = (float) size / (1024 * 1024);
            return String.format(mbSize > 100 ? "%.0f MB" : "%.1f MB", mbSize);
        } else if (size >= 1024) {
            float kbSize = (float) size / 1024;
            return String.format(kbSize > 100 ? "%.0f KB" : "%.1f KB", kbSize);
        } else {
            return String.format("%d B", size);
        }
    }

    public static FileSize toSizeInfo(long totalSize) {
        FileSize fileSize = new FileSize();
        fileSize.bytes = totalSize;
        double value = totalSize;

        // 使用二进制单位（1024的倍数）
        if (value >= 1024 * 1024 * 1024) {
            fileSize.unit = "GB";
            fileSize.value = value / (1024 * 1024 * 1024);
        } else if (value >= 1024 * 1024) {
            value = value / (1024 * 1024);
            if (value > 1024) {
                fileSize.unit = "GB";
                fileSize.value = value;
            } else {
                fileSize.unit = "MB";
                fileSize.value = value;
            }
        } else if (value >= 1024) {
            value = value / 1024;
            if (value > 1024) {
                fileSize.unit = "MB";
                fileSize.value = (double) totalSize / (1024 * 1024);
            } else {
                fileSize.unit = "KB";
                fileSize.value = value;
            }
        } else if (value > 1024) {
            fileSize.unit = "KB";
            fileSize.value = value / 1024;
        } else {
            fileSize.unit = "B";
            fileSize.value = value;
        }
        return fileSize;
    }

    /**
     * 获取设备存储空间信息
     *
     * @return StorageStats2 对象，包含总空间、已用空间和可用空间信息
     */
    public static StorageStats2 getStorageStats() {
        // 获取数据分区的 StatFs 对象
        final StatFs stats = new StatFs(Environment.getDataDirectory().getPath());

        // 获取存储空间信息
        long blockSize = stats.getBlockSize();
        long totalBlocks = stats.getBlockCount();
        long availableBlocks = stats.getAvailableBlocks();
        long totalSpace = totalBlocks * blockSize;
        long freeSpace = availableBlocks * blockSize;

        // 计算已使用的空间
        StorageStats2 storageStats = new StorageStats2();
        storageStats.totalSize = totalSpace;
        storageStats.availableSize = freeSpace;
        storageStats.usedSize = totalSpace - freeSpace;

        return storageStats;
    }
}
