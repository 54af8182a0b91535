/*
 * Keeps screen size and density in public static fields. The static block fills them from the
 * system display metrics, so they hold values even before init, and init refreshes them from the
 * app's resources.
 */
package com.daldalio.xgjframe.imkit.common.util.sys;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸。静态值先取系统的显示参数，IMKit.init 时用应用的 Context 重新计算
 */
public class ScreenUtil {

    private static final float DIALOG_WIDTH_RATIO = 0.85f;

    public static int screenWidth;
    public static int screenHeight;
    public static int screenMin;
    public static float density;

    static {
        update(Resources.getSystem().getDisplayMetrics());
    }

    public static void init(Context context) {
        update(context.getResources().getDisplayMetrics());
    }

    private static void update(DisplayMetrics dm) {
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenMin = Math.min(screenWidth, screenHeight);
        density = dm.density;
    }

    public static int dip2px(float dipValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 1.5 gives 37.5
        // + 0.5 = 38px.
        return (int) (dipValue * density + 0.5f);
    }

    /**
     * 状态栏高度（像素），取不到时按25dp计
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return dip2px(25);
    }

    /**
     * 对话框宽度：屏幕短边的85%
     */
    public static int getDialogWidth() {
        // Uses the shorter side so the width is the same in portrait and landscape; a screenMin of
        // 1080 gives 918.
        return (int) (screenMin * DIALOG_WIDTH_RATIO);
    }
}
