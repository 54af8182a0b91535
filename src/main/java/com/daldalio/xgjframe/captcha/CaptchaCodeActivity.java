/*
 * Shows the captcha dialog and leaves all logic to CaptchaCodeViewModel, turning its three events
 * into screen actions. One event loads an image from a URL, one draws an image from text, and one
 * returns the entered code. A caller's view model opens the screen through start. The code comes
 * back via setResult before finish; closing any other way finishes without setting a result.
 */
package com.daldalio.xgjframe.captcha;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityCaptchaCodeDialogBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.util.CaptchaGenerator;
import com.daldalio.xgjframe.util.DensityUtil;

/**
 * 图形验证码弹框界面：获取短信验证码等接口要求图形验证码（600533）时由ViewModel打开，
 * 请求码49，输入的验证码以RESULT_OK和EXTRA_KEY_CAPTCHA_CODE返回
 */
public class CaptchaCodeActivity extends XgjMvvmActivity<ActivityCaptchaCodeDialogBinding, CaptchaCodeViewModel> {

    public static final int REQUEST_CODE_CAPTCHA = 49;
    public static final String EXTRA_KEY_PHONE = "EXTRA_KEY_PHONE";
    public static final String EXTRA_KEY_MESSAGE = "EXTRA_KEY_MESSAGE";
    public static final String EXTRA_KEY_CAPTCHA_CODE = "EXTRA_KEY_CAPTCHA_CODE";

    /**
     * 经viewModel所在界面打开，结果回到该界面的onActivityResult
     *
     * @param message 服务端的提示，内容为验证码图片地址
     */
    public static void start(BaseViewModel viewModel, String phone, String message) {
        // Phone and message travel as extras and are read back in initData.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_PHONE, phone);
        bundle.putString(EXTRA_KEY_MESSAGE, message);
        viewModel.postStartActivityForResultEvent(CaptchaCodeActivity.class, bundle, REQUEST_CODE_CAPTCHA);
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_captcha_code_dialog;
    }

    @Override
    public int getBindingVariable() {
        return BR.captchaCodeViewModel;
    }

    @Override
    public CaptchaCodeViewModel getViewModel() {
        return provideViewModel(CaptchaCodeViewModel.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Either extra may be missing. The view model treats a missing or non-URL message as a
        // request to fetch a fresh captcha.
        mViewModel.init(getIntent().getStringExtra(EXTRA_KEY_PHONE), getIntent().getStringExtra(EXTRA_KEY_MESSAGE));
    }

    @Override
    public void initViewObservable() {
        // Memory and disk caching are both off, so a refresh reloads the picture even when the
        // server reuses the same URL.
        mViewModel.getCaptchaUrlEvent().observe(this, url -> Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.color.color_placeholder)
                        .error(R.color.color_placeholder))
                .into(mViewDataBinding.ivCaptcha));
        // Text captchas are drawn locally as a 100 by 40 dp bitmap, converted to pixels for this
        // screen's density.
        mViewModel.getCaptchaTextEvent().observe(this, text -> mViewDataBinding.ivCaptcha.setImageBitmap(
                CaptchaGenerator.generateCaptchaBitmap(text, DensityUtil.dip2px(this, 100), DensityUtil.dip2px(this, 40))));
        // Any observed code ends the screen with RESULT_OK; the view model has already rejected
        // blank input.
        mViewModel.getSubmitEvent().observe(this, code -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_KEY_CAPTCHA_CODE, code);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
