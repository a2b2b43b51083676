/*
 * Turns a Retrofit response body into an object by reading the whole body as one string and
 * handing it to the Gson TypeAdapter chosen by the factory.
 */
package com.cylerix.android.keepsafe.data.net;

import app.util2.PrefsManager;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class DefaultGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final String TAG = "DefaultGsonResponseBodyConverter";
    public final com.google.gson.Gson gson;
    public final TypeAdapter<T> adapter;
    /**
     * Read from preferences once, when the class is first initialized.
     */
    public static String key = PrefsManager.getInstance().getString("random_password_key", "");
    public static final String RANDOM_PASSWORD_KEY = "random_password_key";

    public DefaultGsonResponseBodyConverter(com.google.gson.Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        return adapter.fromJson(json);
    }

}
