/*
 * Chooses between the default and the customized branding from the logged-in user's company id,
 * then answers icon and app-name queries from that choice. init must run first; until then, and
 * for any company id outside the fixed set, callers get the default icon and name.
 */
package com.daldalio.xgjframe.util.customize;

import android.content.Context;

import com.daldalio.xgjframe.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 机构定制：登录用户所属机构为定制机构时，使用定制的应用名与图标（桌面图标由SplashActivity切换别名DaZhiAlias）。
 * 0为默认（师生信），1为DaZhi定制。
 */
public class CustomizeManager {

    public static final int CUSTOMIZE_TYPE_DEFAULT = 0;
    public static final int CUSTOMIZE_TYPE_DA_ZHI = 1;

    private static final String DEFAULT_APP_NAME = "师生信";

    /**
     * 定制机构（这两个机构的设置页与主界面也不显示版本更新）
     */
    private static final Set<String> DA_ZHI_COMPANY_IDS = new HashSet<>(Arrays.asList(
            "a995542a-ff3a-476b-89b6-78ccb3b8ff5e",
            "95832876-9144-4b8a-90f5-e88fe73954d6"));

    /**
     * The application context is kept so this static field does not hold an Activity; it is used
     * only to read the customized name string.
     */
    private static Context context;
    private static int customizeType = CUSTOMIZE_TYPE_DEFAULT;

    /**
     * 按登录用户的机构确定定制类型，未登录时companyId为空（默认）
     */
    public static void init(Context ctx, String companyId) {
        context = ctx.getApplicationContext();
        // A null or unlisted id selects the default, so calling init again with null resets the
        // type.
        customizeType = companyId != null && DA_ZHI_COMPANY_IDS.contains(companyId) ? CUSTOMIZE_TYPE_DA_ZHI : CUSTOMIZE_TYPE_DEFAULT;
    }

    public static int getCustomizeType() {
        return customizeType;
    }

    public static int getCustomizeAppIconRes() {
        return customizeType == CUSTOMIZE_TYPE_DA_ZHI ? R.drawable.ic_launcher_dazhi : R.mipmap.ic_launcher;
    }

    public static String getCustomizeAppName() {
        // The customized type is only set inside init, which also sets context, so the null check
        // only matters before init.
        if (customizeType == CUSTOMIZE_TYPE_DA_ZHI && context != null) {
            return context.getString(R.string.customize_app_name_dazhi);
        }
        return DEFAULT_APP_NAME;
    }
}
