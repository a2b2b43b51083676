package com.cylerix.android.keepsafe.data.model;

/**
 * One translated text (key to value) of one language.
 */
public class MulteLanguageConfig {
    public Long id;
    public String language;
    public String key;
    public String value;

    public MulteLanguageConfig() {
    }

    public MulteLanguageConfig(Long id, String language, String key, String value) {
        this.id = id;
        this.language = language;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
