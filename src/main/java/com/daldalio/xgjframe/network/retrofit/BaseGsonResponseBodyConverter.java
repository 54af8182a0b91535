/*
 * Retrofit converter that checks the server's status code before decoding a response body. convert
 * reads the whole body into a string and lets verify parse it as a BaseResponse and throw
 * ApiException when the code is not 200. Only then does it decode the same string with the Gson
 * TypeAdapter into T, and the body is closed either way.
 */
package com.daldalio.xgjframe.network.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.exception.ApiException;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class BaseGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final int FAILURE = 0;
    private static final int SUCCESS = 1;
    private static final int TOKEN_EXPIRE = 2;
    private static final int SERVER_EXCEPTION = 3;

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private Context mContext;

    BaseGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Context context) {
        this.gson = gson;
        this.adapter = adapter;
        mContext = context;
    }

    BaseGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Buffered into a String because the text is parsed twice, once for the check and once for
        // T.
        String resultString = value.string();

        try {
            verify(resultString);
            return adapter.read(gson.newJsonReader(new StringReader(resultString)));
        } finally {
            value.close();
        }
    }

    /**
     * 预校验，响应码不是200时抛出ApiException
     */

    private void verify(String jsonStr) {
        new JsonParser();
        // A null result skips the check, and the adapter then decodes the text as is.
        BaseResponse baseEntity = gson.fromJson(jsonStr, BaseResponse.class);

        if (baseEntity != null) {
            // verify declares no throws clause, so ApiException is unchecked and passes out of
            // convert; for example, a code of 401 becomes ApiException(401, message).
            if (baseEntity.getCode() != 200) {
                throw new ApiException(baseEntity.getCode(), baseEntity.getMessage());
            }
        }

    }

}
