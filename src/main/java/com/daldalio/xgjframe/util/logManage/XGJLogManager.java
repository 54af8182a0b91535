/*
 * Records behavior events as text lines in a daily file under the app's files directory. activeLog
 * switches recording on, and eventLog drops every event before that. Each line joins a millisecond
 * timestamp, the event, the user and company fields set through the setters, and the cached device
 * strings. setContext must be called first, or lines are only warned about and lost. Appends run
 * on one background thread in the order write was called.
 */
package com.daldalio.xgjframe.util.logManage;

import android.content.Context;
import android.util.Log;

import com.daldalio.xgjframe.util.device.DeviceInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 行为日志：activeLog开启记录（并记一条活跃日志），之后eventLog的每个事件带上当前用户、机构与设备信息，
 * 按天写入应用files目录下 xgj_log/yyyy-MM-dd.log。（上传到阿里云日志服务的部分不在本应用中。）
 */
public class XGJLogManager {

    private static final String TAG = "XGJLogManager";
    private static final String LOG_DIR = "xgj_log";

    /**
     * The volatile field plus the double check in getInstance creates the instance once without
     * locking on every call.
     */
    private static volatile XGJLogManager instance;

    /**
     * Static switch shared by all callers; nothing here ever sets it back to false.
     */
    private static volatile boolean active = false;

    /**
     * A single worker thread serializes the appends, so two lines never interleave in the file.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Context context;
    private String personId;
    private String companyId;
    private String companyName;
    private String username;
    private String businessUserId;

    private XGJLogManager() {
    }

    public static XGJLogManager getInstance() {
        if (instance == null) {
            synchronized (XGJLogManager.class) {
                if (instance == null) {
                    instance = new XGJLogManager();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    /**
     * 开启日志记录，并记下本次活跃
     */
    public static void activeLog() {
        active = true;
        eventLog("[活跃]");
    }

    /**
     * 记录一条事件，如 "[学习]-[回放]"；activeLog之前的事件不记录
     */
    public static void eventLog(String event) {
        if (!active) {
            return;
        }
        getInstance().write(event);
    }

    private void write(String event) {
        final Context ctx = context;
        if (ctx == null) {
            Log.w(TAG, "未设置Context，日志未写入: " + event);
            return;
        }
        Date now = new Date();
        // Fields are read on the calling thread when the line is built. Unset ones print as
        // "null", and the device values are empty if DeviceInfoUtils was never initialized.
        final String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(now)
                + " | " + event
                + " | person=" + personId
                + " | company=" + companyId + " " + companyName
                + " | user=" + username
                + " | businessUser=" + businessUserId
                + " | device=" + DeviceInfoUtils.getDeviceId() + " " + DeviceInfoUtils.getDeviceInfo();
        // The file name comes from the same timestamp as the line, so an event just before
        // midnight goes to that day's file even if it is written after midnight.
        final String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".log";
        Log.d(TAG, line);
        executor.execute(() -> {
            File dir = new File(ctx.getFilesDir(), LOG_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The second argument, true, opens the file in append mode. A failed write is logged
            // and that line is lost.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), true), StandardCharsets.UTF_8)) {
                writer.write(line);
                writer.write("\n");
            } catch (IOException e) {
                Log.e(TAG, "日志写入失败", e);
            }
        });
    }
}
