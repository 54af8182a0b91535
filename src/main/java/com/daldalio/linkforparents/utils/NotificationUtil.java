/*
 * Posts and clears status-bar notifications for pushed messages. pushNotify wraps a message in an
 * intent to the main screen, takes the next id from a static counter and passes a pending intent
 * to notify. notify builds the notification with the customised app icon and name and a sound from
 * the app's raw resources; on Android 8.0 and later it also creates a channel keyed by the package
 * name. cancelAll resets the counter and clears the app's notifications. The counter is shared
 * static state and starts over with each process.
 */
package com.daldalio.linkforparents.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.orhanobut.logger.Logger;
import com.daldalio.linkforparents.entity.NotifyMessage;
import com.daldalio.linkforparents.ui.main.MainActivity;
import com.daldalio.xgjframe.util.StringUtils;
import com.daldalio.xgjframe.util.customize.CustomizeManager;

import java.util.List;

public class NotificationUtil {

    /**
     * Posted ids start at 5001; a counter still at 5000 means nothing has been pushed since the
     * last reset or process start.
     */
    private static final int DEFAULT_NOTIFICATION_ID = 5000;
    private static int notificationId = DEFAULT_NOTIFICATION_ID;

    public static int getNewNotificationId() {
        // Increments before returning, so after a reset the first call yields 5001 and the second
        // 5002.
        notificationId++;
        return notificationId;
    }

    public static void pushNotify(Context context, NotifyMessage notifyMessage) {
        if (context == null || notifyMessage == null) {
            return;
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("EXTRA_KEY_NOTIFY_MESSAGE", notifyMessage);

        // Each push uses its notification id as request code, so every notification keeps its
        // own message extra.
        int newNotificationId = getNewNotificationId();
        // FLAG_UPDATE_CURRENT replaces the extras of a pending intent with the same request code,
        // so distinct codes keep one message from overwriting another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, newNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notify(context, newNotificationId, notifyMessage, pendingIntent);
    }

    /**
     * Callers may pass their own id; reusing an id replaces the notification already shown under
     * it, and with a null pendingIntent no content intent is set.
     */
    public static void notify(Context context, int notificationId, NotifyMessage notifyMessage, PendingIntent pendingIntent) {
        if (context == null || notifyMessage == null) {
            return;
        }

        //获取配置信息
        int resIcon = CustomizeManager.getCustomizeAppIconRes();
        String appTag = CustomizeManager.getCustomizeAppName();

        //通知内容标题
        if (StringUtils.isEmpty(notifyMessage.getTitle())) {
            // Modifies the caller's message object, so the default title remains on it after this
            // call.
            notifyMessage.setTitle("新通知");
        }

        // 获取Notification声音的Uri
        Uri ringTone = Uri.parse("android.resource://" + context.getPackageName() + "/raw/msg");

        if (ringTone == null) {
            ringTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        }

        //获取通知服务
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0+适配的Notification
            String channelId = context.getPackageName();
            String channelName = appTag;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            //必须指定DEFAULT级别声音才有效
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // On 8.0 and later the sound comes from the channel, which is why only the older
            // builder below sets a sound itself.
            notificationChannel.setSound(ringTone, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.enableVibration(true);

            manager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(resIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resIcon))
                    .setWhen(System.currentTimeMillis())
                    .setTicker(notifyMessage.getContent())
                    .setContentTitle(notifyMessage.getTitle())
                    .setContentText(notifyMessage.getContent())
                    .setGroupSummary(true)
                    .setAutoCancel(true);

            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            notification = builder.build();
        } else {
            //8.0-适配的Notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(resIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), resIcon))
                    .setTicker(notifyMessage.getContent())
                    .setWhen(System.currentTimeMillis())
                    .setSound(ringTone)
                    .setContentTitle(notifyMessage.getTitle())
                    .setContentText(notifyMessage.getContent())
                    .setGroupSummary(true)
                    .setAutoCancel(true);

            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            notification = builder.build();
        }

        // Posting again under an existing id updates that notification instead of adding a new
        // one.
        manager.notify(notificationId, notification);
    }

    public static void cancelAll(Context context) {
        // Skipped while the counter is at its default, so nothing is cancelled when no push has
        // happened since the last reset; otherwise every notification of the app is cleared,
        // including any posted under ids this counter did not issue.
        if (notificationId != DEFAULT_NOTIFICATION_ID) {
            notificationId = DEFAULT_NOTIFICATION_ID;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void deleteNoNumberNotification(NotificationManager notificationManager, String channelId) {
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        if (notificationChannels == null || notificationChannels.isEmpty()) {
            return;
        }

        //通知渠道达到5个时，才删除没有通知的渠道
        if (notificationChannels.size() < 5) {
            return;
        }

        for (final NotificationChannel notificationChannel : notificationChannels) {
            if (notificationChannel.getId() == null) {
                continue;
            }

            //跳过本次新增的通知渠道
            if (notificationChannel.getId().equals(channelId)) {
                continue;
            }

            int notificationNumbers = getNotificationNumbers(notificationManager, notificationChannel.getId());
            Logger.i("notificationNumbers: " + notificationNumbers + " channelId:" + notificationChannel.getId());
            if (notificationNumbers == 0) {
                Logger.i("deleteNoNumberNotification: " + notificationChannel.getId());
                notificationManager.deleteNotificationChannel(notificationChannel.getId());
            }
        }
    }


    /**
     * 根据通知渠道id,获取该通知渠道上面的通知总数
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static int getNotificationNumbers(NotificationManager manager, String channelId) {
        if (manager == null || TextUtils.isEmpty(channelId)) {
            return -1;
        }
        int ret = 0;
        StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
        for (StatusBarNotification sbn : activeNotifications) {
            Notification notification = sbn.getNotification();
            if (notification != null && channelId.equals(notification.getChannelId())) {
                ret = ret + 1;
            }
        }
        return ret;
    }

}
