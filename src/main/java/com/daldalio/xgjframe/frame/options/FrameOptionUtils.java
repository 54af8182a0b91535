/*
 * Fetches client-specific frame options from the server and turns them into a FrameOptions object
 * for a callback. getClientOptions wraps the client id in a request body, calls the API service,
 * unwraps the response data, and in onNext maps each returned type/value pair onto a field. In
 * onError the callback gets a default FrameOptions instead, so both paths hand a non-null object
 * to the callback.
 */
package com.daldalio.xgjframe.frame.options;

import android.text.TextUtils;

import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FrameOptionUtils {
    public static final void getClientOptions(int client, final OptionResultCallback callback) {

        // The key "client" carries the caller's client id and is the only request parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("client", client);

        APIManager.getInstance()
                .buildService("https://appsrv.example/api/", ApiService.class)
                .getClientOptions(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new Observer<List<ClientOption>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<ClientOption> clientOptions) {
                        FrameOptions frameOptions = new FrameOptions();
                        // A null or empty list leaves every field at its default, and types other
                        // than FaceSwitch are ignored; if FaceSwitch appears twice, the later
                        // entry wins.
                        if (clientOptions != null && !clientOptions.isEmpty()) {
                            for (ClientOption clientOption : clientOptions) {
                                switch (clientOption.getType()) {
                                    case "FaceSwitch":
                                        // Only the exact value "1" turns the label on; an empty
                                        // value, "0" or "true" all give false.
                                        frameOptions.showFaceTestLabel = !TextUtils.isEmpty(clientOption.getValue()) && clientOption.getValue().equals("1");
                                        break;
                                }
                            }
                        }

                        if (callback != null) {
                            callback.onResult(frameOptions);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (callback != null) {
                            // Errors are not passed on: the caller sees defaults such as
                            // showFaceTestLabel false, as if no options had come back.
                            callback.onResult(new FrameOptions());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
