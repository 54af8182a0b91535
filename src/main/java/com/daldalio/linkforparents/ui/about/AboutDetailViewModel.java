/*
 * View model for the about-detail screen: getData requests the about text from AppRepository,
 * unwraps the data from BaseResponse, swaps the default app name in it for the customized one and
 * publishes it through detailInfo for the layout.
 */
package com.daldalio.linkforparents.ui.about;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.api.response.AboutResponse;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

/**
 * {@link AboutDetailActivity} 对应的 ViewModel
 */
public class AboutDetailViewModel extends BaseDataViewModel<AppRepository> {
    /**
     * Starts empty and stays so if the response is null or its content empty.
     */
    public ObservableField<String> detailInfo = new ObservableField<>("");

    public AboutDetailViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }

    public void getData() {
        // applySchedulers sets the threads for the request; map passes on only the response's data
        // part to the observer.
        model.getAboutInfo()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<AboutResponse>(this, true) {
                    @Override
                    public void onNext(AboutResponse aboutResponse) {
                        // The base observer's onNext runs first, before the content is checked.
                        super.onNext(aboutResponse);
                        if (aboutResponse != null && !TextUtils.isEmpty(aboutResponse.getContent())) {
                            String content = aboutResponse.getContent();
                            String customizeAppName = CustomizeManager.getCustomizeAppName();
                            // Replacement only runs when the app name differs from the default
                            // literal; with customized name Foo, every default name in the text
                            // becomes Foo.
                            if (!"师生信".equals(customizeAppName)) {
                                content = content.replaceAll("师生信", customizeAppName);
                            }
                            detailInfo.set(content);
                        }
                    }
                });
    }
}
