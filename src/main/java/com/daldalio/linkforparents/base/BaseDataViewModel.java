/*
 * Base ViewModel that holds an optional model and forwards the ViewModel's clear callback to it,
 * so model resources are released with the ViewModel.
 */
package com.daldalio.linkforparents.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.daldalio.common.mvvm.base.BaseViewModel;

/**
 * 带处理业务的viewModel
 */
public class BaseDataViewModel<M extends BaseModel> extends BaseViewModel {
    protected M model;

    public BaseDataViewModel(@NonNull Application application) {
        // Leaves model null, which onCleared tolerates.
        this(application, null);
    }

    public BaseDataViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Guards the null model left by the one-argument constructor.
        if (model != null) {
            model.onCleared();
        }
    }

}
