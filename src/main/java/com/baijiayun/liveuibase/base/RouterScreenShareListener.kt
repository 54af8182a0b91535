/*
 * Reacts to screen-share state changes and stop requests from ScreenShareHelper for a live room
 * activity. On start, a presenter user asks the room to switch between PPT and video; on stop or
 * error, a presenter switches back, an end while the app is in the background is posted through
 * the router view model, and the camera is detached again if it was off before sharing. A stop
 * request opens a confirmation dialog whose confirm button stops screen capture and whose cancel
 * button only dismisses it.
 */
package com.baijiayun.liveuibase.base

import android.view.Window
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.utils.CommonUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

/**
 * 共享屏幕
 */
class RouterScreenShareListener(private val model: RouterViewModel,
                                private val activity: LiveRoomActivity) : ScreenShareHelper.ScreenShareListener {
    // 屏幕共享状态变更
    override fun onScreenShareState(state: LPConstants.LPScreenShareState) {
        if (state == LPConstants.LPScreenShareState.START) {
            if (model.liveRoom.speakQueueVM.isPresenterUser(model.liveRoom.currentUser)) {
                model.liveRoom.requestPPTVideoSwitch(true) // 通过共享屏幕开始快速切换PPT和视频
            }
        } else if (state == LPConstants.LPScreenShareState.STOP || state == LPConstants.LPScreenShareState.ERROR) {
            if (model.liveRoom.speakQueueVM.isPresenterUser(model.liveRoom.currentUser)) {
                model.liveRoom.requestPPTVideoSwitch(false)
            }
            // Only when the app is not in the foreground is the end posted to
            // screenShareEndBackstage.
            if (!CommonUtils.isAppForeground(activity)) {
                activity.routerViewModel.screenShareEndBackstage.value = Unit
            }
            // Restores the camera state from before sharing: if it was off then, local video is
            // detached.
            if (!activity.isVideoOnBeforeScreenShare) { // 关掉摄像头
                activity.routerViewModel.actionAttachLocalVideo.value = false
            }
        }
    }

    // 停止屏幕共享
    override fun onScreenShareStop() {
        val dialogBuilder = ThemeMaterialDialogBuilder(activity)
                .title(R.string.bjy_base_screen_share_stop_title)
                .positiveText(R.string.base_confirm)
                .negativeText(R.string.base_cancel)
        val dialog: MaterialDialog = dialogBuilder.onPositive { dialog, _ ->
            activity.screenShareHelper?.stopScreenCapture()
            dialog.dismiss()
        }.onNegative { dialog, _ -> dialog.dismiss() }.build()
        val dialogWindow: Window? = dialog.window
        // A dim amount of 1f makes the area behind the dialog fully dark.
        if (dialogWindow != null) {
            dialogWindow.setDimAmount(1f)
        }
        dialog.show()
    }
}
