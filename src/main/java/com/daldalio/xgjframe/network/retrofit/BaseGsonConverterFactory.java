/*
 * Builds converters for both directions from one Gson instance. For each service method, Retrofit
 * asks for a converter by the method's declared type, and the factory returns one built on a Gson
 * adapter for exactly that type.
 */
package com.daldalio.xgjframe.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换工厂：响应经BaseGsonResponseBodyConverter先校验code（不为200抛出ApiException）再解析，
 * 请求对象以Gson序列化为JSON
 */
public class BaseGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public static BaseGsonConverterFactory create() {
        return new BaseGsonConverterFactory(new Gson());
    }

    private BaseGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for the full generic type, so a BaseResponse<T> keeps its type
        // argument when parsed.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new BaseGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The cast is needed because the adapter's type is a wildcard; Retrofit passes only values
        // of the declared parameter type.
        return new Converter<Object, RequestBody>() {
            @SuppressWarnings("unchecked")
            @Override
            public RequestBody convert(Object value) throws IOException {
                // The whole object is serialised to a string first, then wrapped as a JSON body
                // with the UTF-8 charset.
                return RequestBody.create(MEDIA_TYPE, ((TypeAdapter<Object>) adapter).toJson(value));
            }
        };
    }
}
