/*
 * Holds the nickname form state and saves it. Typing toggles the clear button. onSave validates
 * the name and sends it as nick_name to the server. On success it updates the locally cached User,
 * posts an EventMsg with code 2, and fires the finish event the Activity observes.
 */
package com.daldalio.linkforparents.ui.profile;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditUsernameViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * Visibility of the clear button; it starts GONE because the text starts empty.
     */
    public ObservableInt deleteUsernameVisibility = new ObservableInt(View.GONE);

    public ObservableField<String> usernameText = new ObservableField<>("");

    public BindingCommand onDelUsernameClick;

    private SingleLiveEvent<Void> finishWithResultEvent;

    public SingleLiveEvent<Void> getFinishWithResultEvent() {
        // Stores the result of createLiveData back in the field, so the Activity's observer and
        // the call in onSuccess go through the same stored event.
        return finishWithResultEvent = createLiveData(finishWithResultEvent);
    }

    public EditUsernameViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
        onDelUsernameClick = new BindingCommand(() -> usernameText.set(""));
    }

    // ------------------------------------- 事件处理 -----------------------------------------------

    public void afterTextChanged(Editable editable) {
        // Reads usernameText, not the Editable argument, so the clear button follows the bound
        // field; an empty string gives GONE.
        deleteUsernameVisibility.set(TextUtils.isEmpty(usernameText.get()) ? View.GONE : View.VISIBLE);
    }

    public void onSave() {
        final String username = usernameText.get();
        // A null, empty or whitespace-only entry, such as three spaces, is rejected here before
        // the pattern check. The value sent later is not trimmed.
        if (username == null || TextUtils.isEmpty(username.trim())) {
            postShowToastEvent("请输入新昵称");
            return;
        }
        if (!StringUtils.userNameMatch(username)) {
            postShowToastEvent("昵称只能为1-6位中英文和数字");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("nick_name", username);
        model.updateProfile(Utils.createRequestBody(map))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // The success toast appears only when the response message is empty, but
                        // onSuccess runs in both cases.
                        if (TextUtils.isEmpty(baseResponse.getMessage())) {
                            postShowToastEvent("修改成功");
                        }
                        onSuccess(username);
                    }
                });
    }

    private void onSuccess(String nickname) {
        // Updates the cached User so later reads of model.getUser see the new name. It then fires
        // the finish event, which ends the editor with RESULT_OK and reloads ProfileActivity.
        User user = model.getUser();
        user.setNickname(nickname);
        model.saveUser(user);
        EventBus.getDefault().post(new EventMsg<>(2));
        getFinishWithResultEvent().call();
    }
}
