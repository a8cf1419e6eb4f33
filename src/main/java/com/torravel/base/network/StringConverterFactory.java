package com.torravel.base.network;

import android.util.Log;

import com.google.gson.f;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.aa;
import okhttp3.ag;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, ag> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new objRequetBodyConverter();
    }

    static class objRequetBodyConverter implements Converter<Object, ag> {
        @Override
        public ag convert(Object value) throws IOException {
            f gson = new f();
            // The whole serialized body is logged at info level.
            String json = gson.b(value);
            Log.i("StringConverter", "convert: json = " + json);
            // Whatever the value, the result is sent as application/json.
            return ag.create(aa.b("application/json"), json);
        }
    }
}
