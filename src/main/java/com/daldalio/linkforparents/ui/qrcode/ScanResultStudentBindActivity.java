/*
 * Binds the parent to a student found by a scanned code. The code arrives as an Intent extra, is
 * read in initView() and given to the view model in initData(), which loads the student. When the
 * view model raises its dialog event, a bottom sheet of appellations opens. An appellation picked
 * there, or one returned from CustomAppellationActivity, goes back through updateAppellation.
 */
package com.daldalio.linkforparents.ui.qrcode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.daldalio.linkforparents.AppViewModelFactory;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityScanResultStudentBindBinding;
import com.daldalio.linkforparents.entity.ScanResultStudent;
import com.daldalio.linkforparents.ui.appellation.CustomAppellationActivity;
import com.daldalio.linkforparents.widget.dialog.AppellationSelectBottomDialog;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;

public class ScanResultStudentBindActivity extends XgjMvvmActivity<ActivityScanResultStudentBindBinding,
		ScanResultStudentBindViewModel> implements AppellationSelectBottomDialog.OnAppellationClickListener<ScanResultStudent> {
	private static final String EXTRA_KEY_QR_CODE_INFO = "EXTRA_KEY_QR_CODE_INFO";
	private String code;
	private AppellationSelectBottomDialog<ScanResultStudent> dialog;
	/**
	 * Tags the CustomAppellationActivity launch so onActivityResult can tell its reply apart.
	 */
	private static final int REQUEST_CODE_CUSTOM_APPELLATION = 3;

	public static void start(Context context, String info) {
		Intent intent = new Intent(context, ScanResultStudentBindActivity.class);
		intent.putExtra(EXTRA_KEY_QR_CODE_INFO, info);
		context.startActivity(intent);
	}

	@Override
	public ScanResultStudentBindViewModel getViewModel() {
		// The app factory is needed because the view model's constructor also takes an
		// AppRepository.
		return ViewModelProviders.of(this, AppViewModelFactory.getInstance()).get(ScanResultStudentBindViewModel.class);
	}

	@Override
	public void initView() {
		setTitle(getResources().getString(R.string.scan_result));
		// Fills the code field that initData later passes to the view model.
		parseIntent();
	}

	private void parseIntent() {
		Intent intent = getIntent();
		code = intent.getStringExtra(EXTRA_KEY_QR_CODE_INFO);
	}

	@Override
	public void initData() {
		mViewModel.setData(code);
	}

	@Override
	public void initViewObservable() {
		mViewModel.getShowAppellationDialogEvent().observe(this, this::showAppellationDialog);
	}

	private void showAppellationDialog(ScanResultStudent info) {
		// The dialog is built once and reused; later events only refresh its data before showing
		// it again.
		if (dialog == null) {
			dialog = new AppellationSelectBottomDialog<>(this);
			dialog.setOnAppellationClickListener(this);
		}
		dialog.setData(info);
		dialog.show();
	}

	@Override
	public void onAppellationClicked(String appellation, ScanResultStudent info) {
		mViewModel.updateAppellation(appellation);
	}

	@Override
	public void onCustomClicked(ScanResultStudent info) {
		// Sends the student's person id and current title, and waits for the reply under
		// REQUEST_CODE_CUSTOM_APPELLATION.
		CustomAppellationActivity.start(this, info.getPersonId(), info.getTitle(), REQUEST_CODE_CUSTOM_APPELLATION);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK; cancelled replies or replies without data are ignored.
		if (resultCode != -1 || data == null) {
			return;
		}
		if (requestCode == REQUEST_CODE_CUSTOM_APPELLATION) {
			String businessId = data.getStringExtra("EXTRA_BUSINESS_ID");
			String appellation = data.getStringExtra("EXTRA_APPELLATION");
			// Both extras must be non-empty, but only the appellation is applied; businessId is
			// just checked.
			if (!TextUtils.isEmpty(businessId) && !TextUtils.isEmpty(appellation)) {
				mViewModel.updateAppellation(appellation);
			}
		}
	}

	@Override
	public int getBindingVariable() {
		return BR.scanResultStudentBindViewModel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_scan_result_student_bind;
	}
}
