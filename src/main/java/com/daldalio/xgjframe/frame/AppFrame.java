/*
 * Process-wide singleton that starts third-party services (X5 web core, WeChat API, Baidu
 * statistics) and keeps their state: the WeChat API handle, the X5 ready flag, a statistics label
 * and the current FrameOptions. Init methods return the shared instance, so calls can be chained
 * after getInstance(). X5 readiness is known only once its callback fires. Options fetched by
 * asyncInitOptions replace the stored ones only when their callback runs; until then getOptions
 * returns a default FrameOptions.
 */
package com.daldalio.xgjframe.frame;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.daldalio.xgjframe.frame.options.FrameOptionUtils;
import com.daldalio.xgjframe.frame.options.FrameOptions;
import com.daldalio.xgjframe.frame.options.OptionResultCallback;

import java.util.HashMap;

public class AppFrame {

    private static AppFrame appFrame;

    private AppFrame() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AppFrame getInstance() {
        if (appFrame == null) {
            appFrame = new AppFrame();
        }
        return appFrame;
    }

    /**
     * init X5
     */
    public AppFrame initX5(Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("xgjframe", " x5 初始结果 " + b);
                // Set from the X5 callback, so isX5Inited reads false until the callback arrives,
                // or stays false if initialisation reported failure.
                x5Inited = b;
            }
        };
        QbSdk.initX5Environment(context.getApplicationContext(), cb);
        return appFrame;
    }

    private IWXAPI api;

    /**
     * init WeiXin
     */
    public AppFrame initWeixin(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
        return appFrame;
    }

    /**
     * Returns null until initWeixin has run.
     */
    public IWXAPI getApi() {
        return api;
    }

    /**
     * x5 state
     */
    private boolean x5Inited = false;

    public boolean isX5Inited() {
        return x5Inited;
    }

    public void setX5Inited(boolean x5Inited) {
        this.x5Inited = x5Inited;
    }


    /**
     * init baidu stat
     */
    public AppFrame initBaiduStat(Context context) {
        StatService.start(context.getApplicationContext());
        return appFrame;
    }

    /**
     * stat mark
     */
    private String statLabel;

    public String getStatLabel() {
        return statLabel;
    }

    public AppFrame setStatLabel(String statLabel) {
        this.statLabel = statLabel;
        return appFrame;
    }

    /**
     * frame options
     */
    private FrameOptions options;

    public AppFrame initOptions(FrameOptions options) {
        this.options = options;
        return appFrame;
    }

    public FrameOptions getOptions() {
        if (options == null) {
            // Creates a default object lazily, so callers never get null, including after
            // initOptions(null); a later initOptions or asyncInitOptions result replaces it.
            options = new FrameOptions();
        }
        return options;
    }

    public void asyncInitOptions(int mode) {
        // The mode is passed unchanged to FrameOptionUtils; the returned options are stored
        // through initOptions only when the callback fires.
        FrameOptionUtils.getClientOptions(mode, new OptionResultCallback() {
            @Override
            public void onResult(@NonNull FrameOptions options) {
                AppFrame.this.initOptions(options);
            }
        });
    }

}
