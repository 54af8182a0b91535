/*
 * Opens a live classroom for a LiveRoomData after making sure record-audio, camera and
 * write-storage permissions are held. If all three are granted, enterLiveRoom enters at once.
 * Otherwise it shows an explanation dialog, requests the permissions through RxPermissions from
 * that dialog's listener, and enters whether or not they are granted, with a warning toast on
 * denial. enter chooses the route from the channel: channel 0 uses the com.baijiayun SDK with
 * either the interactive class UI or the standard live UI. Channel 1 opens a full-screen web page
 * when a speed-live URL is set, and otherwise launches the Agora edu SDK. Each SDK route checks
 * its required fields first and stops with a toast, and any other channel value does nothing.
 */
package com.daldalio.linkforparents.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.daldalio.linkforparents.entity.LiveRoomData;
import com.daldalio.xgjframe.base.rxpermission.RxPermissions;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.util.AlterDialogUtil;

import io.agora.edu.launch.AgoraEduEvent;
import io.agora.edu.launch.AgoraEduLaunchConfig;
import io.agora.edu.launch.AgoraEduRoleType;
import io.agora.edu.launch.AgoraEduSDK;
import io.agora.edu.launch.AgoraEduSDKConfig;

/**
 * @description 提供直播间调用能力
 */
public class LiveRoomHelper {


    /**
     * A null room data stops here with a toast. The activity must be a FragmentActivity because
     * RxPermissions is built from it.
     */
    public static void enterLiveRoom(FragmentActivity activity, LiveRoomData liveRoomData){
        if(liveRoomData == null){
            showToast(activity,"参数错误，进入直播间失败");
            return;
        }
        // If any one of the three permissions is missing, all three are requested again below.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            enter(activity,liveRoomData);
        }
        //没有权限
        else {
            String appName = AlterDialogUtil.getAppName(activity);
            //提示权限副本
            AlterDialogUtil.showAlterDialog(activity,
                    "【" + appName + "】将申请获取相机使用权限、麦克风使用权限和文件存储权限,用以录制和暂存视频流,是否允许【" + appName + "】申请获取相机使用权限、麦克风使用权限和文件存储权限?",
                    new DialogInterface.OnClickListener() {
                        // Entry continues only from this listener, so the room opens only after
                        // the dialog fires it.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //申请麦克风、相机和存储权限
                            new RxPermissions(activity)
                                    .request(Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            )
                                    .subscribe(granted -> {
                                        // Denial still enters, so the class runs with reduced
                                        // features rather than being blocked.
                                        if(granted){
                                            enter(activity,liveRoomData);
                                        }
                                        else {
                                            showToast(activity,"权限不足，部分功能无法正常使用");
                                            enter(activity,liveRoomData);
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Assumes non-null room data, which enterLiveRoom checks before calling this.
     */
    private static void enter(FragmentActivity activity, LiveRoomData liveRoomData){
        // Channel 0 needs environment prefix, nickname, user number, a positive room id and a
        // sign; avatar is passed through unchecked.
        if(liveRoomData.getChannel() == 0){
            //baijia
            if (TextUtils.isEmpty(liveRoomData.getEnvironmentPrefix()) || TextUtils.isEmpty(liveRoomData.getNickName()) || TextUtils.isEmpty(liveRoomData.getUserNumber()) || liveRoomData.getRoomId() <= 0 || TextUtils.isEmpty(liveRoomData.getSign())) {
                showToast(activity,"参数错误，无法进入直播间");
                return;
            }
            // Static SDK field, set before entering so the room connects to this room's
            // environment; it stays set for later entries.
            LiveSDK.customEnvironmentPrefix = liveRoomData.getEnvironmentPrefix();
            // Both branches build the same student user model; only the room UI that opens
            // differs.
            if (liveRoomData.isInteractiveClass()) {
                LPUserModel userModel = new LPUserModel(liveRoomData.getNickName(), liveRoomData.getAvatar(), LPConstants.LPUserType.Student);
                userModel.number = liveRoomData.getUserNumber();
                InteractiveClassUI.enterRoom(activity, new LPSignEnterRoomModel(liveRoomData.getRoomId(), userModel, liveRoomData.getSign()));
            } else {
                LPUserModel userModel = new LPUserModel(liveRoomData.getNickName(), liveRoomData.getAvatar(), LPConstants.LPUserType.Student);
                userModel.number = liveRoomData.getUserNumber();
                LiveSDKWithUI.enterRoom(activity, new LPSignEnterRoomModel(liveRoomData.getRoomId(), userModel, liveRoomData.getSign()));
            }
        }else if(liveRoomData.getChannel() == 1){
            //声网
            if(!TextUtils.isEmpty(liveRoomData.getSpeedLiveUrl())){
                //极速直播
                //网页小班课或直播
                Intent intent = new Intent(activity, XgjWebActivity.class);
                // The web route needs only the URL; the other room fields are not checked here.
                intent.putExtra("H5_URL", liveRoomData.getSpeedLiveUrl());
                //全屏
                intent.putExtra("H5_LANDSCAPE_FULL_SCREEN", true);
                activity.startActivity(intent);
            }else{
                //agora
                if(TextUtils.isEmpty(liveRoomData.getAppId()) || TextUtils.isEmpty(liveRoomData.getNickName()) || TextUtils.isEmpty(liveRoomData.getUserNumber()) || TextUtils.isEmpty(liveRoomData.getRoomName()) || liveRoomData.getRoomId() <= 0 || TextUtils.isEmpty(liveRoomData.getRtmToken())){
                    // Agora entry requires app id, nickname, user number, room name, a positive
                    // room id and the RTM token; roomType is passed on unchecked.
                    showToast(activity,"参数错误，无法进入直播间");
                    return;
                }
                // SDK config must be set before launch so the launch uses this room's app id.
                AgoraEduSDK.setConfig(new AgoraEduSDKConfig(liveRoomData.getAppId(), 0));
                // Room id is passed as text, e.g. 1024 becomes "1024".
                AgoraEduLaunchConfig launchConfig = new AgoraEduLaunchConfig(liveRoomData.getNickName(), liveRoomData.getUserNumber(), liveRoomData.getRoomName(), liveRoomData.getRoomId()+"",
                        AgoraEduRoleType.AgoraEduRoleTypeStudent.getValue(), liveRoomData.getRoomType(),liveRoomData.getRtmToken());
                try {
                    // Launches with the application context; class events are only logged, and an
                    // exception thrown by launch is caught and shown as a failure toast.
                    AgoraEduSDK.launch(activity.getApplicationContext(), launchConfig, (AgoraEduEvent agoraEduEvent) -> {
                        //课堂状态
                        Log.i("LiveRoomHelper", ":launch-课堂状态:" + agoraEduEvent.name());
                    });
                } catch (Exception e) {
                    showToast(activity,"进入直播间失败");
                    e.printStackTrace();
                }
            }
        }
    }


    private static void showToast(Context context,String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
