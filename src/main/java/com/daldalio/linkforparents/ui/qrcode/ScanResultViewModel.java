/*
 * Holds the scanned text in one observable field bound by the result layout. It starts as an empty
 * string, and setData replaces it.
 */
package com.daldalio.linkforparents.ui.qrcode;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.common.mvvm.base.BaseViewModel;

public class ScanResultViewModel extends BaseViewModel {
	public ScanResultViewModel(@NonNull Application application) {
		super(application);
	}

	public ObservableField<String> resultObservable = new ObservableField<>("");

	public void setData(String result) {
		resultObservable.set(result);
	}
}
