/*
 * Backs the settings screen. Each bound command records a statistics event and either starts a
 * screen or raises a one-shot event that the activity turns into a dialog. Confirmed actions come
 * back as calls to clearCache and loginOut. A version tap comes back as getVersionInfo, which
 * compares server and installed version codes. The observable labels for cache size, version and
 * about are set by setData and refreshed after clearing, and the event fields start null until
 * their getters create them.
 */
package com.daldalio.linkforparents.ui.settings;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.daldalio.linkforparents.base.BaseDataViewModel;
import com.daldalio.linkforparents.data.AppRepository;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.linkforparents.entity.VersionInfo;
import com.daldalio.linkforparents.ui.about.AboutActivity;
import com.daldalio.linkforparents.ui.login.LogoutHelper;
import com.daldalio.linkforparents.ui.password.UpdatePasswordActivity;
import com.daldalio.linkforparents.utils.DataCleanManager;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.xgjframe.base.BaseObserver;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.event.SingleLiveEvent;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

public class SettingsViewModel extends BaseDataViewModel<AppRepository> {

    /**
     * Placeholder text shown until setCacheSize measures the real cache.
     */
    public ObservableField<String> cacheSizeText = new ObservableField<>("0.0KB");
    public ObservableField<String> versionName = new ObservableField<>("");
    public ObservableField<String> aboutLabel = new ObservableField<>("");
    private SingleLiveEvent<Void> logoutDialogEvent;
    private SingleLiveEvent<Void> clearCacheDialogEvent;
    private SingleLiveEvent<Void> reLoginEvent;
    private SingleLiveEvent<String> startWebActivityEvent;
    private SingleLiveEvent<Void> checkVersionEvent;
    private SingleLiveEvent<VersionInfo> versionInfoEvent;

    public SettingsViewModel(@NonNull Application application, AppRepository model) {
        super(application, model);

        // The command fields below have no initializers, so the values assigned here in the
        // constructor are what the binding sees.
        onUpdatePasswordCommand = new BindingCommand<>(() -> {
            postStartActivityEvent(UpdatePasswordActivity.class, null);
            //修改密码点击百度统计
            StatUtil.onStatEvent(LFPCache.getContext(), "mine_setting_change_password");
        });

        // Only opens the confirmation dialog; the actual clearing waits for the user's
        // confirmation. Two separate statistics events are logged per tap.
        onClearCacheCommand = new BindingCommand<>(() -> {
            getClearCacheDialogEvent().call();
            //清除缓存点击百度统计
            StatUtil.onStatEvent(LFPCache.getContext(), "mine_setting_clear_cache");
            StatUtil.onStatEvent(LFPCache.getContext(), "setting_clear_cache");

        });
        onAboutCommand = new BindingCommand<>(() -> {
            postStartActivityEvent(AboutActivity.class, null);
            //关于点击百度统计
            StatUtil.onStatEvent(LFPCache.getContext(), "setting_about");
        });

        // Unlike the other navigation commands, this one records no statistics event.
        moreSettingsCommand = new BindingCommand<>(() -> {
            postStartActivityEvent(MoreSettingsActivity.class, null);
        });

        // Opens the feedback page in the web activity as a POST, passing the URL, the POST flag
        // and the form body under these bundle keys.
        feedbackCommand = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("H5_URL", "https://support.qq.com/product/YOUR_PRODUCT_ID");
            bundle.putBoolean("IS_POST", true);
            User user = model.getUser();
            // The open id puts a fixed prefix before the user's business id, e.g. business id 42
            // gives xgj_ssx_42.
            String openId = "xgj_ssx_" + user.getBusinessUserId();
            // Form body: nickname, avatar and openid joined with & in that order, values
            // percent-encoded.
            bundle.putString("POST_DATA", "nickname=" + Uri.encode(user.getNickname()) + "&avatar=" + Uri.encode(user.getAvatar()) + "&openid=" + Uri.encode(openId));
            postStartActivityEvent(XgjWebActivity.class, bundle);
        });

        onLogoutCommand = new BindingCommand<>(() -> {
            // Like the clear-cache command, this only raises the confirmation dialog; loginOut
            // runs after the user confirms.
            getLogoutDialogEvent().call();
            StatUtil.onStatEvent(LFPCache.getContext(), "mine_setting_exit");
        });

        onVersionClickCommand = new BindingCommand<>(() -> {
            // The activity answers by calling getVersionInfo with loading shown.
            getCheckVersionEvent().call();
            StatUtil.onStatEvent(LFPCache.getContext(), "mine_version");
        });
    }

    public BindingCommand onUpdatePasswordCommand;
    public BindingCommand onClearCacheCommand;
    public BindingCommand onAboutCommand;
    public BindingCommand moreSettingsCommand;
    public BindingCommand feedbackCommand;

    /**
     * 退出登录
     **/
    public BindingCommand onLogoutCommand;
    public BindingCommand onVersionClickCommand;

    public SingleLiveEvent<Void> getLogoutDialogEvent() {
        return logoutDialogEvent = createLiveData(logoutDialogEvent);
    }

    public SingleLiveEvent<Void> getClearCacheDialogEvent() {
        return clearCacheDialogEvent = createLiveData(clearCacheDialogEvent);
    }

    public SingleLiveEvent<Void> getReLoginEvent() {
        return reLoginEvent = createLiveData(reLoginEvent);
    }

    public SingleLiveEvent<String> getStartWebActivityEvent() {
        return startWebActivityEvent = createLiveData(startWebActivityEvent);
    }

    public SingleLiveEvent<Void> getCheckVersionEvent() {
        return checkVersionEvent = createLiveData(checkVersionEvent);
    }

    public SingleLiveEvent<VersionInfo> getVersionInfoEvent() {
        return versionInfoEvent = createLiveData(versionInfoEvent);
    }

    public void setData() {
        setCacheSize();
        // The label puts a fixed prefix before the installed version name, e.g. version name 1.2.3
        // gives 版本1.2.3.
        versionName.set("版本" + Utils.getVersionName(LFPCache.getContext()));
        aboutLabel.set("关于" + CustomizeManager.getCustomizeAppName());

    }

    public void clearCache() {
        // Clears and refreshes the size at once on the calling thread, then repeats the clear
        // through the subscription's schedulers.
        DataCleanManager.clearAllCache(getApplication());
        setCacheSize();
        addSubscribe(Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DataCleanManager.clearAllCache(getApplication());
                // The callable always returns true, so the toast and size refresh run whenever the
                // background clear does not throw.
                return true;
            }
        }).compose(RxUtil.applySchedulers()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    // The size is measured again after the background clear, so the label reflects
                    // the final state.
                    postShowToastEvent("缓存已清除");
                    setCacheSize();
                }
            }
        }));
    }


    /**
     * Any failure while measuring is caught and printed, and the label keeps its previous text,
     * e.g. the initial 0.0KB.
     */
    private void setCacheSize() {
        try {
            String size = DataCleanManager.getTotalCacheSize(getApplication());
            cacheSizeText.set(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登出
     **/
    public void loginOut() {
        // Local user data and helper state are cleared before the server request, so the local
        // logout holds even if that request fails.
        model.clearUser();
        LogoutHelper.logout();
        model.logout().compose(RxUtil.applySchedulers()).subscribe(new BaseObserver<BaseResponse>(this, true) {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // Re-login is requested on success.
                getReLoginEvent().call();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // It is also requested on error, so the user reaches the login screen either way.
                getReLoginEvent().call();
            }
        });
    }

    /**
     * 获取最新的版本信息
     */
    public void getVersionInfo(boolean showLoading) {
        model.getVersionInfo()
                .compose(RxUtil.applySchedulers())
                .map(BaseResponse::getData)
                .subscribe(new BaseObserver<VersionInfo>(this, showLoading) {
                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        super.onNext(versionInfo);
                        if (versionInfo != null) {
                            // Integer version codes are compared, e.g. installed 12 and server 13
                            // posts the update dialog, while a server code of 12 or lower counts
                            // as up to date.
                            int newVersion = versionInfo.getVersionCode();
                            int oldVersion = Utils.getVersionCode(LFPCache.getContext());
                            if (oldVersion < newVersion) {
                                //显示版本更新提示
                                getVersionInfoEvent().postValue(versionInfo);
                            } else {
                                // When the check runs without loading, nothing is shown if no
                                // newer version exists; only a check with loading shows the
                                // already-latest toast.
                                if (showLoading) {
                                    postShowToastEvent("当前已经是最新版本");
                                }
                            }
                        }
                    }
                });
    }
}
