/*
 * Runs the captcha dialog. init either shows the image address the server already sent, or
 * requests a captcha tied to the stored phone. A reply goes to the URL event or the text event
 * depending on whether it starts with "http". The input is two-way bound to codeText and handed
 * out trimmed through the submit event. Empty replies and request errors surface only as toasts.
 */
package com.daldalio.xgjframe.captcha;

import android.app.Application;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.network.ServerHost;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 图形验证码弹框：显示服务端给出的验证码图片，点击图片换一张，输入后提交
 */
public class CaptchaCodeViewModel extends BaseViewModel {

    private static final String BASE_URL = "https://appsrv.example/api/";

    /**
     * 输入的验证码（与输入框双向绑定）
     */
    public ObservableField<String> codeText = new ObservableField<>("");

    public BindingCommand onCancelClick = new BindingCommand(() -> postFinishActivityEvent());

    public BindingCommand onRefreshClick = new BindingCommand(() -> refreshCaptcha());

    public BindingCommand onSubmitClick = new BindingCommand(() -> submit());

    private String phone;

    /**
     * Created lazily; read them only through the getters so they are never used while still null.
     */
    private SingleLiveEvent<String> captchaUrlEvent;
    private SingleLiveEvent<String> captchaTextEvent;
    private SingleLiveEvent<String> submitEvent;

    public CaptchaCodeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 验证码图片的地址
     */
    public SingleLiveEvent<String> getCaptchaUrlEvent() {
        // Stores whatever createLiveData returns, so later calls pass the same field back in and
        // the observer and setter share one instance.
        return captchaUrlEvent = createLiveData(captchaUrlEvent);
    }

    /**
     * 服务端只给出验证码文字时，由界面在本地画出验证码图片
     */
    public SingleLiveEvent<String> getCaptchaTextEvent() {
        return captchaTextEvent = createLiveData(captchaTextEvent);
    }

    /**
     * 提交输入的验证码，界面以RESULT_OK返回
     */
    public SingleLiveEvent<String> getSubmitEvent() {
        return submitEvent = createLiveData(submitEvent);
    }

    /**
     * @param message 服务端要求图形验证码时的提示，其内容为验证码图片地址；不是地址时重新获取一张
     */
    public void init(String phone, String message) {
        // The phone must be stored before refreshCaptcha, which reads it to build the request.
        this.phone = phone;
        // Only a message starting with "http" counts as an image address. Any other text, or none,
        // starts a fetch instead.
        if (!TextUtils.isEmpty(message) && message.startsWith("http")) {
            getCaptchaUrlEvent().setValue(ServerHost.resolve(message));
        } else {
            refreshCaptcha();
        }
    }

    /**
     * 换一张验证码：服务端返回图片地址时加载该图片，返回验证码文字时在本地画出
     */
    public void refreshCaptcha() {
        Map<String, String> params = new HashMap<>();
        // The phone goes in as-is, so it is null when the extra was missing.
        params.put("phone", phone);
        addSubscribe(APIManager.getInstance().buildService(BASE_URL, ApiService.class)
                .getCaptchaCode(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .subscribe(response -> {
                    String data = response.getData();
                    // Three cases: empty data shows the server message; data starting with "http"
                    // is an image address; anything else is the captcha text to draw.
                    if (TextUtils.isEmpty(data)) {
                        postShowToastEvent(response.getMessage());
                    } else if (data.startsWith("http")) {
                        getCaptchaUrlEvent().setValue(ServerHost.resolve(data));
                    } else {
                        getCaptchaTextEvent().setValue(data);
                    }
                }, throwable -> postShowToastEvent(throwable.getMessage())));
    }

    /**
     * 软键盘的完成键提交
     */
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Consumes only the done action; other IME actions return false so default handling
        // continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit();
            return true;
        }
        return false;
    }

    private void submit() {
        String code = codeText.get();
        // isEmpty is checked first, so a null from codeText is handled before trim.
        // Whitespace-only input also gets the hint.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            postShowResToastEvent(R.string.captcha_code_hint);
            return;
        }
        // Sends the trimmed code, so an input of "  ab12 " submits "ab12".
        getSubmitEvent().setValue(code.trim());
    }
}
