/*
 * Decides which screen follows startup or login, then finishes the calling activity. route checks
 * the cache in order: if the guide was not yet seen it opens the guide, and if no user is cached
 * it opens login. Otherwise checkBind branches on the user's binding state. A bound user goes to
 * the main screen, directly when coming from login and otherwise after fetching fresh user
 * details. A user with a bind list goes to the bind chooser, and any other user triggers a server
 * request for bindable students. A failed request still routes onward, without data.
 */
package com.daldalio.linkforparents.utils;

import android.app.Activity;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.entity.BusinessUser;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.api.request.BindableUserRequest;
import com.daldalio.linkforparents.entity.api.response.UserInfoResponse;
import com.daldalio.linkforparents.ui.bind.ChooseBindActivity;
import com.daldalio.linkforparents.ui.bind.StudentBindActivity;
import com.daldalio.linkforparents.ui.guide.GuideActivity;
import com.daldalio.linkforparents.ui.guide.SplashActivity;
import com.daldalio.linkforparents.ui.login.PhoneCodeLoginActivity;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.JsonParser;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

/**
 * 是否绑定路由工具类
 */

public class BindCheckRouteUtils {

    private Activity activity;
    /**
     * When true, a bound user goes to the main screen without the user-detail request, so no user
     * info is saved and no refresh-token model is rebuilt.
     */
    private boolean fromLogin;

    public BindCheckRouteUtils(Activity activity) {
        this(activity, false);
    }

    public BindCheckRouteUtils(Activity activity, boolean fromLogin) {
        this.activity = activity;
        this.fromLogin = fromLogin;
    }

    /**
     * 绑定逻辑检查  并根据结果进行路由转发
     */
    public void route() {
        // Checked before the cached user, so a first run reaches the guide even if a user is
        // already cached.
        if (!ACache.get(activity).getAsBoolean("CACHE_KEY_GUIDE_INIT")) {
            activity.startActivity(new Intent(activity, GuideActivity.class));
            activity.finish();
            return;
        }

        User user = (User) ACache.get(activity).getAsObject("CACHE_KEY_USER");
        if (user == null) {
            activity.startActivity(new Intent(activity, PhoneCodeLoginActivity.class));
            activity.finish();
            return;
        }

        // Reached only when the guide has been seen and a user is cached.
        checkBind(user);
    }

    /**
     * 检查是否绑定
     *
     * @param user 用户信息
     */
    private void checkBind(User user) {
        // isHasBind is tested before isHasBindList, so a bound user with a bind list still goes to
        // the main screen.
        if (user.isHasBind()) {
            if (fromLogin) {
                routeMainActivity(null);
            } else {
                getUserDetail();
            }
        } else if (user.isHasBindList()) {
            activity.startActivity(new Intent(activity, ChooseBindActivity.class));
            activity.finish();
        } else {
            checkBindableUsers();
        }
    }

    /**
     * =========================================检查绑定逻辑=========================================
     */

    private void checkBindableUsers() {
        // Hidden again in both onNext and onError, so the loader never outlives the request's
        // result.
        showTransLoadingView(true);

        BindableUserRequest bindableUserRequest = new BindableUserRequest();
        Logger.d(JsonParser.toJson(bindableUserRequest));
        // map unwraps the response data; a failed request, or missing data rejected by RxJava's
        // map, reaches onError and routes with null, which opens the bind chooser.
        AppRepository.getInstance(activity)
                .getBindableUsers(Utils.createRequestBody(bindableUserRequest))
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new Observer<List<BusinessUser>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BusinessUser> businessUsers) {
                        showTransLoadingView(false);
                        routeBindActivity(businessUsers);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showTransLoadingView(false);
                        // Null makes routeBindActivity open the bind chooser.
                        routeBindActivity(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * =========================================获取用户详情=========================================
     */

    private void getUserDetail() {
        showTransLoadingView(true);

        // On failure the user still reaches the main screen, only without refreshed user info.
        AppRepository.getInstance(activity)
                .getUserDetail()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        showTransLoadingView(false);
                        routeMainActivity(userInfoResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showTransLoadingView(false);
                        routeMainActivity(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * =========================================路由=========================================
     */

    private void routeMainActivity(UserInfoResponse userInfoResponse) {
        // Only fresh details are saved; RefreshTokenUtil then reads the cached user and access
        // token, so it runs after the save.
        if (userInfoResponse != null) {
            //更新家长信息
            AppRepository.getInstance(activity).saveUserInfo(userInfoResponse);
            //缓存中的refreshTokenModel
            RefreshTokenUtil.setRefreshTokenModel();
        }
        // CLEAR_TOP removes activities above an existing main screen in the task instead of
        // stacking a second copy on top of them.
        activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    private void routeBindActivity(List<BusinessUser> users) {
        // A non-empty list opens the student bind screen with the list and two true flags; null or
        // empty opens the chooser, and the caller is finished after either branch.
        if (users != null && !users.isEmpty()) {
            //可选绑定学生列表非空，跳转至绑定学生页面
            Intent intent = new Intent();
            intent.setClass(activity, StudentBindActivity.class);
            // Passed as Serializable, so the list implementation and every BusinessUser in it must
            // be serializable or the intent cannot carry them.
            intent.putExtra("EXTRA_KEY_BUSINESS_USERS", (Serializable) users);
            intent.putExtra("EXTRA_KEY_ADD_BIND_FROM_DEFAULT_PHONE", true);
            intent.putExtra("EXTRA_KEY_ADD_BIND_FROM_CHOOSE", true);
            activity.startActivity(intent);
        } else {
            //可选绑定学生列表为空，跳转至选择绑定页面
            activity.startActivity(new Intent(activity, ChooseBindActivity.class));
            activity.finish();
        }
        activity.finish();
    }

    /**
     * =========================================私有方法=========================================
     */

    private void showTransLoadingView(boolean isShow) {
        if (activity != null) {
            // The splash screen and activities not derived from BaseActivity get no loader; a null
            // activity is ignored.
            if (activity instanceof BaseActivity && !(activity instanceof SplashActivity)) {
                ((BaseActivity) activity).showTransLoadingView(isShow);
            }
        }
    }

}
