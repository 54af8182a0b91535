/*
 * Manual test screen for calendar operations: each button runs one CalendarProviderManager call
 * against the account id fetched on click and reports the outcome in a toast or in the text view.
 * initData asks for calendar read and write permission when either is missing, and closes the
 * screen if the request is denied. The add button records the time window of the event it inserts,
 * so that the search button can later look for that event.
 */
package com.daldalio.xgjframe.calendar;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.util.AlterDialogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CalendarTestActivity extends BaseActivity implements View.OnClickListener {
    private Button addBtn;
    private Button deleteBtn;
    private Button updateBtn;
    private Button queryBtn;
    private Button openBtn;
    private Button checkBtn;
    private Button accountBtn;

    private TextView eventText;
    /**
     * Window of the last event inserted by the add button, in epoch milliseconds; both stay 0
     * until add is pressed in this instance, so an earlier search checks the window 0 to 0.
     */
    private long lastAddStart;
    private long lastAddEnd;


    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity; Android requires that
     * flag when starting an activity from other contexts.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CalendarTestActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_test;
    }

    @Override
    public void initView() {
        // The casts assume these ids map to Button and TextView views in the layout returned by
        // getLayoutId; all seven buttons route to onClick below.
        addBtn = (Button) findViewById(R.id.btn_main_add);
        deleteBtn = (Button) findViewById(R.id.btn_main_delete);
        updateBtn = (Button) findViewById(R.id.btn_main_update);
        queryBtn = (Button) findViewById(R.id.btn_main_query);
        openBtn = (Button) findViewById(R.id.btn_edit);
        checkBtn = (Button) findViewById(R.id.btn_search);
        accountBtn = (Button) findViewById(R.id.btn_delete_account);
        eventText = (TextView) findViewById(R.id.tv_event);


        addBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        queryBtn.setOnClickListener(this);
        openBtn.setOnClickListener(this);
        checkBtn.setOnClickListener(this);
        accountBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing permission of either kind shows the explanation dialog; when both are granted,
        // nothing further happens.
        if (!rxPermissions.isGranted(Manifest.permission.READ_CALENDAR) || !rxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR)){
            String appName = AlterDialogUtil.getAppName(this);
            // The dialog text names the app, taken from AlterDialogUtil.getAppName.
            AlterDialogUtil.showAlterDialog(this, "【" + appName + "】" + "将申请获取日历读写权限,用以访问和保存日历行程," +
                    "是否允许【" + appName + "】申请获取日历读写权限?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both permissions are requested together through the inherited rxPermissions,
                    // which emits one Boolean for the pair.
                    rxPermissions.request(Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // On denial, show a hint pointing to system settings and finish the
                            // activity, so the screen is not left open without calendar access.
                            if (!aBoolean){
                                XgjToast.showToast(CalendarTestActivity.this,"请前往设置授权使用日历读写权限");
                                CalendarTestActivity.this.finish();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Queried on every click, including clicks on buttons whose branch never uses it.
        long accountId = CalendarProviderManager.obtainCalendarAccountID(this);
        // R.id values are not constant in a library module, so no switch here
        int id = view.getId();
        if (id == R.id.btn_main_add) {
            lastAddStart = System.currentTimeMillis();
            // The end time is one minute after the start: 1000 * 60 = 60000 ms.
            lastAddEnd = lastAddStart + 1000 * 60;
            CalendarEvent event = new CalendarEvent("马上吃饭", "吃好吃的",
                    "南信院二食堂", lastAddStart, lastAddEnd, 0,
                    null);
            // 0 is shown as success, -1 as failure and -2 as missing permission; any other code
            // shows no toast.
            int addRet = CalendarProviderManager.addCalendarEvent(this, accountId, event);
            if (addRet == 0) {
                Toast.makeText(this, "插入成功", Toast.LENGTH_SHORT).show();
            } else if (addRet == -1) {
                Toast.makeText(this, "插入失败", Toast.LENGTH_SHORT).show();
            } else if (addRet == -2) {
                Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_main_delete) {
            // A null result is reported as a failed query, and an empty list as nothing to delete.
            List<CalendarEvent> events = CalendarProviderManager.queryEventByAccount
                    (this, accountId);
            if (events != null) {
                if (events.size() == 0) {
                    Toast.makeText(this, "没有事件可以删除", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the first event returned is deleted.
                    long deleteResult = CalendarProviderManager.deleteCalendarEvent(this, events
                            .get(0).getId());
                    // Only -2 is treated as an error here; every other result is reported as
                    // deleted.
                    if (deleteResult == -2) {
                        Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_main_update) {
            List<CalendarEvent> events1 = CalendarProviderManager.queryEventByAccount
                    (this, accountId);
            if (events1 != null) {
                if (events1.size() == 0) {
                    Toast.makeText(this, "没有事件可以更新", Toast.LENGTH_SHORT).show();
                } else {
                    // Renames only the first event in the list.
                    int update = CalendarProviderManager.updateCalendarEventTitle(this, events1
                            .get(0).getId(), "改吃晚饭的房间第三方监督司法");
                    // Only a result of exactly 1 counts as success.
                    if (update == 1) {
                        Toast.makeText(this, "更新成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "更新失败", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_main_query) {
            List<CalendarEvent> events2 = CalendarProviderManager.queryEventByAccount
                    (this, accountId);
            StringBuilder builder = new StringBuilder();
            if (events2 != null) {
                // Each event takes one line of text; an empty list still gives empty text and the
                // success toast.
                for(CalendarEvent object:events2){
                    builder.append(object.toString());
                    builder.append("\n");
                }
                eventText.setText(builder.toString());
                Toast.makeText(this, "查询成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_edit) {
            // Opens an insert with a one-minute window starting now; lastAddStart and lastAddEnd
            // are left unchanged, so the search button does not look at this window.
            CalendarProviderManager.startCalendarForIntentToInsert(this,System.currentTimeMillis(),
                    System.currentTimeMillis() + 1000 * 60,"哈","哈哈哈哈","蒂埃纳",false);
        } else if (id == R.id.btn_search) {
            // Looks for an event titled like the one the add button creates, within the
            // bounds of the last event added from this screen.
            if(CalendarProviderManager.isEventAlreadyExist(this,lastAddStart,lastAddEnd,"马上吃饭")){
                Toast.makeText(this, "存在", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "不存在", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btn_delete_account) {
            // As with event deletion, only -2 is reported as an error; any other result shows the
            // deleted toast.
            if (CalendarProviderManager.deleteLocalCalendarAccount(this) == -2) {
                Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
