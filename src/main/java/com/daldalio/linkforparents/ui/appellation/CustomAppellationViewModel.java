/*
 * Holds the appellation text bound to the input and keeps the clear button's visibility matched to
 * it. A valid save becomes a single event that the activity consumes to close with a result.
 */
package com.daldalio.linkforparents.ui.appellation;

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
 * 自定义称谓：输入框内容即称谓，保存时校验非空后交给页面返回结果。
 */
public class CustomAppellationViewModel extends BaseViewModel {

    public ObservableField<String> appellation = new ObservableField<>("");

    /**
     * Starts hidden; init and afterTextChanged then set it from whether the text is empty.
     */
    public ObservableInt deleteAppellationVisibility = new ObservableInt(View.GONE);

    /**
     * Clearing sets the text to empty but does not call afterTextChanged itself.
     */
    public BindingCommand onDelAppellationClick = new BindingCommand(() -> appellation.set(""));

    private SingleLiveEvent<String> saveEvent;

    public CustomAppellationViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<String> getSaveEvent() {
        // The value returned by createLiveData is stored back in the field and passed in again on
        // every call, so observers and setValue see the same object.
        return saveEvent = createLiveData(saveEvent);
    }

    /**
     * 带入已有的称谓
     */
    public void init(String oldAppellation) {
        appellation.set(oldAppellation == null ? "" : oldAppellation);
        // Passing null works because the method ignores its argument and reads the field. This
        // syncs the clear button with the preset text.
        afterTextChanged(null);
    }

    public void afterTextChanged(Editable editable) {
        deleteAppellationVisibility.set(TextUtils.isEmpty(appellation.get()) ? View.GONE : View.VISIBLE);
    }

    public void onSave() {
        // Trimming makes input of only spaces count as empty, and " ab " is saved as "ab".
        String text = appellation.get() == null ? "" : appellation.get().trim();
        if (TextUtils.isEmpty(text)) {
            postShowToastEvent("请输入称谓");
            return;
        }
        // setValue rather than postValue, so this must run on the main thread, as it does from the
        // toolbar click.
        getSaveEvent().setValue(text);
    }
}
