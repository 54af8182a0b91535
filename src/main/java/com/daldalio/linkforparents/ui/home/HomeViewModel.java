package com.daldalio.linkforparents.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;

/**
 * 首页（fragment_home）的ViewModel，布局没有绑定它的任何成员。
 */
public class HomeViewModel extends BaseDataViewModel<AppRepository> {

    public HomeViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);
    }
}
