package app.util2;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern PACKAGE_NAME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+$");

    public static boolean isEmail(CharSequence input) {
        return !TextUtils.isEmpty(input) && EMAIL.matcher(input).matches();
    }

    /** Whether a name has the form of a package name, like com.example.app. */
    public static boolean isPackageName(CharSequence input) {
        return !TextUtils.isEmpty(input) && PACKAGE_NAME.matcher(input).matches();
    }
}
