/*
 * Process-wide holder for language state: an in-memory system Locale and a chosen language index.
 * The Locale stays ENGLISH until syncSystemLocale replaces it. The index is persisted under
 * user_language and reads 0 when never stored.
 */
package app.locale;

import app.util2.PreferenceHelper;

import java.util.Locale;

public class LanguageSetting {

    public static volatile LanguageSetting instance = null;

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to threads
     * that skip the lock.
     */
    public static LanguageSetting getInstance() {
        if (instance == null) {
            synchronized (LanguageSetting.class) {
                if (instance == null) {
                    instance = new LanguageSetting();
                }
            }
        }
        return instance;
    }

    public Locale locale = Locale.ENGLISH;

    public  void    setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return this.locale;
    }

    public void setUserLanguage(int language) {
        PreferenceHelper.getInstance().putInt("user_language", language);
    }

    public int getUserLanguage() {
        return PreferenceHelper.getInstance().getInt("user_language", 0);
    }

}
