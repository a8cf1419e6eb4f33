/*
 * Gives Retrofit a request-body converter that turns any object into a JSON body with Gson and
 * logs the JSON. It overrides nothing else, so response bodies and string parameters are handled
 * by Retrofit's other converters.
 */
package com.torravel.base.network;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returned for every type and annotation set, without checking either.
        return new objRequetBodyConverter();
    }

    static class objRequetBodyConverter implements Converter<Object, RequestBody> {
        @Override
        public RequestBody convert(Object value) throws IOException {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            Log.i("StringConverter", "convert: json = " + json);
            return RequestBody.create(MediaType.get("application/json"), json);
        }
    }
}
