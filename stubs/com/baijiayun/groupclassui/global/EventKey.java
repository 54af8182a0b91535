/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): the
 * keys of the interactive room's in-screen event subjects (IRouter.getSubjectByKey). */
package com.baijiayun.groupclassui.global;

public enum EventKey {
    /** 打开聊天（Boolean） */
    DisplayChat,
    /** 视频窗口移动（LPPlayerViewUpdateModel.PlayerPosition） */
    MoveVideoWindow,
    /** 关闭媒体课件播放窗口（Boolean） */
    closeMediaPlayerWindow
}
