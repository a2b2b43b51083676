package com.cylerix.android.keepsafe.data.net;

import e.e0.a.a.q.b;
import e.s.e.r_2;
import e.s.e.u.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import s.g0;
import s.i0;

import w.e_2;
import w.m_2;

/**
 * json响应
 */
public class DefaultJsonResponseBodyConverter extends e_2.a_2 {
    public final e.s.e.e_2 gson;

    public DefaultJsonResponseBodyConverter(e.s.e.e_2 gson) {
        // Rejects null here, so the error shows at construction rather than at the first
        // conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Builds a new e.s.e.e_2 on every call; pass one in to share it.
     */
    public static DefaultJsonResponseBodyConverter create() {
        return create(new e.s.e.e_2());
    }

    public static DefaultJsonResponseBodyConverter create(e.s.e.e_2 gson) {
        return new DefaultJsonResponseBodyConverter(gson);
    }


    @Override
    public e_2<i0, ?> responseBodyConverter(Type type, Annotation[] annotations, m_2 retrofit) {
        r_2 adapter = null;
        try {
            adapter = gson.a(a_2.a(type));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return new DefaultGsonResponseBodyConverter<>(gson, adapter);
    }


    /**
     * No try here: an error while looking up the adapter reaches the caller, unlike in
     * responseBodyConverter.
     */
    @Override
    public e_2<?, g0> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m_2 retrofit) {
        r_2 adapter = gson.a(a_2.a(type));
        return new b<>(gson, adapter);
    }
}
