/*
 * View model for the About screen: it exposes the icon, name, labels and version text that the
 * layout binds to, plus four click commands that each post an activity-start event. Three commands
 * open a web page in XgjWebActivity, passing its URL under the H5_URL key; the fourth opens
 * AboutDetailActivity. init must run, as AboutActivity.initData does, before the fields hold
 * anything but their initial values.
 */
package com.daldalio.linkforparents.ui.about;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.constants.Constants;
import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.xgjframe.baidustat.StatUtil;
import com.daldalio.common.mvvm.base.BaseViewModel;
import com.daldalio.xgjframe.binding.command.BindingCommand;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.util.Utils;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

/**
 * {@link AboutActivity} 对应的 ViewModel
 */
public class AboutViewModel extends BaseViewModel {
    /**
     * Defaults to the launcher icon until init sets the customized icon.
     */
    public ObservableInt appIconResId = new ObservableInt(R.mipmap.ic_launcher);
    public ObservableField<String> versionInfo = new ObservableField<>("");
    public ObservableField<String> appName = new ObservableField<>("");
    public ObservableField<String> introductionLabel = new ObservableField<>("");
    public ObservableField<String> contactServiceLabel = new ObservableField<>("");

    // 用户信息
    public BindingCommand onUserInformationClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // XgjWebActivity reads the page address from the H5_URL extra.
        bundle.putString("H5_URL", "https://cdn01.vendor.example/uploads/mobile/app/agreement/Protocal.html");
        postStartActivityEvent(XgjWebActivity.class, bundle);
    });

    // 服务隐私信息
    public BindingCommand onServiceInformationClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // The privacy page address comes from Constants rather than a literal here.
        bundle.putString("H5_URL", Constants.PRIVACY_POLICY_URL);
        postStartActivityEvent(XgjWebActivity.class, bundle);
    });

    // 详细介绍
    public BindingCommand onDetailClick = new BindingCommand(() -> {
        // The detail screen needs no extras; the stat event about_introduce is recorded after the
        // start event is posted.
        postStartActivityEvent(AboutDetailActivity.class, null);
        //统计 about
        StatUtil.onStatEvent(LFPCache.getContext(), "about_introduce");
    });

    // 联系客服
    public BindingCommand onContactServiceClick = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // The support chat page takes its channel and app type as fixed query parameters.
        bundle.putString("H5_URL", "https://support.vendor.example/chat/h5/v6/index.html?sysnum=SOBOT_SYSNUM_PLACEHOLDER&channelid=14&appType=0");
        postStartActivityEvent(XgjWebActivity.class, bundle);
    });

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }

    public void init() {
        String versionName = Utils.getVersionName(LFPCache.getContext());
        // All fields are set only when the version name is non-empty; otherwise the icon stays the
        // launcher default and the texts stay empty.
        if (!TextUtils.isEmpty(versionName)) {
            appIconResId.set(CustomizeManager.getCustomizeAppIconRes());
            appName.set(CustomizeManager.getCustomizeAppName());
            // The label is the app name followed by the introduce string resource.
            introductionLabel.set(CustomizeManager.getCustomizeAppName() + getApplication().getString(R.string.introduce));
            contactServiceLabel.set(getApplication().getString(R.string.contact_service));
            // Version name is appended directly, so version 2.3.1 shows as the cur_version text
            // followed by 2.3.1.
            versionInfo.set(getApplication().getString(R.string.cur_version) + versionName);
        }
    }
}
