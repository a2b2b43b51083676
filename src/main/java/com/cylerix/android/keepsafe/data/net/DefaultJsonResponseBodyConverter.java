/*
 * Retrofit converter factory built on a single Gson instance. Responses are decoded by
 * DefaultGsonResponseBodyConverter with an adapter looked up per type, and request bodies go
 * through the standard Gson converter factory.
 */
package com.cylerix.android.keepsafe.data.net;

import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * json响应
 */
public class DefaultJsonResponseBodyConverter extends Converter.Factory {
    public final com.google.gson.Gson gson;

    public DefaultJsonResponseBodyConverter(com.google.gson.Gson gson) {
        // Fails fast on null, so both converters always have a Gson to use.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Builds a new com.google.gson.Gson on every call; pass one in to share it.
     */
    public static DefaultJsonResponseBodyConverter create() {
        return create(new com.google.gson.Gson());
    }

    public static DefaultJsonResponseBodyConverter create(com.google.gson.Gson gson) {
        return new DefaultJsonResponseBodyConverter(gson);
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = null;
        try {
            // If the lookup throws, the error is printed and a converter with a null adapter is
            // still returned. The failure then shows up only when a response is converted.
            adapter = gson.getAdapter(TypeToken.get(type));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new DefaultGsonResponseBodyConverter<>(gson, adapter);
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Wraps the same Gson in a new GsonConverterFactory on each call, so request encoding
        // matches response decoding.
        return GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
