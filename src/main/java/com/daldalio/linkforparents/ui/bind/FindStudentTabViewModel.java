/*
 * Holds the input state and the network calls for adding a student, either by phone with an SMS
 * code or by account with a password. The text fields feed checkInputState, which sets the
 * clear-icon visibilities and the enabled state of the code and confirm buttons for the mode held
 * in isPhoneAdd. The code button runs getCode. A success starts a countdown held in
 * timeCountDisposable, and a captcha error opens CaptchaCodeActivity, whose code the activity
 * later passes back into getCode. Confirm either fetches the bindable users and opens
 * StudentBindActivity, or binds by account; in both cases fromChoose decides whether to finish or
 * return to the chooser.
 */
package com.daldalio.linkforparents.ui.bind;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.api.request.BindableUserRequest;
import com.daldalio.linkforparents.entity.api.request.SmsCodeRequest;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.captcha.CaptchaCodeActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.eventbus.EventMsg;
import com.daldalio.xgjframe.exception.ApiException;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FindStudentTabViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * Exactly one of these two visibilities is VISIBLE. changePhoneAdd swaps them together, and
     * they start in phone mode to match isPhoneAdd being true.
     */
    public ObservableInt phoneAddVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt accountAddVisibility = new ObservableInt(View.GONE);

    public ObservableInt deletePhoneVisibility = new ObservableInt(View.GONE);
    public ObservableInt deleteCodeVisibility = new ObservableInt(View.GONE);
    public ObservableInt deleteUserNameVisibility = new ObservableInt(View.GONE);

    /**
     * Starts false. checkInputState enables it only in phone mode, with a non-empty phone and no
     * running countdown. countTime turns it off and back on around each countdown.
     */
    public ObservableBoolean getCodeEnable = new ObservableBoolean(false);

    public ObservableBoolean sureBtnEnable = new ObservableBoolean(false);

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> verifyCode = new ObservableField<>("");
    /**
     * Shows the send prompt when idle and the remaining seconds during a countdown. countTime
     * restores the prompt when the count reaches zero.
     */
    public ObservableField<String> codeBtnText = new ObservableField<>(getApplication().getResources().getString(R.string.send_verify_code));

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");


    private SingleLiveEvent<Boolean> seePasswordEvent;
    /**
     * Current password visibility state, starting masked. Each tap flips it and posts the new
     * value.
     */
    private boolean seePassword = false;

    private SingleLiveEvent<Boolean> changePhoneAddEvent;
    /**
     * The selected mode: true means phone plus code, false means account plus password. Both
     * checkInputState and add read it.
     */
    private boolean isPhoneAdd = true;

    /**
     * The current countdown subscription, or null before the first one. checkInputState checks it
     * so the code button stays disabled while a countdown is running.
     */
    private Disposable timeCountDisposable;

    private SingleLiveEvent<Void> backToChooseEvent;

    /**
     * Set by init from the launch extra. It decides the navigation after a successful find or
     * bind.
     */
    private boolean fromChoose = false;

    public BindingCommand onPhoneAddClick = new BindingCommand(() -> changePhoneAdd(true));
    public BindingCommand onAccountAddClick = new BindingCommand(() -> changePhoneAdd(false));

    public BindingCommand onSeePasswordClick = new BindingCommand(() -> {
        seePassword = !seePassword;
        getSeePasswordEvent().postValue(seePassword);
    });

    public BindingCommand onDelPhoneClick = new BindingCommand(() -> phone.set(""));
    public BindingCommand onDelCodeClick = new BindingCommand(() -> verifyCode.set(""));
    public BindingCommand onDelUserNameClick = new BindingCommand(() -> userName.set(""));

    /**
     * A number that fails StringUtils.isMobile gets a toast and no request is sent. A valid number
     * requests a code with an empty captcha.
     */
    public BindingCommand onGetCodeClick = new BindingCommand(() -> {
        StatUtil.onStatEvent(LFPCache.getContext(), "person_add_get_code");
        if(!StringUtils.isMobile(phone.get())) {
            this.postShowToastEvent(getApplication().getResources().getString(R.string.phone_wrong));
            return;
        }
        getCode("");
    });

    public BindingCommand onSureClick = new BindingCommand(() -> add());

    public FindStudentTabViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);

    }

    /**
     * Stores whatever createLiveData returns, so later calls pass the stored event back in. The
     * same pattern is used by the two getters below.
     */
    public SingleLiveEvent<Boolean> getSeePasswordEvent(){
        seePasswordEvent = createLiveData(seePasswordEvent);
        return seePasswordEvent;
    }

    public SingleLiveEvent<Boolean> getChangePhoneAddEvent(){
        changePhoneAddEvent = createLiveData(changePhoneAddEvent);
        return changePhoneAddEvent;
    }

    public SingleLiveEvent<Void> getBackToChooseEvent(){
        backToChooseEvent = createLiveData(backToChooseEvent);
        return backToChooseEvent;
    }

    /**
     * This must run before add succeeds for the navigation to follow the launch flag; without it,
     * fromChoose stays false.
     */
    public void init(boolean fromChoose){
        this.fromChoose = fromChoose;
    }

    private void changePhoneAdd(boolean isPhoneAdd){
        // Tapping the tab that is already selected ends here, so no event is posted and nothing is
        // recomputed.
        if(this.isPhoneAdd == isPhoneAdd) return;
        this.isPhoneAdd = isPhoneAdd;
        getChangePhoneAddEvent().postValue(isPhoneAdd);
        phoneAddVisibility.set(isPhoneAdd? View.VISIBLE: View.GONE);
        accountAddVisibility.set(isPhoneAdd? View.GONE: View.VISIBLE);
        // State is rechecked because the confirm button depends on different fields in each mode.
        // For example, switching to account mode with an empty password turns confirm off.
        checkInputState();
    }

    /**
     * In phone mode, each non-empty field shows its clear icon, and confirm needs both phone and
     * code. For example, a filled phone with an empty code enables the code button (when no
     * countdown is running) but not confirm. In account mode only the username clear icon and
     * confirm are updated, and confirm needs both username and password. The phone-mode values
     * keep their last state.
     */
    private void checkInputState(){
        if(isPhoneAdd){
            deletePhoneVisibility.set(TextUtils.isEmpty(phone.get()) ? View.GONE : View.VISIBLE);
            deleteCodeVisibility.set(TextUtils.isEmpty(verifyCode.get()) ? View.GONE : View.VISIBLE);
            getCodeEnable.set(!TextUtils.isEmpty(phone.get()) && (timeCountDisposable == null || timeCountDisposable.isDisposed()));
            sureBtnEnable.set(!(TextUtils.isEmpty(phone.get()) || TextUtils.isEmpty(verifyCode.get())));
        }else{
            deleteUserNameVisibility.set(TextUtils.isEmpty(userName.get()) ? View.GONE : View.VISIBLE);
            sureBtnEnable.set(!(TextUtils.isEmpty(userName.get()) || TextUtils.isEmpty(password.get())));
        }
    }

    /**
     * Ignores the Editable and rechecks every field, so one handler can serve all the inputs.
     */
    public void afterTextChanged(Editable e){
        checkInputState();
    }

    /**
     * captchaCode is empty on the first request and holds the user's answer when the request is
     * resent after a captcha. The phone number is read at call time.
     */
    public void getCode(String captchaCode){
        SmsCodeRequest request = new SmsCodeRequest(phone.get(),
                6,
                captchaCode, Utils.getVersionName(getApplication()));

        model.getCode(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        postShowToastEvent(getApplication().getResources().getString(R.string.verify_code_sended));
                        // The 60-second lock on the code button starts only after the server
                        // accepts the request.
                        countTime(60);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the transparent loading view first, because the captcha branch
                        // skips super.onError.
                        postShowTransLoadingViewEvent(false);
                        if(e instanceof ApiException){
                            int errorCode = ((ApiException) e).getErrorCode();
                            String message = e.getMessage();
                            // On this error code, CaptchaCodeActivity opens with the phone and the
                            // server message instead of the error being shown. Every other error,
                            // API or not, goes to the base handler.
                            if(errorCode == 600533){
                                //需要输入验证码重试
                                CaptchaCodeActivity.start(FindStudentTabViewModel.this, phone.get(), message);
                            }else{
                                super.onError(e);
                            }
                        }else{
                            super.onError(e);
                        }
                    }
                });
    }

    private void add(){
        // Which call runs depends on the mode that is active when confirm is tapped.
        if(isPhoneAdd){
            getBindableUsers();
        }else{
            bindByAccount();
        }
    }

    private void getBindableUsers(){
        BindableUserRequest request = new BindableUserRequest(phone.get(), verifyCode.get());
        model.getBindableUsers(Utils.createRequestBody(request))
                .compose(RxUtil.applySchedulers())
                .map(response -> response.getData() != null ? response.getData() : new ArrayList<BusinessUser>())
                .subscribe(new BaseObserver<List<BusinessUser>>(this, true) {
                    @Override
                    public void onNext(List<BusinessUser> businessUsers) {
                        super.onNext(businessUsers);
                        Logger.d(JsonParser.toJson(businessUsers));
                        onFindSuccess(businessUsers);
                    }
                });
    }

    /**
     * When at least one user is found, the list, the launch flag, the phone and the code are
     * passed on to StudentBindActivity. The list is cast to Serializable, so the list the response
     * holds has to implement it.
     */
    private void onFindSuccess(List<BusinessUser> businessUsers){
        if(businessUsers != null && !businessUsers.isEmpty()){
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_KEY_BUSINESS_USERS", (Serializable) businessUsers);
            bundle.putBoolean("EXTRA_KEY_ADD_BIND_FROM_CHOOSE", fromChoose);
            bundle.putString("EXTRA_KEY_BIND_PHONE", phone.get());
            bundle.putString("EXTRA_KEY_BIND_CODE", verifyCode.get());
            postStartActivityEvent(StudentBindActivity.class, bundle);

            // Outside the chooser flow this screen closes behind StudentBindActivity. When opened
            // from the chooser, it stays open.
            if(!fromChoose){
                postFinishActivityEvent();
            }
        }else{
            postShowToastEvent(getApplication().getResources().getString(R.string.no_phone_bind_student));
        }
    }

    private void bindByAccount(){
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName.get());
        params.put("password", password.get());
        // New bindings are always sent with is_default set to false.
        params.put("is_default", false);

        model.bindUsers(Utils.createRequestBody(params))
                .compose(RxUtil.applySchedulers())
                .subscribe(new BaseObserver<BaseResponse>(this, true) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Called before either navigation branch, so it runs whichever way the
                        // screen is left.
                        model.updateLocalUserBindList(true);
                        // From the chooser, the activity goes back to ChooseBindActivity.
                        // Otherwise an EventMsg built with 3 is posted on the default EventBus and
                        // this screen finishes.
                        if(fromChoose){
                            getBackToChooseEvent().call();
                        }else{
                            EventBus.getDefault().post(new EventMsg<>(3));
                            postFinishActivityEvent();
                        }
                    }
                });
    }

    /**
     * interval emits 0 at once and then one count per second, and mapping to timeLimit minus count
     * turns 60 into the labels 60, 59 and so on, reaching 0 after sixty seconds. doOnSubscribe
     * disables the button and shows the full time before the first tick arrives.
     */
    private void countTime(int timeLimit){
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(disposable -> {
                    getCodeEnable.set(false);
                    codeBtnText.set(timeLimit + "秒");
                }).map(count -> (int) (timeLimit - count))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Saved so that checkInputState and cancelCount can tell whether a
                        // countdown is running. It is also handed to addSubscribe.
                        timeCountDisposable = disposable;
                        addSubscribe(disposable);
                    }

                    @Override
                    public void onNext(Integer count) {
                        codeBtnText.set(count + "秒");
                        if(count == 0){
                            // Disposed before the button is re-enabled, so a later checkInputState
                            // sees no running countdown and keeps the button enabled.
                            cancelCount();
                            codeBtnText.set(getApplication().getResources().getString(R.string.send_verify_code));
                            getCodeEnable.set(true);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing when no countdown has started or the last one is already disposed.
     */
    public void cancelCount(){
        if(timeCountDisposable != null && !timeCountDisposable.isDisposed()) timeCountDisposable.dispose();
    }
}
