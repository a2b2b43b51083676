/*
 * Static helpers for the ad code: closing without throwing, language tags from the system locale,
 * MD5 hex digests, cached app version lookups, dp conversion, random strings, and checks of the
 * remote test-mode list and the debug flag. The class keeps no state. The version lookups read the
 * static fields of AppVersionHelper and fill them when empty, and the language helpers read the
 * system locale from DeviceInfo.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.AdSdkManager;
import app.version.AppVersionHelper;
import ads.helper.AdHelper;
import app.report.RemoteConfigManager;

import com.jalvator.ads.ad.data.GlobalConfig;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

public class CommonUtils {

    /**
     * A null channel is skipped, and any exception from close is printed and swallowed.
     */
    public static final void closeQuietly(Closeable channel) {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLanguageTag() {
        String languageTag = "";
        Locale mCurrentLocale = DeviceInfo.getSystemLocale();
        if (mCurrentLocale != null) {
            String language = mCurrentLocale.getLanguage();
            // Chinese locales are split by script: a Hant suffix gives zh_TW, a Hans suffix gives
            // zh_CN, and a locale with no script goes to mapLanguageCode with its country.
            if ("zh".equals(language)) {
                String country = DeviceInfo.getSystemLocale().getCountry();
                if (mCurrentLocale.toString().endsWith("_#Hant")) {
                    languageTag = language + "_TW";
                } else if (mCurrentLocale.toString().endsWith("_#Hans")) {
                    languageTag = language + "_CN";
                } else {
                    languageTag = AdHelper.mapLanguageCode(language, country);
                }
            } else {
                String country = DeviceInfo.getSystemLocale().getCountry();
                languageTag = AdHelper.mapLanguageCode(language, country);
            }
            // A null result from mapLanguageCode becomes empty; a null system locale also yields
            // an empty string.
            if (languageTag == null) {
                languageTag = "";
            }
        }
        return languageTag;
    }

    public static String md5OfBytes(byte[] value) {
        String md5 = "";
        try {
            //获取MessageDigest对象，参数为MD5字符串，表示这是一个MD5算法（其他还有SHA1算法等）：
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            //获得密文:
            byte[] messageDigest = algorithm.digest(value);
            //把密文转换成十六进制的字符串形式
            for (int i = 0; i < messageDigest.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // byte 0x0A becomes 10a and then 0a. If MD5 is unavailable the result is an empty
                // string.
                md5 = md5 + Integer.toString((messageDigest[i] & 0xFF) + 0x100, 16).substring(1);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Get MD5 Value of String
     *
     * @param key 待MD5运算的字符串
     */
    public static String md5OfString(String key) {
        String cacheKey = "";
        // Null input returns null, while a digest failure returns the empty string.
        if (key == null) {
            return null;
        } else {
            try {
                MessageDigest mDigest = MessageDigest.getInstance("MD5");
                byte[] bytes = mDigest.digest(key.getBytes(Charset.forName("UTF-8")));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    int cacheIndex = bytes[i] & 0xFF;
                    // Bytes below 0x10 get a leading zero, so each byte gives two hex characters
                    // and the digest 32 in total.
                    if (cacheIndex < 0x10) {
                        sb.append("0");
                    }
                    sb.append(Integer.toHexString(cacheIndex));
                }
                cacheKey = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cacheKey;
    }

    public static String getLanguage() {
        return DeviceInfo.getSystemLocale().getLanguage();
    }

    /**
     * Returns AppVersionHelper.versionCode and loads version info first while that value is still
     * 0.
     */
    public static int getMobileCountryCode(Context context) {
        if (AppVersionHelper.versionCode == 0) {
            AppVersionHelper.loadVersionInfo(context);
        }
        return AppVersionHelper.versionCode;
    }

    public static String getNetworkOperatorName(Context context) {
        // Returns AppVersionHelper.versionName and loads version info first while that value is
        // null or empty.
        if (TextUtils.isEmpty(AppVersionHelper.versionName)) {
            AppVersionHelper.loadVersionInfo(context);
        }
        return AppVersionHelper.versionName;
    }

    public static int dpToPx(float dip) {
        return ScreenUtils.dpToPx(dip);
    }

    public static String randomString(int len) {
        final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"; // 62
        // Each position is drawn uniformly from the 62 characters; a len of 0 or less yields an
        // empty string.
        Random r = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(CHARS.charAt(r.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static boolean isTestAdnId (int adnId) {

        // True only when the remote global config exists, has a test-mode list, and that list
        // contains this id; in every other case false.
        GlobalConfig config = RemoteConfigManager.getInstance().getGlobalConfig();
        if (config != null && config.getTestModeAdnId() != null) {
            if (config.getTestModeAdnId().contains(adnId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFeatureEnabled() {
        // Returns the SDK manager's debug flag.
        return AdSdkManager.getInstance().isDebug();
    }
}
