/*
 * Displays a scanned string as plain text. start() puts the string into an Intent extra.
 * initData() reads it back and hands it to ScanResultViewModel. The layout binds that view model
 * through BR.scanResultViewModel.
 */
package com.daldalio.linkforparents.ui.qrcode;

import android.content.Context;
import android.content.Intent;

import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityScanResultBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;

public class ScanResultActivity extends XgjMvvmActivity<ActivityScanResultBinding, ScanResultViewModel> {
	private static final String EXTRA_KEY_SCAN_RESULT = "EXTRA_KEY_SCAN_RESULT";

	/**
	 * The caller's context launches the screen directly; the result string travels only in the
	 * extra.
	 */
	public static void start(Context context, String scanResult) {
		Intent intent = new Intent(context, ScanResultActivity.class);
		intent.putExtra(EXTRA_KEY_SCAN_RESULT, scanResult);
		context.startActivity(intent);
	}

	@Override
	public ScanResultViewModel getViewModel() {
		return provideViewModel(ScanResultViewModel.class);
	}

	@Override
	public void initView() {
		setTitle(getResources().getString(R.string.scan_result));
	}

	@Override
	public void initData() {
		// If the extra is missing this is null, and null is passed to the view model unchanged.
		String scanResult = getIntent().getStringExtra(EXTRA_KEY_SCAN_RESULT);
		mViewModel.setData(scanResult);
	}

	@Override
	public int getBindingVariable() {
		return BR.scanResultViewModel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_scan_result;
	}
}
