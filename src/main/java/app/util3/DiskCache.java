/*
 * Stores string values as files in a directory, one file per key, and keeps size and count limits
 * by deleting the least recently used files. Instances are cached per directory and process id.
 * put clears the key's old file, writes the new value, then lets CacheSizeManager count it and
 * evict older files. get refreshes the file's usage time and drops values whose time prefix shows
 * they have expired. ExpiringValue adds and parses that prefix, so values written with plain put
 * carry none and never expire.
 */
package app.util3;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 磁盘缓存类
 */
public class DiskCache {
    /**
     * Keyed by absolute directory path plus the process suffix, so each process gets its own
     * instance for a directory.
     */
    public static Map<String, DiskCache> mInstanceMap = new HashMap<String, DiskCache>();

    public CacheSizeManager store;

    public static DiskCache getDefault(Context context) {
        return getNamed(context, "ACache");
    }

    public static DiskCache getNamed(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // The limits are 50 MB (52428800 bytes) and, in effect, no limit on the file count.
        return getInstance(file, 50 * 1024 * 1024, Integer.MAX_VALUE);
    }

    public static DiskCache getInstance(File cacheDir, long maxSize, int maxCount) {
        // getAbsoluteFile() joined as a string gives the same text as getAbsolutePath() used in
        // put below, so lookups find the stored keys.
        DiskCache manager = mInstanceMap.get(cacheDir.getAbsoluteFile() + getProcessSuffix());
        if (manager == null) {
            manager = new DiskCache(cacheDir, maxSize, maxCount);
            mInstanceMap.put(cacheDir.getAbsolutePath() + getProcessSuffix(), manager);
        }
        return manager;
    }

    public static String getProcessSuffix() {
        // Gives "_" plus the current process id, e.g. "_1234".
        return "_" + android.os.Process.myPid();
    }

    /**
     * 保存 String数据 到 缓存中
     *
     * @param key   保存的key
     * @param value 保存的String数据
     */
    public void put(String key, String value) {
        File file = store.getFileFor(key);
        // The old file is removed first so that its size and count leave the totals before new
        // content is written under the same file name.
        store.removeByKey(key);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    try {
                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even when the write failed and counts whatever file length now exists; the file
            // is out of lastUsageDates at this point, so eviction cannot pick it.
            store.evictByFile(file);
        }
    }


    public void putWithExpiry(String k,String v,int seconds) {
        // Prefixes the value with the current time and the lifetime in seconds; get removes the
        // value once that lifetime has passed.
        String value = ExpiringValue.wrapWithTime(seconds,v);
        put(k,value);
    }

    /**
     * 读取 String数据，过期的数据会被删除
     *
     * @param key 保存的key
     * @return String 数据
     */
    public String get(String key) {
        // Reading refreshes the file's usage time, which keeps it from being the next file
        // evicted.
        File file = store.getFileByKeyDirect(key);
        if (!file.exists())
            return null;
        BufferedReader in = null;
        boolean expired = false;
        try {
            in = new BufferedReader(new FileReader(file));
            String readString = "";
            char[] buffer = new char[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                readString += new String(buffer, 0, read);
            }
            // Values without a valid time prefix count as not expired, and unwrapValue returns
            // them unchanged.
            expired = ExpiringValue.isExpiredValue(readString);
            if (!expired) {
                return ExpiringValue.unwrapValue(readString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Removal happens after the reader is closed, and an expired value yields null.
            if (expired) {
                remove(key);
            }
        }
        return null;
    }

    /**
     * 根据key删除 指定的数据
     *
     * @param key 保存的key
     * @return 是否删除成功
     */
    public boolean remove(String key) {
        return store.removeByKey(key);
    }

    /**
     * 统计缓存目录的大小和文件数<br>
     * 写入文件后超出数量或大小限制时，删除最久未使用的文件<br>
     */
    public class CacheSizeManager {
        public File cacheDir;
        public final long sizeLimit;
        public final int countLimit;
        /**
         * Running totals in bytes and files, changed by evictByFile, removeByKey and the startup
         * scan.
         */
        public final AtomicLong curSize;
        public final AtomicInteger curCount;
        /**
         * Last use time per file, used to pick eviction victims; it is a synchronized map since
         * the startup scan thread also writes to it.
         */
        public final Map<File, Long> lastUsageDates = Collections
                .synchronizedMap(new HashMap<File, Long>());

        public CacheSizeManager(File cacheDir, long maxSize, int maxCount) {
            this.cacheDir = cacheDir;
            this.sizeLimit = maxSize;
            this.countLimit = maxCount;
            curSize = new AtomicLong();
            curCount = new AtomicInteger();

            calculateCacheSizeAndCacheCount();
        }

        /**
         * 计算 cacheSize和cacheCount
         */
        public final void calculateCacheSizeAndCacheCount() {
            // The scan runs on a new thread, so totals and lastUsageDates may still be filling
            // when the first put or get arrives; its sums are added to whatever the counters hold
            // by then.
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    int size = 0;
                    int count = 0;
                    File[] cachedFiles = cacheDir.listFiles();
                    if (cachedFiles != null) {
                        for (File cachedFile : cachedFiles) {
                            size += sizeOfFile(cachedFile);
                            count += 1;
                            // Each existing file's modification time serves as its first usage
                            // time.
                            lastUsageDates.put(cachedFile, cachedFile.lastModified());
                        }
                        curSize.addAndGet(size);
                        curCount.addAndGet(count);
                    }
                }
            });
            thread.start();
        }


        /**
         * 记录写入的缓存文件，超出数量或大小限制时先删除最久未使用的文件
         *
         * @param file 写入的缓存文件
         */
        public final void evictByFile(File file) {
            int count = curCount.get();
            // The count check comes first: each pass removes the oldest file and lowers both
            // totals until one more file fits. With countLimit 3 and count 3, one file goes, count
            // drops to 2, then the increment below brings it back to 3.
            while (count + 1 > countLimit) {
                long freedSize = removeNext();
                curSize.addAndGet(-freedSize);
                count = curCount.addAndGet(-1);
            }
            curCount.addAndGet(1);
            long valueSize = sizeOfFile(file);
            long size = curSize.get();
            // Next, the oldest files are removed until the new file's bytes fit in sizeLimit; if
            // the map empties first, the new file is still counted.
            while (size + valueSize > sizeLimit && !lastUsageDates.isEmpty()) {
                long freedSize = removeNext();
                size = curSize.addAndGet(-freedSize);
            }
            curSize.addAndGet(valueSize);
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            // Marking the file as used now makes it the last candidate for eviction.
            lastUsageDates.put(file, currentTime);
        }

        /**
         * 根据key得到缓存文件 ， 如果没有不创建，并更新使用时间
         *
         * @param key 保存的key
         * @return 缓存文件
         */
        public final File getFileByKeyDirect(String key) {
            // Does not create the file; a missing file is returned as is, for the caller's exists
            // check.
            File file = getFileFor(key);
            if (file.exists()) {
                Long currentTime = System.currentTimeMillis();
                file.setLastModified(currentTime);
                lastUsageDates.put(file, currentTime);
            }
            return file;
        }

        public final long sizeOfFile(File file) {
            return file.length();
        }

        /**
         * 根据key 删除 缓存文件
         *
         * @param key 保存的key
         * @return 是否删除成功
         */
        public final boolean removeByKey(String key) {
            File file = getFileFor(key);
            long fileSize = sizeOfFile(file);
            boolean deleted = file.delete();
            // Totals drop only when the file was both deleted and tracked, so deleting an
            // untracked file leaves the counters unchanged.
            if (deleted && lastUsageDates.remove(file) != null) {
                curSize.addAndGet(-fileSize);
                curCount.addAndGet(-1);
            }
            return deleted;
        }

        /**
         * 根据key 得到缓存文件，文件名为key的hashCode
         *
         * @param key 保存的key
         * @return 缓存文件
         */
        public final File getFileFor(String key) {
            // Keys with equal hashCode share one file, and the later write replaces the earlier
            // value.
            String filename = String.valueOf(key.hashCode());
            File file = new File(cacheDir, filename);
            return file;
        }

        /**
         * Returns the freed byte count, or 0 when nothing is tracked; callers subtract it from
         * curSize and lower curCount themselves.
         */
        public final long removeNext() {
            if (lastUsageDates.isEmpty()) {
                return 0;
            }
            Long oldestUsage = null;
            File mostLongUsedFile = null;
            Set<Map.Entry<File, Long>> entries = lastUsageDates.entrySet();
            // Iterating a synchronized map's entry set requires holding the map's lock.
            synchronized (lastUsageDates) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (mostLongUsedFile == null) {
                        mostLongUsedFile = entry.getKey();
                        oldestUsage = entry.getValue();
                    } else {
                        Long lastValueUsage = entry.getValue();
                        // Strict less-than keeps the first entry seen when times are equal.
                        if (lastValueUsage < oldestUsage) {
                            oldestUsage = lastValueUsage;
                            mostLongUsedFile = entry.getKey();
                        }
                    }
                }
            }
            // The size is read before deletion because a deleted file's length reads as 0.
            long fileSize = sizeOfFile(mostLongUsedFile);
            mostLongUsedFile.delete();
            lastUsageDates.remove(mostLongUsedFile);
            return fileSize;
        }
    }

    public DiskCache(final File cacheDir, long maxSize, int maxCount) {
        // Fails at once when the directory is missing and cannot be created.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in "
                    + cacheDir.getAbsolutePath());
        }
        store = new CacheSizeManager(cacheDir, maxSize, maxCount);
    }

    /**
     * 数据包装类
     * <p>
     * 将数据和当前时间封装在一起
     */
    public static class ExpiringValue {

        /**
         * 封装成带时间的数据
         */
        public static String wrapWithTime(int seconds, String value){
           return prefixWithTime(seconds,value);
        }

        /**
         * 将带时间的数据转成原始数据
         */
        public static String unwrapValue(String wrapedValue){
            return stripTimePrefix(wrapedValue);
        }


        /**
         * 判断这个值是否已经过期
         * @return true: 过期了 false: 没过期
         */
        public static boolean isExpired(byte[] bytes){
            String[] timeStampAndExpire = parseParts(bytes);
            boolean expired = false;
            if (timeStampAndExpire != null && timeStampAndExpire.length == 2) {
                String saveTime = timeStampAndExpire[0];
                // Leading zeros from the 13-character padding are stripped before parsing.
                while (saveTime.startsWith("0")) {
                    saveTime = saveTime.substring(1, saveTime.length());
                }
                long timestamp = Long.valueOf(saveTime);
                long expiration = Long.valueOf(timeStampAndExpire[1]);
                // Expired when now is past save time plus lifetime in milliseconds: saved at 123
                // with lifetime 60 gives 123 + 60000 = 60123, so the value expires after
                // millisecond 60123.
                expired = System.currentTimeMillis() > (timestamp + expiration * 1000);
            }
            return expired;
        }

        /**
         * 判断这个值是否已经过期
         * @return true: 过期了 false: 没过期
         */
        public static boolean isExpiredString(String value){
            // Uses the platform default charset; the prefix is ASCII digits, '-' and a space, so
            // its byte positions match its character positions.
            return isExpired(value.getBytes());
        }

        /**
         * 判断这个值是否已经过期
         * @return true: 过期了 false: 没过期
         */
        public static boolean isExpiredValue(String value){
            return isExpiredString(value);
        }

        /**
         * 将"外部数据"包装成时间的数据
         */
        public static String prefixWithTime(int expiration, String v) {
            return formatTimePrefix(expiration) + v;
        }


        public static String formatTimePrefix(int expiration) {
            // The millisecond clock is padded to 13 digits so the '-' always sits at index 13:
            // time 123 with expiration 60 gives "0000000000123-60 ".
            String timeStamp = System.currentTimeMillis()+"";
            while (timeStamp.length() < 13) {
                timeStamp = "0" + timeStamp;
            }
            return timeStamp + "-" + expiration + " ";
        }

        private static final char mSeparator = ' ';
        /**
         * 将包装数据解析成 ValidTime和time两部份
         * @return 如果bytes是包装数据，就返回解析后的数据, 否则返回null
         */
        public static String[] parseParts(byte[] bytes){
            if(!hasTimePrefix(bytes)){
                return null;
            }
            // Part 0 is bytes 0 to 12, the timestamp; part 1 runs from index 14 up to the first
            // space and holds the expiration seconds.
            return new String[]{
                    new String(copyRange(bytes, 0,13)),
                    new String(copyRange(bytes, 14, indexOfChar(bytes, mSeparator))),
            };
        }

        /**
         * 判断是否是包装数据
         */
        public static boolean hasTimePrefix(byte[] bytes){
            // Needs at least 16 bytes, a '-' at index 13, and the first space after index 14,
            // which means at least one expiration digit.
            return bytes != null && bytes.length > 15
                    && bytes[13] == '-' && indexOfChar(bytes, mSeparator) > 14;
        }

        public static int indexOfChar(byte[] bs, char separator) {
            for(int i = 0; i < bs.length; ++i) {
                if(bs[i] == separator){
                    return i;
                }
            }
            // Returns -1 when the separator is absent.
            return -1;
        }

        /**
         * 去掉包装数据前面的时间
         */
        public static String stripTimePrefix(String value){
            if (value == null||!hasTimePrefix(value.getBytes())){
                return value;
            }
            // Cuts at the first space, which ends the prefix; spaces inside the value are kept.
            return value.substring(value.indexOf(mSeparator)+1, value.length());
        }

        public static byte[] copyRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            }
            byte[] copy = new byte[newLength];
            // Works like Arrays.copyOfRange: when to passes the end of original, the extra bytes
            // stay 0.
            System.arraycopy(original, from, copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }
    }
}
