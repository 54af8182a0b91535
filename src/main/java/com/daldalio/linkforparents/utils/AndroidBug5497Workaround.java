/*
 * Keeps a full-screen page's content above the soft keyboard. On every global layout it measures
 * the visible window bottom and sets the content root's height to it while the keyboard is up, or
 * back to MATCH_PARENT once it is down. The content child is read once, so the call has to come
 * after setContentView.
 */
package com.daldalio.linkforparents.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 全屏（透明状态栏）页面弹出软键盘时adjustResize不生效的问题（Android issue 5497）：
 * 监听内容区域可见高度的变化，把内容布局的高度改为可见高度，使输入框不被键盘遮挡。
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    /**
     * Starts at 0, so the first positive measurement always triggers a resize.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        mChildOfContent = content == null ? null : content.getChildAt(0);
        // 还没有内容布局时不处理
        if (mChildOfContent != null) {
            // The listener holds the only reference to this instance, which keeps it alive after
            // assistActivity discards it.
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious || usableHeightNow <= 0) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
        // A quarter of the root height separates a keyboard from smaller insets. With a root of
        // 2000 and a visible bottom of 1200, the difference is 800 > 500, so the height becomes
        // 1200. A bottom of 1900 gives 100, so MATCH_PARENT.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // 键盘弹出：内容高度缩为可见高度
            params.height = usableHeightSansKeyboard - heightDifference;
        } else {
            // 键盘收起：恢复铺满
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    /**
     * 内容区域可见部分的底部坐标（含状态栏高度，因为页面绘制在状态栏下面）
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
