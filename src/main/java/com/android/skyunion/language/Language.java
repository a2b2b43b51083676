package com.android.skyunion.language;

import java.util.LinkedHashMap;

import app.config2.AppConfig;
import app.locale.GameUploadInfo;

/**
 * The languages the app can be set to, by their index in the language setting.
 */
public class Language {

    public static class LANGUAGE {
        public static final LinkedHashMap<Integer, GameUploadInfo> LANGUAGES_MAP = new LinkedHashMap<>();

        static {
            add("en", "English", "en", "");
            add("zh", "简体中文", "zh", "CN");
            add("zh_tw", "繁體中文", "zh", "TW");
            add("de", "Deutsch", "de", "");
            add("es", "Español", "es", "ES");
            add("es_la", "Español (Latinoamérica)", "es", "");
            add("fr", "Français", "fr", "");
            add("hi", "हिन्दी", "hi", "");
            add("id", "Bahasa Indonesia", "in", "");
            add("it", "Italiano", "it", "");
            add("ja", "日本語", "ja", "");
            add("ko", "한국어", "ko", "");
            add("ms", "Bahasa Melayu", "ms", "");
            add("fil", "Filipino", "fil", "");
            add("pt", "Português", "pt", "");
            add("ru", "Русский", "ru", "");
            add("th", "ไทย", "th", "");
            add("tr", "Türkçe", "tr", "");
            add("vi", "Tiếng Việt", "vi", "");
            add("ar", "العربية", "ar", "");
        }

        private static void add(String uploadPath, String displayName, String androidPath, String country) {
            int type = LANGUAGES_MAP.size();
            LANGUAGES_MAP.put(type, new GameUploadInfo(type, uploadPath, displayName, AppConfig.GAME_ID, androidPath, country));
        }
    }
}
