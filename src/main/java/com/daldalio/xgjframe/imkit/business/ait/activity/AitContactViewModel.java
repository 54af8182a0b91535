/*
 * Holds the search text and the cancel-button visibility for the mention picker, and passes each
 * text change to the activity as a search event.
 */
package com.daldalio.xgjframe.imkit.business.ait.activity;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;

/**
 * @description: @联系人选择界面
 */
public class AitContactViewModel extends BaseViewModel {

    public ObservableField<String> queryText = new ObservableField<>("");
    public ObservableInt cancelVisibility = new ObservableInt(View.GONE);

    //UI事件
    private SingleLiveEvent<String> postSearchEvent;


    public AitContactViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores what createLiveData returns back into the field, so later calls pass that same
     * instance in again.
     */
    public SingleLiveEvent<String> getPostSearchEvent(){
        return postSearchEvent = createLiveData(postSearchEvent);
    }

    public BindingCommand onCancelClickCommand = new BindingCommand(() -> {
        queryText.set("");
        cancelVisibility.set(View.GONE);
    });

    /**
     * Posts the text on every change, including an empty one, which the activity treats as a full
     * reload; cancelVisibility is hidden only by onCancelClickCommand, not here.
     */
    public void afterTextChanged(Editable editable) {
        String key = queryText.get();
        if (!TextUtils.isEmpty(key)) {
            cancelVisibility.set(View.VISIBLE);
        }
        getPostSearchEvent().postValue(key);
    }
}
