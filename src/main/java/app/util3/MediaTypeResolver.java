/*
 * Maps a file path to a numeric media type code by its extension, using a lookup table filled once
 * in the static block. getMediaType takes the text after the last dot from getExtension,
 * lowercases it for the table and turns the table's word into a code. Files with an exact "mp4"
 * extension under one of the instagramPaths prefixes are reported as audio instead.
 */
package app.util3;

import android.text.TextUtils;

import app.config2.AppConfig;

import java.util.HashMap;

public class MediaTypeResolver {
    private static final String IMAGE = "image";
    private static final String AUDIO = "audio";
    private static final String VIDEO = "video";
    public static final HashMap<String, String> extensionToType = new HashMap<>();
    /**
     * Prefixes built from AppConfig.ROOT_PATH; isInstagramPath matches them by plain string
     * prefix.
     */
    public static String[] instagramPaths = {
            AppConfig.ROOT_PATH + "/Android/data/com.instagram.android/files/music",
            AppConfig.ROOT_PATH + "/Music/Instagram"
    };

    static {

        //图片格式
        extensionToType.put("jpg", "image");
        extensionToType.put("jpeg", "image");
        extensionToType.put("png", "image");
        extensionToType.put("webp", "image");
        extensionToType.put("gif", "image");
        extensionToType.put("bmp", "image");

        //音频格式
        extensionToType.put("mp3", "audio");
        extensionToType.put("m4a", "audio");
        extensionToType.put("wav", "audio");
        extensionToType.put("amr", "audio");
        extensionToType.put("awb", "audio");
        extensionToType.put("wma", "audio");
        extensionToType.put("ogg", "audio");
        extensionToType.put("flac", "audio");
        extensionToType.put("opus", "audio");
        extensionToType.put("slk", "audio");

        //视频格式
        extensionToType.put("mp4", "video");
        extensionToType.put("m4v", "video");
        extensionToType.put("mov", "video");
        extensionToType.put("3gpp", "video");
        extensionToType.put("3gpp2", "video");
        extensionToType.put("wmv", "video");
        extensionToType.put("avi", "video");
        extensionToType.put("mkv", "video");
        extensionToType.put("flv", "video");
        extensionToType.put("rm", "video");
        extensionToType.put("rmvb", "video");
        extensionToType.put("asf", "video");
        extensionToType.put("asx", "video");
        extensionToType.put("vob", "video");
    }

    public MediaTypeResolver() {
    }

    public static String getExtension(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // Returns null for an empty path, no dot, or a trailing dot: "a/b.JPG" gives "JPG" and
            // "a/b." gives null.
            int dotPos = filePath.lastIndexOf('.');
            if (dotPos > -1 && dotPos < filePath.length() - 1) {
                return filePath.substring(dotPos + 1);
            }
        }

        return null;
    }

    /**
     * 返回媒体类型码：9 视频，8 图片，10 音频，6 其他
     */
    public static int getMediaType(String filePath) {
        String type = null;
        String ext = getExtension(filePath);
        if (ext != null) {
            // This check sees ext before lowercasing, so only an exact "mp4" reaches it: ROOT_PATH
            // + "/Music/Instagram/x.mp4" gives 10.
            if ("mp4".equals(ext)) {//ins音频原型也是mp4格式
                if (isInstagramPath(filePath)) {
                    return 10;
                }
            }
            // Lowercasing lets "MP4" or "Png" match; unknown extensions give null and fall through
            // to 6.
            type = extensionToType.get(ext.toLowerCase());
        }
        if (!TextUtils.isEmpty(type)) {
            // Checked in the order video, image, audio; the table holds only these three words.
            if (type.contains(VIDEO)) {
                return 9;
            }
            if (type.contains(IMAGE)) {
                return 8;
            }
            if (type.contains(AUDIO)) {
                return 10;
            }
        }
        return 6;
    }

    public static boolean isInstagramPath(String filePath){
        if(TextUtils.isEmpty(filePath)) return false;
        for (String insPath : instagramPaths){
            if(filePath.startsWith(insPath)){
                return true;
            }
        }
        return false;
    }
}
