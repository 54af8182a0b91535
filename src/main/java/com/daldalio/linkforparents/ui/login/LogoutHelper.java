/*
 * Logs the user out: it cancels all video compression tasks, clears the app badge and the
 * notifications, logs out of IMKit and then clears LFPCache, in that order.
 */
package com.daldalio.linkforparents.ui.login;

import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.utils.NotificationUtil;
import com.daldalio.xgjframe.imkit.api.IMKit;
import com.daldalio.xgjframe.silicompressor.VideoCompressManager;
import com.daldalio.xgjframe.util.badge.BadgeUtil;

/**
 * 登出
 */
public class LogoutHelper {
  /**
   * 登出操作
   */
  public static void logout() {
    VideoCompressManager.getInstance(IMKit.getContext()).cancelTaskAll();
    // 清除badge
    BadgeUtil.removeBadgeCount(IMKit.getContext());
    // 清空通知栏
    NotificationUtil.cancelAll(IMKit.getContext());
    IMKit.logout();
    // 清缓存
    LFPCache.clear();
  }

}
