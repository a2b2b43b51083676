/*
 * Maps the stored language index onto a Locale and applies it to the app's resources. initLanguage
 * first records the system locale in LanguageManager. getSelectedLocale may then pick a default
 * index by matching that locale against Language.LANGUAGE.LANGUAGES_MAP. The chosen entry supplies
 * the locale parts and also sets AppConfig.gameId. Preference flags make the automatic pick run on
 * the first call, and once more for indexes 7 to 13.
 */
package app.util3;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.skyunion.language.Language;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.config2.AppConfig;
import app.locale.GameUploadInfo;
import app.util2.PreferenceHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageUtil {
    /**
     * Returns the entry's upload code and sets gameId; an index missing from the map falls back to
     * en and a fixed gameId.
     */
    public static String getLanguageCode(Context context) {
        int index = LanguageManager.getInstance().getLanguageIndex();
        GameUploadInfo info = Language.LANGUAGE.LANGUAGES_MAP.get(index);
        if (info != null) {
            AppConfig.gameId = info.getGameId();
            return info.getUploadPath();
        }
        AppConfig.gameId = "19140102021";
        return "en";
    }

    public static Locale getSelectedLocale() {
        // The init flag defaults to true, so the very first call clears it and picks a default
        // index from the recorded system locale.
        if (PreferenceHelper.getInstance().getBoolean("is_language_init", true)) {
            PreferenceHelper.getInstance().putBoolean("is_language_init", false);
            resetDefaultLanguage();
        } else if (!PreferenceHelper.getInstance().getBoolean("reset_language_v177", false)) {
            // Indexes 7 to 13 are detected again once, until the reset flag is stored
            int selected = LanguageManager.getInstance().getLanguageIndex();
            if (selected >= 7 && selected <= 13) {
                resetDefaultLanguage();
            }
        }
        L.log("LanguageUtil.getInstance().getSelectLanguage() = " + LanguageManager.getInstance().getLanguageIndex());
        int index = LanguageManager.getInstance().getLanguageIndex();
        GameUploadInfo info = Language.LANGUAGE.LANGUAGES_MAP.get(index);
        if (info != null) {
            AppConfig.gameId = info.getGameId();
            // Locale parts are tried in this order: androidPath with country, then androidPath
            // alone, then uploadPath. For example, androidPath pt with country BR gives pt_BR.
            if (!TextUtils.isEmpty(info.getAndroidPath()) && !TextUtils.isEmpty(info.getCountry())) {
                return new Locale(info.getAndroidPath(), info.getCountry());
            }
            if (!TextUtils.isEmpty(info.getAndroidPath())) {
                return new Locale(info.getAndroidPath());
            }
            return new Locale(info.getUploadPath());
        } else {
            AppConfig.gameId = "19140102021";
            return new Locale("en");
        }
    }

    public static Locale getSavedLocale() {
        return LanguageManager.getInstance().getLocale();
    }

    public static void updateResourcesLocale(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = getSelectedLocale();
        // The older locale field is set on every API level; from 24 a one-item LocaleList is set
        // as well.
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(configuration);
            // From API 24 the process-wide Locale and LocaleList defaults are replaced too, so
            // Locale.getDefault() then returns the chosen locale.
            Locale.setDefault(locale);
        }
        // Changes the application Resources in place, so strings loaded from it afterwards use the
        // new locale.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public static void resetDefaultLanguage() {
        Locale locale = getSavedLocale();
        L.log("  locale.getLanguage()  >>>  " + locale.getLanguage() + " country 》" + locale.getCountry());
        String matchedLanguage = "";
        int defaultLanguage = 0;
        // First entry matching the language wins, unless a later one also matches the country
        for (int i = 0; i < Language.LANGUAGE.LANGUAGES_MAP.values().size(); i = i + 1) {
            GameUploadInfo info = Language.LANGUAGE.LANGUAGES_MAP.get(i);
            if (info != null && (locale.getLanguage().equals(info.getAndroidPath()) || locale.getLanguage().equals(info.getUploadPath()))) {
                if (!TextUtils.isEmpty(matchedLanguage)) {
                    if (locale.getCountry().equals(info.getCountry())) {
                        defaultLanguage = i;
                        break;
                    }
                } else {
                    matchedLanguage = locale.getLanguage();
                    defaultLanguage = i;
                }
            }
        }
        L.log("defaultLanguage  >>>  " + defaultLanguage);
        // Storing this flag stops getSelectedLocale from running the 7 to 13 check again.
        PreferenceHelper.getInstance().putBoolean("reset_language_v177", true);
        LanguageManager.getInstance().setLanguageIndex(defaultLanguage);
    }

    public static void setSystemLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            // Both sources are process defaults that updateResourcesLocale and
            // createLocalizedContext overwrite, so this reads the device's choice only before
            // those have run.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        L.log("setSystemCurrentLocal = " + locale.getLanguage());
        LanguageManager.getInstance().setLocale(locale);
    }

    public static GameUploadInfo getLanguageInfo() {
        int index = LanguageManager.getInstance().getLanguageIndex();
        return Language.LANGUAGE.LANGUAGES_MAP.get(index);
    }

    public static void setLanguage(Context context, int languageIndex) {
        // The index is stored before updateResourcesLocale so that its getSelectedLocale call
        // reads the new value.
        LanguageManager.getInstance().setLanguageIndex(languageIndex);
        updateResourcesLocale(context);
    }

    public static Context createLocalizedContext(Context context, Locale locale) {
        Configuration configuration;
        // Changes the process default Locale as a side effect before building the context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        configuration = new Configuration(resources.getConfiguration());
        // From API 17 a new Context carrying the locale is returned; below that, the given
        // context's Resources are changed in place and the same context is returned.
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    public static Context wrapWithSelectedLocale(Context context) {
        // Calling getSelectedLocale here also runs its first-run detection and updates gameId.
        return createLocalizedContext(context, getSelectedLocale());
    }

    public static boolean isEuMemberState() {
        List list = Arrays.asList(AppContext.getInstance().getApplication().getResources().getStringArray(R.array.eu_member_states));
        // The country comes from the recorded system locale, not from the app language the user
        // chose.
        String country = getSavedLocale().getCountry();
        L.log("isEuMemberStates country=" + country);
        if (list.contains(country)) {
            return true;
        }
        return false;
    }

    public static void initLanguage(Context context) {
        setSystemLocale(context);
        // getSelectedLocale runs twice in this sequence, here and in updateResourcesLocale; by the
        // second call the init flag is already cleared.
        wrapWithSelectedLocale(context);
        updateResourcesLocale(context);
    }
}
