/*
 * Shows the class's study reports in two phases. It first shows a loading layout, asks the live
 * room for a report task number, then polls that task's state each second until it reads 3, 4 or
 * -1. On 3 it fetches the report list, swaps to a detail layout holding a
 * StudyReportDetailFragment for the first report, and lets the user step to the previous or next
 * report or pick one from a list dialog, all through currStudyReport and updateUI. Each Rx
 * subscription is kept in a field and disposed in onDestroy.
 */
package com.baijiayun.groupclassui.studyreport;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.IntentDataHolder;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.groupclassui.widget.PictureWatcherFragment;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPStudyReportModel;
import com.baijiayun.livecore.models.studyreport.LPBlackboardInfoModel;
import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.liveuibase.widgets.StudyReportDetailFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StudyReportActivity extends AppCompatActivity {
    private TextView studyReportClassNameTv;
    private TextView studyReportDateTv;
    private AppCompatImageView closeStudyReportIv;
    private TextView reloadStudyReportTv;
    private TextView studyReportStatusMessageTv;
    LiveRoom liveRoom;
    private SimpleDateFormat simpleDateFormat;
    /**
     * One disposable per request stage; the first two are disposed before being reassigned, so a
     * repeated reload leaves only one request and one poll running.
     */
    private Disposable disposableOfRequestStudyReport;
    private Disposable disposableOfGetReportStatus;
    private Disposable disposableOfStudyReportList;
    Disposable disposableOfBlackboardImgList;
    /**
     * Full report list; currStudyReport is one of its elements, and navigation finds its position
     * with indexOf on each click.
     */
    private List<LPStudyReportModel> lpStudyReportModelList;
    private LPStudyReportModel currStudyReport;
    private FrameLayout detailContainer;
    private ImageView closeIv;
    private TextView reportNameTv;
    private ImageView preStudyReportIv;
    private ImageView nextStudyReportIv;
    private RelativeLayout studyReportBottomRl;
    private TextView studyReportTitleTv;
    /**
     * Created on the first tap of the bottom bar and reused after that.
     */
    private StudyReportListDialog studyReportListDialog;
    /**
     * Assigned at the end of initListener; the dialog is built later in a click handler, so it
     * receives this listener rather than null.
     */
    private StudyReportListDialog.ReportItemClickListener reportItemClickListener;
    private StudyReportDetailFragment studyReportDetailFragment;

    /**
     * Lets the anonymous listener class below reach the activity, where this would mean the
     * listener.
     */
    final Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_activity_loading_study_report);
        studyReportClassNameTv = (TextView) findViewById(R.id.bjy_group_loading_study_report_room_name);
        studyReportDateTv = (TextView) findViewById(R.id.bjy_group_loading_study_report_date);
        studyReportStatusMessageTv = (TextView) findViewById(R.id.bjy_group_study_report_status_message);
        reloadStudyReportTv = (TextView) findViewById(R.id.bjy_group_reload_study_report_text);
        closeStudyReportIv = (AppCompatImageView) findViewById(R.id.bjy_group_close_study_report_image);

        // The mask keeps only the size bucket, so large and xlarge screens count as tablets and
        // get landscape, while small and normal screens get portrait.
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean isTablet = size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (!isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The room must be stored under "liveroom" before launch, since the next line dereferences
        // it.
        liveRoom = (LiveRoom) IntentDataHolder.getInstance().getData("liveroom");
        studyReportClassNameTv.setText(liveRoom.getRoomInfo().title);
        // Shows today's date as a four-digit year, month and day joined by hyphens, in the default
        // locale.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        studyReportDateTv.setText(simpleDateFormat.format(new Date()));
        requestStudyReportTaskNo();
        // Reload starts over from a new task number and resets the status text; the reload button
        // itself stays visible.
        reloadStudyReportTv.setOnClickListener(view -> {
            requestStudyReportTaskNo();
            studyReportStatusMessageTv.setText(R.string.bjy_group_study_report_loading_words);
        });

        closeStudyReportIv.setOnClickListener(view -> finish());
    }

    private void requestStudyReportTaskNo() {
        RxUtil.dispose(disposableOfRequestStudyReport);
        disposableOfRequestStudyReport = liveRoom.requestStudyReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reportNo -> getReportStatus(reportNo),
                        throwable -> {
                            ToastCompat.showToast(this, throwable.getMessage(), Toast.LENGTH_SHORT);
                        });
    }

    private void getReportStatus(String taskNo) {
        RxUtil.dispose(disposableOfGetReportStatus);
        // interval emits its first tick after one second and then one per second, and each tick
        // requests the task state again.
        disposableOfGetReportStatus = Observable.interval(1, TimeUnit.SECONDS)
                .flatMap(aLongOne -> liveRoom.getTaskStateSegment(taskNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(taskState -> {
                    // State 3 means a report exists, 4 means none, -1 means the task number is
                    // unknown; any other value leaves polling running until the next tick.
                    switch (taskState) {
                        case 3://有学情报告
                            // Disposing stops further ticks before the list is fetched.
                            RxUtil.dispose(disposableOfGetReportStatus);
                            getStudyReport();
                            break;
                        case 4://没有学情报告
                            RxUtil.dispose(disposableOfGetReportStatus);
                            studyReportStatusMessageTv.setText(getString(R.string.bjy_group_get_study_report_fail));
                            reloadStudyReportTv.setVisibility(View.VISIBLE);
                            break;
                        case -1://该任务号不存在
                            RxUtil.dispose(disposableOfGetReportStatus);
                            studyReportStatusMessageTv.setText(getString(R.string.bjy_group_study_report_not_exist));
                            reloadStudyReportTv.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // An error ends the interval stream, so polling stops and the user must press
                    // reload.
                    ToastCompat.showToast(this, throwable.getMessage(), Toast.LENGTH_SHORT);
                    reloadStudyReportTv.setVisibility(View.VISIBLE);
                });
    }

    private void getStudyReport() {
        // No scheduler is applied here, so both callbacks run on whichever thread
        // getStudyReportList emits on.
        disposableOfStudyReportList = liveRoom.getStudyReportList().subscribe(lpStudyReportModelList -> {
            // An empty list is handled like state 4: failure text plus the reload button.
            if (lpStudyReportModelList.isEmpty()) {
                studyReportStatusMessageTv.setText(R.string.bjy_group_get_study_report_fail);
                reloadStudyReportTv.setVisibility(View.VISIBLE);
            } else {
                this.lpStudyReportModelList = lpStudyReportModelList;
                currStudyReport = lpStudyReportModelList.get(0);
                initStudyReportView();
                initListener();
            }
        }, throwable -> ToastCompat.showToast(this, throwable.getMessage(), Toast.LENGTH_SHORT));

    }

    private void initStudyReportView() {
        // Replaces the whole content view; the loading layout's view fields still point at views
        // no longer on screen.
        setContentView(R.layout.activity_expression_reportion);

        detailContainer = (FrameLayout) findViewById(R.id.detail_container);
        closeIv = (ImageView) findViewById(R.id.iv_exp_close);
        reportNameTv = (TextView) findViewById(R.id.tv_exp_name);
        preStudyReportIv = (ImageView) findViewById(R.id.iv_exp_left);
        nextStudyReportIv = (ImageView) findViewById(R.id.iv_exp_right);
        studyReportTitleTv = (TextView) findViewById(R.id.tv_exp_title);
        studyReportBottomRl = (RelativeLayout) findViewById(R.id.rl_exp_bottom);

        reportNameTv.setText(currStudyReport.userName);
        studyReportTitleTv.setText(String.format("%s的学情报告", currStudyReport.userName));
        // Created only once, with the first report's URL and number; later reports reach it
        // through updateReportUrl.
        if (studyReportDetailFragment == null) {
            studyReportDetailFragment = StudyReportDetailFragment.Companion.newInstance(currStudyReport.reportUrl, currStudyReport.reportNo);
            studyReportDetailFragment.setIsShowToolbar(false);
            studyReportDetailFragment.setShowImageListener(new StudyReportDetailFragment.ShowBlackboardImageListener() {
                @Override
                public void requestImageAndShow(@Nullable String url) {
                    disposableOfBlackboardImgList = liveRoom.getBlackboardImgList(url).subscribe(lpBlackboardImgList -> {
                        // An empty image list shows nothing; otherwise the URLs are collected in
                        // order and opened in a PictureWatcherFragment at index 0, along with the
                        // whiteboard URL.
                        if (lpBlackboardImgList.imgList.size() == 0) {
                            return;
                        }
                        ArrayList<String> imgs = new ArrayList<>();
                        for (LPBlackboardInfoModel info : lpBlackboardImgList.imgList)
                            imgs.add(info.url);

                        PictureWatcherFragment whiteBoardWatcher = new PictureWatcherFragment(imgs, 0, true, lpBlackboardImgList.whiteboardUrl);
                        whiteBoardWatcher.show(getSupportFragmentManager(), PictureWatcherFragment.class.getName());
                    }, throwable -> {
                        ToastCompat.showToast(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT);
                    });
                }
            });
        }
        // commitAllowingStateLoss lets the replacement go through even after the activity's state
        // has been saved, at the cost that it may not be restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_container, studyReportDetailFragment)
                .commitAllowingStateLoss();
    }

    private void initListener() {
        closeIv.setOnClickListener(v -> finish());
        preStudyReportIv.setOnClickListener(view -> {
            // With three reports, index 0 shows the "first student" toast, while index 2 moves to
            // index 1.
            if (lpStudyReportModelList.indexOf(currStudyReport) == 0) {
                String text = "已经是第一个学生了哦";
                ToastCompat.showToast(this, text, Toast.LENGTH_SHORT);
                return;
            }
            currStudyReport = lpStudyReportModelList.get(lpStudyReportModelList.indexOf(currStudyReport) - 1);
            updateUI(currStudyReport);
        });
        nextStudyReportIv.setOnClickListener(view -> {
            // With three reports the last index is 3 - 1 = 2, which shows the "last student" toast
            // instead of moving.
            if (lpStudyReportModelList.indexOf(currStudyReport) == lpStudyReportModelList.size() - 1) {
                String text = "已经是最后一个学生了哦";
                ToastCompat.showToast(this, text, Toast.LENGTH_SHORT);
                return;
            }
            currStudyReport = lpStudyReportModelList.get(lpStudyReportModelList.indexOf(currStudyReport) + 1);
            updateUI(currStudyReport);
        });
        studyReportBottomRl.setOnClickListener(view -> {
            if (studyReportListDialog == null) {
                studyReportListDialog = new StudyReportListDialog(this, reportItemClickListener);
                // The dialog width is taken from the detail container as measured at the first
                // tap.
                studyReportListDialog.setLayout(detailContainer.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Each time it opens, the dialog is refreshed with the current report and the full
            // list; a tap while it is showing does nothing.
            if (!studyReportListDialog.isShowing()) {
                studyReportListDialog.setCurrReportItem(currStudyReport)
                        .setAllReport(lpStudyReportModelList)
                        .show();
            }
        });

        reportItemClickListener = this::updateUI;

    }

    private void updateUI(LPStudyReportModel item) {
        // Matches reports by userNumber; from prev/next, currStudyReport already equals item, so
        // only a pick from the dialog changes it here.
        if (!currStudyReport.userNumber.equals(item.userNumber)) {
            currStudyReport = item;
        }
        studyReportTitleTv.setText(String.format("%s的学情报告", item.userName));
        reportNameTv.setText(item.userName);
        if (studyReportDetailFragment != null) {
            studyReportDetailFragment.updateReportUrl(item.reportUrl, item.reportNo);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first navigates inside the report fragment's own history, and leaves the activity
        // only when it cannot go back.
        if (studyReportDetailFragment != null && studyReportDetailFragment.canGoBack()) {
            studyReportDetailFragment.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing every stored subscription keeps late responses from touching the views of a
        // destroyed activity.
        RxUtil.dispose(disposableOfRequestStudyReport);
        RxUtil.dispose(disposableOfGetReportStatus);
        RxUtil.dispose(disposableOfStudyReportList);
        RxUtil.dispose(disposableOfBlackboardImgList);
    }
}
