package util;

import com.jalvator.ads.admanager.log.AdLog;

public class StringUtil {

    public static StringBuilder newStringBuilder(String key) {
        return new StringBuilder().append(key);
    }

    /**
     * Appends key then value to the shared builder and logs everything it holds so far, not only the
     * new text.
     */
    public static void appendAndLog(StringBuilder sb, String key, String value, String logTag) {
        sb.append(key);
        sb.append(value);
        AdLog.d(logTag, sb.toString());
    }
}
