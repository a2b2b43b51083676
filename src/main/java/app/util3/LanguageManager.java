/*
 * Process-wide holder for language state: an in-memory Locale that starts as English, and a
 * language index stored under the user_language preference with 0 as the default. getInstance uses
 * double-checked locking on a volatile field, so threads share one instance.
 */
package app.util3;

import app.util2.PreferenceHelper;

import java.util.Locale;

/**
 * 语言管理类
 *
 */
public class LanguageManager {

    public volatile static LanguageManager sInstance;
    public Locale mCurrentLocale = Locale.ENGLISH;

    public static LanguageManager getInstance() {
        if (sInstance == null) {
            synchronized (LanguageManager.class) {
                if (sInstance == null) {
                    sInstance = new LanguageManager();
                }
            }
        }

        return sInstance;
    }


    public void setLocale(Locale locale) {
        this.mCurrentLocale = locale;
    }

    public Locale getLocale() {
        return mCurrentLocale;
    }

    public void setLanguageIndex(int index) {
        PreferenceHelper.getInstance().putInt("user_language", index);
    }

    public int getLanguageIndex() {
        return PreferenceHelper.getInstance().getInt("user_language", 0);
    }
}
