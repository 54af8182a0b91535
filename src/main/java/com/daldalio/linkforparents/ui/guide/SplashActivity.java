/*
 * Shows the customized app icon and switches the launcher alias to match the customization type.
 * If the user has not yet agreed, it shows the agreement dialog; otherwise it polls until the
 * messaging kit reports that initialization is complete, then routes on. Accepting the dialog
 * calls the app's init, stores the agreement flag and starts the same polling, while cancelling
 * closes the activity. The polling subscription is kept in a field so onDestroy can dispose of it
 * if the activity closes before routing.
 */
package com.daldalio.linkforparents.ui.guide;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.daldalio.linkforparents.LFPApp;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.utils.BindCheckRouteUtils;
import com.daldalio.linkforparents.widget.dialog.AgreementDialog;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.util.ACache;
import com.daldalio.xgjframe.util.RxUtil;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
    /**
     * Holds the interval subscription handed over in onSubscribe; it is disposed on the first
     * successful check or in onDestroy.
     */
    private Disposable disposable;

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public boolean disableStatService() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.icon)).setImageResource(CustomizeManager.getCustomizeAppIconRes());
        // 设置app别名
        checkAppAlisa();
        // When the stored agreement flag is true, the dialog is skipped and polling starts at
        // once; otherwise the dialog decides what happens next.
        if (ACache.get(this).getAsBoolean("CACHE_KEY_AGREEMENT")) {
            checkInitCompletedThenRoute();
        } else {
            showAgreementDialog();
        }
    }

    private void checkInitCompletedThenRoute() {
        // The first check runs at 500 ms and then every 100 ms with no limit. For example, if the
        // kit becomes ready at 750 ms, the ticks at 500, 600 and 700 do nothing and the tick at
        // 800 routes.
        Observable.interval(500, 100, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (IMKit.isInitComplete()) {
                            // Disposing before routing stops further ticks, so routing runs at
                            // most once per polling subscription.
                            disposable.dispose();
                            // 初始化百度统计
                            AppFrame.getInstance().initBaiduStat(SplashActivity.this);
                            routeActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showAgreementDialog() {
        AgreementDialog agreementDialog = new AgreementDialog(this, "agreement");
        agreementDialog.setDialogListener(new AgreementDialog.DialogListener() {
            @Override
            public void clickSure(Object o) {
                // 正式初始化app
                LFPApp.getInstance().init(false);
                // On acceptance, app init, storing the flag and polling run in that order. The
                // flag makes initView skip the dialog when it next reads it.
                ACache.get(SplashActivity.this).put("CACHE_KEY_AGREEMENT", true);
                checkInitCompletedThenRoute();
            }

            @Override
            public void clickCancel(Object o) {
                // Declining closes the splash without calling init or storing the flag.
                finish();
            }
        });
        agreementDialog.show();
    }

    // <editor-fold defaultstate="collapsed" desc="Route Page">
    private void routeActivity() {
        BindCheckRouteUtils bindCheckRouteUtils = new BindCheckRouteUtils(this);
        bindCheckRouteUtils.route();
    }
    // </editor-fold>

    @Override
    protected void onDestroy() {
        // The guard covers a subscription that never started (null while the dialog is still up)
        // and one already disposed after routing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * 检查app别名
     */
    private void checkAppAlisa() {
        // 当前定制类型
        int customizeType = CustomizeManager.getCustomizeType();
        // 获得两个别名的ComponentName
        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        // Both alias names are built from the package name. Type 0 enables the default alias, type
        // 1 enables the other, and any other type disables both; DONT_KILL_APP keeps the process
        // running while the change applies.
        ComponentName componentNameDefault = new ComponentName(context, context.getPackageName() + ".DefaultAlias");
        ComponentName componentNameDaZhi = new ComponentName(context, context.getPackageName() + ".DaZhiAlias");
        packageManager.setComponentEnabledSetting(componentNameDefault,
                customizeType == 0 ?
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(componentNameDaZhi,
                customizeType == 1 ?
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
