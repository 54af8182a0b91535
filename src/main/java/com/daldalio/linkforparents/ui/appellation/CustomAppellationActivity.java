/*
 * Screen for editing an appellation. start packs a business id and the current text into the
 * launch Intent. initData keeps the id and hands the text to CustomAppellationViewModel. The
 * toolbar's save item calls onSave, and the ViewModel's save event drives finishWithResult, which
 * reuses the launch extra keys for the result.
 */
package com.daldalio.linkforparents.ui.appellation;

import android.app.Activity;
import android.content.Intent;

import com.daldalio.common.mvvm.widget.ToolbarState;
import com.daldalio.linkforparents.BR;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.databinding.ActivityCustomAppellationBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;

/**
 * 自定义称谓。调用方以requestCode启动，保存后返回RESULT_OK，
 * 结果里带回启动时传入的EXTRA_BUSINESS_ID（原样）和输入的EXTRA_APPELLATION。
 */
public class CustomAppellationActivity extends XgjMvvmActivity<ActivityCustomAppellationBinding, CustomAppellationViewModel> {

    /**
     * Held only to echo back in the result; this screen never changes or checks it.
     */
    private String businessId;

    /**
     * The caller's onActivityResult gets the result under requestCode. Either extra may be null,
     * and a null appellation becomes empty text in the ViewModel.
     */
    public static void start(Activity activity, String businessId, String appellation, int requestCode) {
        Intent intent = new Intent(activity, CustomAppellationActivity.class);
        intent.putExtra("EXTRA_BUSINESS_ID", businessId);
        intent.putExtra("EXTRA_APPELLATION", appellation);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        // mViewModel is read when the menu item is clicked, not when the toolbar is built.
        setToolbarState(new ToolbarState.Builder()
                .setTitle(getString(R.string.custom_appellation))
                .setShowMenu(true)
                .setMenuTxt(getString(R.string.save))
                .setOnRightBarClickListener(() -> mViewModel.onSave())
                .build());
    }

    @Override
    public void initData() {
        businessId = getIntent().getStringExtra("EXTRA_BUSINESS_ID");
        mViewModel.init(getIntent().getStringExtra("EXTRA_APPELLATION"));
    }

    @Override
    public void initListener() {
        // The divider under the input switches between two color resources: one while the field
        // has focus, the other when focus leaves.
        getViewDataBinding().etAppellation.setOnFocusChangeListener((view, hasFocus) ->
                getViewDataBinding().vLine.setBackgroundColor(getResources().getColor(hasFocus ? R.color.color_24ADFE : R.color.color_E4E4E4)));
    }

    @Override
    public void initViewObservable() {
        // This fires only for a trimmed, non-empty appellation, because onSave returns early
        // otherwise. The observer is tied to this activity's lifecycle.
        mViewModel.getSaveEvent().observe(this, this::finishWithResult);
    }

    /**
     * Returns the trimmed text rather than the raw input, together with the unchanged business id.
     */
    private void finishWithResult(String appellation) {
        Intent data = new Intent();
        data.putExtra("EXTRA_BUSINESS_ID", businessId);
        data.putExtra("EXTRA_APPELLATION", appellation);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public CustomAppellationViewModel getViewModel() {
        return provideViewModel(CustomAppellationViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.customAppellationViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_appellation;
    }
}
