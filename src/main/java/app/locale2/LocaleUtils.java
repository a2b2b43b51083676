/*
 * Turns the system locale into the short language codes sent as sys_lang in analytics.
 * getLocaleCode reads SystemInfo.getLocale and hands it to toLocaleCode. That method settles
 * Chinese script tags first and otherwise maps the language plus SystemInfo.getCountry through
 * mapLanguage. A null locale gives "".
 */
package app.locale2;

import app.sdk.common.SystemInfo;

import java.util.Locale;

public class LocaleUtils {
    /**
     * Get current locale code
     *
     * @return code like "en" or "zh_CN"
     */
    public static String getLocaleCode() {
        Locale locale = currentLocale();
        return toLocaleCode(locale);
    }

    public static Locale currentLocale() {
        return SystemInfo.getLocale();
    }

    public static String toLocaleCode(Locale locale) {
        if (locale != null) {
            String language = locale.getLanguage();
            String mappedLanguage = null;
            if ("zh".equals(language)) {
                String country = SystemInfo.getCountry();
                // Locale.toString shows a script as "_#Hant" or "_#Hans", and the script wins over
                // the country. For example, zh_HK_#Hant gives "zh_TW".
                if(locale.toString().endsWith("_#Hant")){
                    return language + "_TW";
                }else if(locale.toString().endsWith("_#Hans")){
                    return  language + "_CN";
                }
                // Chinese with no script falls back to the country: CN gives "zh_CN", TW gives
                // "zh_TW", and other countries such as HK give plain "zh".
                mappedLanguage = mapLanguage(language, country);
            } else {
                mappedLanguage = mapLanguage(language, SystemInfo.getCountry());
            }

            if (null != mappedLanguage) {
                return mappedLanguage;
            }
        }

        return "";
    }

    public static String mapLanguage(String language, String country) {
        // The region check runs first, so any language with a country such as UA or KZ maps to
        // "ru". For example, "en" with "UA" gives "ru".
        if (isRussianRegion(language, country)) {
            return "ru";
        }

        if ("zh".equals(language) && "CN".equals(country)) {
            return "zh_CN";
        } else if ("zh".equals(language) && "TW".equals(country)) {
            return "zh_TW";
        } else if ("ko".equals(language)) {
            return "kr";
        } else if ("in".equals(language)) {
            return "id";
        } else if ("ja".equals(language)) {
            return "jp";
        } else if ("ar".equals(language)) {
            return "arb";
        } else if ("vi".equals(language)) {
            return "vn";
        } else if ("ua".equals(language)) {
            return "uk";
        } else if ("pt".equals(language)) {
            // Portuguese always maps to "pt_br" and Spanish always to "es_la", whatever the
            // country.
            return "pt_br";
        } else if ("es".equals(language)) {
            return "es_la";
        } else {
            // Any other language passes through unchanged, so "fr" stays "fr".
            return language;
        }
    }

    public static boolean isRussianRegion(String language, String country) {
        return "AM".equals(country)
                || "GE".equals(country)
                || "UA".equals(country)
                || "TJ".equals(country)
                || "KZ".equals(country)
                || "BY".equals(country)
                || "AZ".equals(country)
                || "TM".equals(country)
                || "KG".equals(country)
                || "ru".equalsIgnoreCase(language);
    }
}
