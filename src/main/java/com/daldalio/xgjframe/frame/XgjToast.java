/*
 * Shows toasts through one shared Toast, reusing it so a new message replaces the current text
 * rather than queuing another toast. One overload picks the duration from the message length. The
 * other re-shows a long toast every three seconds until the given number of seconds has passed.
 */
package com.daldalio.xgjframe.frame;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class XgjToast {
    static Toast mToast;


    /**
     * 显示吐司
     *
     * @param ctx Activity
     * @param str 要显示的内容
     */
    public static void showToast(Context ctx,String str) {
        if (ctx!=null&&!TextUtils.isEmpty(str)) {
            // The application context is used, so the static toast does not hold on to an
            // Activity.
            ctx=ctx.getApplicationContext();
            // Messages longer than 10 characters stay longer; for example, an 11-character message
            // gets LENGTH_LONG and a 10-character one gets LENGTH_SHORT.
            int dur = (str.length() > 10) ? Toast.LENGTH_LONG
                    : Toast.LENGTH_SHORT;
            if (null == mToast) {
                mToast = Toast.makeText(ctx, str, dur);
            } else {
                mToast.setText(str);
                mToast.setDuration(dur);
            }
            mToast.show();
        }
    }

    /**
     * 显示吐司
     *
     * @param ctx Activity
     * @param str 要显示的内容
     */
    public static void showToast(Context ctx,String str,int time) {
        if (ctx!=null&&!TextUtils.isEmpty(str)) {
            ctx=ctx.getApplicationContext();
            if (null == mToast) {
                mToast = Toast.makeText(ctx, str, Toast.LENGTH_LONG);
            } else {
                mToast.setText(str);
                mToast.setDuration(Toast.LENGTH_LONG);
            }
            // time is in seconds, so 5 becomes 5000 ms for the cancel timer.
            showTimeToast(mToast,time*1000);
        }
    }


    public static void showTimeToast(final Toast toast, final int duration)
    {
        final Timer checkTimer = new Timer();
        // The toast is shown at once and again every 3000 ms. The second timer fires once after
        // duration and cancels the toast and both timers, so a 5000 ms duration shows it at 0 and
        // 3000 ms.
        checkTimer.schedule(new TimerTask() {
            public void run()
            {
                toast.show();
            }
        },0,3000);
        final Timer cancelTimer = new Timer();
        cancelTimer.schedule(new TimerTask() {
            public void run()
            {
                toast.cancel();
                checkTimer.cancel();
                cancelTimer.cancel();
            }
        },duration);

    }




}
