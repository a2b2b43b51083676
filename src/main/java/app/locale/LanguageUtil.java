/*
 * Chooses and applies the app's display language. syncSystemLocale saves the device locale into
 * LanguageSetting. getSelectedLocale turns the saved language index into a Locale, first picking
 * an index from the device locale on first install or when a reset is due. applyLocale and
 * wrapContext then push that Locale into Resources, a new Context and the JVM default.
 * setupLanguage runs these in that order, so the reset compares against the device locale rather
 * than LanguageSetting's ENGLISH default.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.skyunion.language.Language;
import com.pelrivik.android.base.utils.L;

import app.util2.PreferenceHelper;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Looks up the entry for the saved index directly, without the first-install or reset checks
     * that getSelectedLocale runs.
     */
    public static GameUploadInfo getCurrentLanguage() {
        int settedLangIndex = LanguageSetting.getInstance().getUserLanguage();
        return Language.LANGUAGE.LANGUAGES_MAP.get(settedLangIndex);
    }



    public static Locale getSelectedLocale() {
        if (PreferenceHelper.getInstance().getBoolean("is_first_install", true)) {
            //如果是第一次 ，判断当前是什么语言 ，然后设置我们设置过的值
            PreferenceHelper.getInstance().putBoolean("is_first_install", false);
            resetDefaultLanguage();
        } else if (!PreferenceHelper.getInstance().getBoolean("reset_language_v177", false)) {
            //未重置过，且保存的语言序号在7~13之间时，重新设置默认语言
            int settedLangIndex = LanguageSetting.getInstance().getUserLanguage();
            if (settedLangIndex >= 7 && settedLangIndex <= 13) {
                resetDefaultLanguage();
            }
        }

        //获得当前语言
        L.log("LanguageUtil.getInstance().getSelectLanguage() = " + LanguageSetting.getInstance().getUserLanguage());

        // Builds the Locale from the chosen entry: getAndroidPath plus getCountry when both are
        // non-empty, getAndroidPath alone when only it is set, otherwise getUploadPath as the
        // language.
        int settedLangIndex = LanguageSetting.getInstance().getUserLanguage();
        GameUploadInfo data = Language.LANGUAGE.LANGUAGES_MAP.get(settedLangIndex);
        data.getGameId();
        if (!TextUtils.isEmpty(data.getAndroidPath()) && !TextUtils.isEmpty(data.getCountry())) {
            return new Locale(data.getAndroidPath(), data.getCountry());
        } else if (!TextUtils.isEmpty(data.getAndroidPath())) {
            return new Locale(data.getAndroidPath());
        } else {
            return new Locale(data.getUploadPath());
        }
    }

    public static Locale getAppLocale() {
        return LanguageSetting.getInstance().getLocale();
    }

    /**
     * 根据保存的手机系统语言，重置APP的语言值
     */
    public static void resetDefaultLanguage() {
        Locale locale = getAppLocale();
        L.log("  locale.getLanguage()  >>>  " + locale.getLanguage() + " country 》" + locale.getCountry());
        // Walks indexes 0 to size-1. The first entry whose getAndroidPath or getUploadPath equals
        // the locale's language becomes the pick. A later entry with the same language replaces
        // it, ending the loop, only if its country also matches. Example: for locale pt_BR, entry
        // 5 pt/PT and entry 6 pt/BR give 6; with only entry 5 the pick stays 5; with no match it
        // stays 0.
        int defaultLanguage = 0;
        String oldLang = "";
        for (int i = 0; i < Language.LANGUAGE.LANGUAGES_MAP.values().size(); i++) {
            GameUploadInfo language = Language.LANGUAGE.LANGUAGES_MAP.get(i);
            if (locale.getLanguage().equals(language.getAndroidPath()) || locale.getLanguage().equals(language.getUploadPath())) {
                if (!TextUtils.isEmpty(oldLang)) {
                    if (locale.getCountry().equals(language.getCountry())) {
                        defaultLanguage = i;
                        break;
                    }
                } else {
                    oldLang = locale.getLanguage();
                    defaultLanguage = i;
                }
            }
        }
        L.log("defaultLanguage  >>>  " + defaultLanguage);
        // Sets the reset flag that getSelectedLocale checks, so a saved index from 7 to 13 is not
        // reset again on later calls.
        PreferenceHelper.getInstance().storeBoolean("reset_language_v177", true);
        LanguageSetting.getInstance().setUserLanguage(defaultLanguage);
    }

    /**
     * 设置context的language
     */
    public static void applyLocale(Context context) {
        // Edits the application Resources' own Configuration object in place and commits it with
        // updateConfiguration at the end, so later lookups through these Resources use the
        // selected locale.
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = getSelectedLocale();
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = new LocaleList(configuration.locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);

            context.getApplicationContext().createConfigurationContext(configuration);
            Locale.setDefault(configuration.locale);
        }

        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * 转换上下文的语言
     */
    public static Context wrapContext(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources res = context.getResources();
        // Copies the configuration so the caller's Resources stay untouched on API 17 and later,
        // where the result is a new Context; below that, the existing Resources are updated and
        // the same Context is returned.
        Configuration configuration = new Configuration(res.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return context;
    }

    /**
     * 初始化语言
     */
    public static void setupLanguage(Context context) {
        syncSystemLocale(context);
        wrapWithCurrentLocale(context);
        applyLocale(context);
    }

    public static Context wrapWithCurrentLocale(Context context) {
        return LanguageUtil.wrapContext(context, getSelectedLocale());
    }

    /**
     * 同步手机默认的系统语言
     *
     * @param context 上下文
     */
    public static void syncSystemLocale(Context context) {
        //保存手机的系统语言
        Locale systemLocale;
        if (Build.VERSION.SDK_INT >= 24) {
            systemLocale = LocaleList.getDefault().get(0);
        } else {
            systemLocale = Locale.getDefault();
        }
        L.log("setSystemCurrentLocal = " + systemLocale.getLanguage());
        LanguageSetting.getInstance().setLocale(systemLocale);
    }
}
