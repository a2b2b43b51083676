/*
 * Detects known malware in files. init opens and loads a virus database and prepares a temp
 * folder. scanFile (and scan, through it) classifies a file by its first four bytes read as a
 * little-endian int, while scanApk goes straight to the archive path. Archives are opened with
 * ZipFile and each entry is classified the same way; nested archives are copied to the temp folder
 * and scanned recursively within a depth limit. Dex and ELF content is looked up by a
 * whole-content CRC plus a header-derived value, then by byte patterns from lazily cached lists. A
 * positive ID means a hit and 0 means none.
 */
package app.antivirus;

import android.content.Context;
import android.util.Log;

import app.search.PatternMatcher;
import app.search.StorageLocator;
import app.antivirus.core.VirusDatabase;
import app.search.model.VirusSignature;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件病毒扫描引擎
 */
public class ApkScanner {
    /**
     * Opened and loaded by init, and dereferenced by every lookup and by release, so init must
     * succeed before any scan.
     */
    public VirusDatabase virusDatabase; // 病毒库
    /**
     * When true, loadSignatures loads nothing and matchSignatures stops after the database lookup,
     * so only the CRC and header values can produce a hit.
     */
    public boolean ignoreSignatures = false; // 是否忽略匹配 使用CRC32测试
    /**
     * Folder that nested archives are copied into before a recursive scan; init sets it to
     * keepAntivirus/temp under the chosen base folder.
     */
    public File tempDir;
    /**
     * Each list is loaded once by loadSignatures while it is null. signatures is keyed by the Dex
     * header value and searched by scanHeaderStream; zipSignatures is keyed by the ELF header
     * value and searched by scanStreamCrc.
     */
    public List<VirusSignature> signatures, zipSignatures; // 特征缓存
    /**
     * Entry name that hasManifest looks for; when isZip is false, only archives holding it are
     * scanned.
     */
    public static String MANIFEST_FILE_NAME = "AndroidManifest.xml";
    /**
     * Gates only the ScanEngine log lines; scan results do not depend on it.
     */
    public boolean debugLog = false; // 测试时 开启日志

    /**
     * 初始化病毒库
     *
     * @param context    上下文
     * @param tempFolder 缓存目录 不传则自动获取
     * @return 成功返回 true, 失败 返回 false
     */
    public boolean init(Context context, File tempFolder) {
        // Any exception from opening or loading the database is swallowed and reported only as
        // false.
        try {
            virusDatabase = new VirusDatabase(context);
            virusDatabase.open();
            virusDatabase.load();

            // The base folder is the caller's folder if given, else the folder StorageLocator
            // reports, else the app's private files folder when that lookup returns null.
            File cacheDir = tempFolder;
            if (cacheDir == null) {
                File sdCard = StorageLocator.getStorageDir(context);
                if (sdCard != null) {
                    cacheDir = sdCard;
                } else {
                    cacheDir = context.getFilesDir();
                }
            }
            tempDir = new File(cacheDir, "keepAntivirus/temp");
            tempDir.mkdirs();
            return true;
        } catch (Exception throwable) {
            return false;
        }
    }

    /**
     * 清除内存
     */
    public void release() {
        // Requires init to have run, since virusDatabase is used below without a null check.
        if (signatures != null) {
            signatures.clear();
        }
        if (zipSignatures != null) {
            zipSignatures.clear();
        }
        virusDatabase.close();
        virusDatabase.clear();
    }

    /**
     * <p> 扫描单个文件 <p/>
     *
     * @param binaryFile 被扫描的文件
     * @return VIRUS_NOT_FOUND(0) 没有扫描到病毒， 若扫描到病毒则返回病毒ID（-1已被使用）
     */
    public int scan(File binaryFile) {
        // A depth of -1 enters nested archives at any depth; isZip false means an archive is
        // entered only when it holds AndroidManifest.xml.
        return scanFile(binaryFile, -1, false);
    }

    /**
     * <p> 深入扫描ZIP/APK中的子项目</p><p/>
     *
     * @param zipOrApkFile APK文件不需要后缀名。
     * @return VIRUS_NOT_FOUND(0) 没有扫描到病毒， 若扫描到病毒则返回病毒ID（-1已被使用）
     */
    public int scanApk(File zipOrApkFile) {
        // Uses the same depth rule as scan but skips header sniffing, so a non-archive or an
        // archive without the manifest yields 0.
        return scanApkWithDepth(zipOrApkFile, -1);
    }

    /**
     * <p> 设置是否忽略文件内容的匹配，忽略时只使用CRC32校验。
     *
     * @param ignore 是否忽略匹配，默认为false。
     */
    public void setIgnoreSignatures(boolean ignore) {
        this.ignoreSignatures = ignore;
    }

    /*
     * 深入扫描子项 掉用扫描zip的代码
     */
    public int scanApkWithDepth(File zipOrApkFile, int deepScan) {
        // Returns 0 for null, for missing files and for archives without the manifest entry, so
        // plain ZIP files are skipped.
        if (zipOrApkFile != null && zipOrApkFile.exists()) {
            if (hasManifest(zipOrApkFile)) {
                return scanZipEntries(zipOrApkFile, deepScan);
            }
        }
        return 0;
    }

    /*
     * 扫描apk、zip等带有压缩条目的文件
     */
    public final int scanZipEntries(File zipFile, int deepScan) {
        // Holds the result of the most recently scanned entry; the loop breaks on the first
        // positive ID, so a hit is what gets returned.
        int virusId = 0;

        ZipFile apkFile = null;
        // Tracks the open entry stream so the finally block can close it if an exception escapes
        // partway through an entry.
        InputStream stream = null;

        if (debugLog) {
            Log.d("ScanEngine", "++++ Scan Zip: " + zipFile);
        }

        try {
            byte[] headerBuffer = new byte[4];
            apkFile = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            // A depth of -1 recurses without limit and stays -1. A positive depth is decremented
            // once here and passed to nested scans, and 0 skips nested archives. For example,
            // depth 1 scans this archive's nested ZIPs with depth 0, and those ignore their own
            // nested ZIPs.
            boolean doDeepScan = (deepScan == -1 || deepScan > 0);
            if (deepScan > 0) {

                // Decrement to prevent infinity loop
                if (debugLog) {
                    Log.d("ScanEngine", "     Scan deep: " + deepScan);
                }
                deepScan += -1;
            }

            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (!entry.isDirectory()) {
                    // The buffered stream supports mark and reset, which peek at the first four
                    // bytes and then rewind, so each per-type scanner reads the entry from its
                    // start.
                    stream = new BufferedInputStream(apkFile.getInputStream(entry));
                    stream.mark(4);
                    stream.read(headerBuffer, 0, 4);
                    stream.reset();

                    int headerInt = readInt(headerBuffer, 0);

                    if (headerInt == 67324752) {
                        // ZIP 文件头 "PK\3\4"
                        if (doDeepScan) {
                            // 有子项Zip格式文件, 深入扫描
                            File tempFile;
                            try {
                                // The entry is copied to disk because ZipFile needs a file; the
                                // copy's name uses only the entry's last path segment. A failed
                                // copy skips the entry.
                                tempFile = saveTempFile(stream, new File(entry.getName()).getName());
                                closeQuietly(stream);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                closeQuietly(stream);
                                stream = null;
                                continue;
                            }

                            try {
                                if (debugLog) {
                                    Log.d("ScanEngine", "     deepScan: " + entry.getName() + "  =>  " + tempFile.getName());
                                }
                                virusId = scanZipEntries(tempFile, deepScan);
                                // The temp copy is removed once the nested scan returns, whatever
                                // the result.
                                deleteRecursively(tempFile);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                stream = null;
                                continue;
                            }
                            stream = null;
                            if (virusId > 0) {
                                // 发现病毒
                                break;
                            }
                        } else {
                            closeQuietly(stream);
                            stream = null;
                            continue;
                        }
                    } else if (headerInt == 175662436) {
                        // Dex檔案
                        virusId = scanHeaderStream(stream, (int) entry.getCrc());
                        if (virusId > 0) {
                            // 发现病毒
                            break;
                        }
                    } else if (headerInt == 1179403647) {
                        // ELF檔案
                        virusId = scanStreamCrc(stream, (int) entry.getCrc());
                        if (virusId > 0) {
                            // 发现病毒
                            break;
                        }
                    } else if (headerInt == 558839128) {
                        // 文件头 "X5O!"
                        virusId = scanStreamChecksum(stream);
                        if (virusId > 0) {
                            // 发现病毒
                            break;
                        }
                    }

                    // The stream is closed and cleared before the next entry so the finally block
                    // never closes a stale stream.
                    closeQuietly(stream);
                    stream = null;
                }

            }
        } catch (Exception e) {
            // Any I/O or ZIP format error ends the scan and returns whatever virusId held, usually
            // 0.
            e.printStackTrace();
        } finally {
            closeQuietly(stream);
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (Exception throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return virusId;
    }

    /**
     * Identifies ELF content by the caller's whole-content CRC together with the CRC32 of its
     * first 52 bytes, then searches zipSignatures. The stream is closed in every case and any
     * error returns 0.
     */
    public final int scanStreamCrc(InputStream stream, int crc) {
        int virusId = 0;
        this.loadSignatures();
        try {
            int READ_LEN = 52;
            byte[] buffer = new byte[READ_LEN];
            // The reset lets matchSignatures read from byte 0. For content shorter than 52 bytes,
            // the CRC still covers all 52 buffer bytes, with the unread tail left as zeros.
            stream.mark(READ_LEN);
            stream.read(buffer, 0, buffer.length);
            stream.reset();

            CRC32 crc32 = new CRC32();
            crc32.update(buffer);

            virusId = this.matchSignatures(stream, zipSignatures, crc, (int) crc32.getValue());
        } catch (Exception throwable) {
            throwable.printStackTrace();
        } finally {
            closeQuietly(stream);
        }

        return virusId;
    }

    /**
     * Dex counterpart of scanStreamCrc: the second key is the little-endian int at bytes 8 to 11
     * rather than a CRC, and signatures is the pattern list. The stream is closed and any error
     * returns 0.
     */
    public final int scanHeaderStream(InputStream stream, int checksum) {
        int virusId = 0;
        this.loadSignatures();
        try {
            byte[] buffer = new byte[12];
            stream.mark(12);
            stream.read(buffer, 0, 12);
            stream.reset();

            int headerCheck = readInt(buffer, 8);

            virusId = this.matchSignatures(stream, signatures, checksum, headerCheck);
        } catch (Exception throwable) {
            throwable.printStackTrace();
        } finally {
            closeQuietly(stream);
        }

        return virusId;
    }

    public final int matchSignatures(InputStream stream, List<VirusSignature> siglist, int chksum, int headerCheck) throws IOException {
        // A database hit on the pair (chksum, headerCheck) wins. findVirusId signals no match with
        // -1, which leads to the pattern search instead of being returned.
        int virusId = virusDatabase.findVirusId(chksum, headerCheck);
        if (virusId != -1) {
            return virusId;
        }

        // ignoreSignatures, a null list or an empty list all end with 0 after the lookup.
        if (ignoreSignatures || siglist == null || siglist.size() <= 0) {
            return 0;
        } else {
            byte[] buffer = new byte[4096];
            // Reads at most 27 chunks of 4096 bytes (110,592 bytes) and tests every signature
            // against each chunk on its own. The first match returns that signature's getLength
            // value as the ID.
            for (int offset = 0; stream.read(buffer, 0, buffer.length) != -1 && offset < 27; offset++) {
                for (VirusSignature sig : siglist) {
                    if (containsPattern(buffer, sig.getBytes())) {
                        return sig.getLength();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Reads the first 68 bytes without rewinding and returns TEST_FILE_ID only when their CRC32
     * equals a fixed value; the stream is closed either way.
     */
    public final int scanStreamChecksum(InputStream entryStream) {
        int virusId = 0;
        try {
            byte[] buffer = new byte[68];
            entryStream.read(buffer, 0, 68);

            CRC32 crc32 = new CRC32();
            crc32.update(buffer);
            if (crc32.getValue() == 1750191932L) {
                virusId = VirusDatabase.TEST_FILE_ID;
            }
        } catch (Exception throwable) {
            throwable.printStackTrace();
        } finally {
            closeQuietly(entryStream);
        }
        return virusId;
    }

    /**
     * Copies the stream into a new file under tempDir. The name is the given name with dots turned
     * into underscores, plus an underscore and the current milliseconds, e.g. classes.zip becomes
     * classes_zip_ followed by the time. Errors are only printed, so the returned file can be
     * partial or absent on disk.
     */
    public final File saveTempFile(InputStream istream, String filename) {
        File file = null;
        BufferedOutputStream output = null;
        try {
            // generate temp file
            filename = filename.replace(".", "_");
            file = new File(tempDir, filename + "_" + System.currentTimeMillis());
            file.getParentFile().mkdirs();

            // init buffer & output stream
            byte[] buffer = new byte[4096];
            output = new BufferedOutputStream(new FileOutputStream(file), buffer.length);
            int len;
            // Copies until read returns -1, writing only the len bytes actually read each time.
            do {
                len = istream.read(buffer, 0, buffer.length);
                if (len != -1) {
                    output.write(buffer, 0, len);
                } else {
                    break;
                }
            } while (true);

            output.flush();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            closeQuietly(output);
        }
        return file;
    }

    /**
     * Children are deleted before their directory because File.delete removes only empty
     * directories. Any exception, such as a NullPointerException when listFiles returns null, is
     * printed and leaves that entry in place.
     */
    public final void deleteRecursively(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursively(child);
                }
            }
            fileOrDirectory.delete();
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
    }

    public final void loadSignatures() {
        // While ignoreSignatures is true, both lists are left exactly as they were.
        if (ignoreSignatures) {
            return;
        }
        if (signatures == null) {
            signatures = virusDatabase.getSignatures(175662436);
        }
        if (zipSignatures == null) {
            zipSignatures = virusDatabase.getSignatures(1179403647);
        }
    }

    /**
     * True when PatternMatcher.indexOf finds the pattern anywhere in bytes; a new matcher is built
     * for each call.
     */
    public static boolean containsPattern(byte[] bytes, byte[] pattern) {
        PatternMatcher matcher = new PatternMatcher(pattern);
        return (matcher.indexOf(bytes) != -1);
    }

    public static boolean hasManifest(File file) {
        // Any failure to open the file as a ZIP, including a non-archive, returns false;
        // try-with-resources closes the ZipFile.
        try (ZipFile apkFile = new ZipFile(file)) {
            return (apkFile.getEntry(MANIFEST_FILE_NAME) != null);
        } catch (Exception throwable) {
            return false;
        }
    }

    /**
     * <p> 可以根据返回的病毒ID获取病毒名称
     *
     * @param virusId 通过扫描检测获得的病毒ID
     * @return 病毒名称
     */
    public String getVirusName(int virusId) {
        return virusDatabase.getVirusName(virusId);
    }

    /**
     * 扫描 普通文件 和 乾坤袋文件(apk / zip 压缩格式)
     * 并获得病毒 ID，可通过 ID获取病毒名称
     * @param file 被扫描的文件
     * @param deepScan 1 表示深度扫描, 扫描子目录层1 深度, -1 表示深度扫描, 扫描所有深度(易耗时), 0 不开启深度扫描, 扫描当前层级目录
     * @param isZip true 直接扫描压缩条目， false 只扫描含有 AndroidManifest.xml 的压缩包
     * @return VIRUS_NOT_FOUND(0) 没有扫描到病毒， 若扫描到病毒则返回病毒ID（-1已被使用）
     */
    public int scanFile(File file, int deepScan, boolean isZip) {
        if (debugLog) {
            Log.d("ScanEngine", "scanFile: " + file);
        }

        int virusId = 0;
        InputStream stream = null;
        try {
            byte[] headerBuffer = new byte[4];
            stream = new BufferedInputStream(new FileInputStream(file));
            stream.mark(4);
            stream.read(headerBuffer, 0, 4);
            stream.reset();

            int headerInt = readInt(headerBuffer, 0);
            // The ZIP branch closes and clears the stream first, since scanZipEntries and
            // hasManifest reopen the file through ZipFile.
            if (headerInt == 67324752) {
                // ZIP 文件头 "PK\3\4"
                closeQuietly(stream);
                stream = null;
                if (isZip) {
                    virusId = scanZipEntries(file, deepScan);
                } else {
                    virusId = scanApkWithDepth(file, deepScan);
                }
            } else if (headerInt == 175662436) {
                // Dex檔案
                CRC32 crc32 = computeCrc32(file);
                if (crc32 != null) {
                    virusId = scanHeaderStream(stream, (int) crc32.getValue());
                }
            } else if (headerInt == 1179403647) {
                // ELF檔案
                CRC32 crc32 = computeCrc32(file);
                if (crc32 != null) {
                    virusId = scanStreamCrc(stream, (int) crc32.getValue());
                }
            } else if (headerInt == 558839128) {
                // 文件头 "X5O!"
                virusId = scanStreamChecksum(stream);
            }
        } catch (Exception throwable) {
            throwable.printStackTrace();
        } finally {
            // Covers paths where no scanner took the stream, such as an unrecognised header.
            closeQuietly(stream);
        }
        return virusId;
    }

    /**
     * Assembles four bytes little-endian, with the lowest address as the lowest byte; e.g. bytes
     * 01 02 03 04 give 0x04030201. offset + 3 must lie within the buffer.
     */
    public static int readInt(byte[] buffer, int offset) {
        int value = 0x00000000;
        value |= ((buffer[offset + 3] & 0x000000FF) << 24);
        value |= ((buffer[offset + 2] & 0x000000FF) << 16);
        value |= ((buffer[offset + 1] & 0x000000FF) << 8);
        value |= ((buffer[offset] & 0x000000FF));
        return value;
    }

    /**
     * Null is ignored and close failures are only printed, so this can run in finally blocks
     * without replacing the computed result.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Computes CRC32 over every byte of the file in 4096-byte chunks. Only len bytes are passed
     * each time, so a short final chunk is not padded. Any read error returns null.
     */
    public static CRC32 computeCrc32(File file) {
        BufferedInputStream stream = null;

        try {
            stream = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[4096];
            CRC32 crc32 = new CRC32();
            int len;

            while ((len = stream.read(buffer, 0, buffer.length)) != -1) {
                crc32.update(buffer, 0, len);
            }
            return crc32;
        } catch (Exception throwable) {
            throwable.printStackTrace();
        } finally {
            closeQuietly(stream);
        }
        return null;
    }

}
