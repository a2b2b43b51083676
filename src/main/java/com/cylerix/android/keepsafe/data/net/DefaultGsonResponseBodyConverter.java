package com.cylerix.android.keepsafe.data.net;

import app.util2.z_2;
import e.s.e.r_2;

import java.io.IOException;

import s.i0;

import w.e_2;

public class DefaultGsonResponseBodyConverter<T> implements e_2<i0, T> {
    public final String TAG = "DefaultGsonResponseBodyConverter";
    public final e.s.e.e_2 gson;
    public final r_2<T> adapter;
    /**
     * Assigned once when the class is initialised. The literal must stay equal to
     * RANDOM_PASSWORD_KEY.
     */
    public static String key = z_2.d().b("random_password_key", "");
    public static final String RANDOM_PASSWORD_KEY = "random_password_key";

    public DefaultGsonResponseBodyConverter(e.s.e.e_2 gson, r_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * The whole body text is read into one string before adapter.fromJson parses it.
     */
    @Override
    public T convert(i0 value) throws IOException {
        String json = value.g();
        return adapter.fromJson(json);
    }

}
