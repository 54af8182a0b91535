/*
 * Backs the complaint form. The activity passes in the session with init, the selected reason with
 * onSelectChanged, and the image list with onPicSelected. The view model keeps the text count up
 * to date. submit checks that a reason is chosen and builds a JSON body from the session, reason
 * id, trimmed text and image paths. It posts the body through the token API, and on success shows
 * a toast and closes the page.
 */
package com.daldalio.xgjframe.imkit.business.complain.viewmodel;

import android.app.Application;
import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.imkit.business.complain.entity.ComplainOption;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.view.ninegridview.NineGridBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉界面：选择投诉原因（必选）、填写补充说明、添加图片后提交
 */
public class ComplainViewModel extends BaseViewModel {

    /**
     * 补充说明的最大字数，与布局中输入框的maxLength一致
     */
    public static final int MAX_CONTENT_LENGTH = 200;

    public ObservableBoolean submitBtnEnable = new ObservableBoolean(false);
    public ObservableField<String> contentText = new ObservableField<>("");
    /**
     * Starts as "0/200" and is rewritten on each text change, for example "12/200" after twelve
     * characters.
     */
    public ObservableField<String> contentCountText = new ObservableField<>("0/" + MAX_CONTENT_LENGTH);

    // 被投诉的会话
    private int sessionType;
    private String sessionId;
    // 选中的投诉原因
    private ComplainOption option;
    // 图片证据
    private final List<NineGridBean> pics = new ArrayList<>();

    public ComplainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The lambda calls submit on each click. A click before a reason is chosen gives a toast and
     * no request.
     */
    public BindingCommand onSubmitCommand = new BindingCommand(() -> submit());

    /**
     * @param sessionType 会话类型，SessionTypeEnum的值（0单聊，1群聊）
     * @param sessionId   单聊为对方帐号，群聊为群id
     */
    public void init(int sessionType, String sessionId) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
    }

    /**
     * 选中投诉原因后才能提交
     */
    public void onSelectChanged(ComplainOption option) {
        this.option = option;
        // Passing null clears the reason and disables the submit button again.
        submitBtnEnable.set(option != null);
    }

    /**
     * 九宫格当前的全部图片
     */
    public void onPicSelected(List<NineGridBean> list) {
        // The list is replaced, not added to, because the caller sends the full current set each
        // time.
        pics.clear();
        if (list != null) {
            pics.addAll(list);
        }
    }

    public void afterTextChanged(Editable editable) {
        String content = contentText.get();
        // The count comes from contentText, not from the Editable passed in. A null value counts
        // as zero.
        contentCountText.set((content == null ? 0 : content.length()) + "/" + MAX_CONTENT_LENGTH);
    }

    private void submit() {
        if (option == null) {
            postShowToastEvent("请选择投诉原因");
            return;
        }
        List<String> images = new ArrayList<>();
        for (NineGridBean bean : pics) {
            // Only each image's path is sent. The NineGridBean objects themselves are not part of
            // the request.
            images.add(bean.getPath());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("session_type", sessionType);
        params.put("session_id", sessionId);
        params.put("complain_type", option.getId());
        // A null text is sent as an empty string, and surrounding spaces are trimmed. The count
        // shown on screen still uses the untrimmed length.
        params.put("content", contentText.get() == null ? "" : contentText.get().trim());
        params.put("images", images);

        APIManager.getInstance().buildTokenService("https://api.example/api/", ApiService.class)
                .complain(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The base observer's onNext runs first. After that the toast is shown and
                        // the page is asked to finish.
                        super.onNext(baseResponse);
                        postShowToastEvent("投诉已提交，我们会尽快核实处理");
                        postFinishActivityEvent();
                    }
                });
    }
}
