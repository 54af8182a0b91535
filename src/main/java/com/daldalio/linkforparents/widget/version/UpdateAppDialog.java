/*
 * Shows an update prompt and drives one download-then-install cycle. Clicking the update text
 * starts DownloadHelper, and its listener callbacks move the button, progress bar and percentage
 * through the downloading, ready-to-install and failed states. The finished file is kept in
 * apkFile, so later clicks and dismiss() know the download completed. With mandatoryUpdate, the
 * back key and the cancel text are disabled and the dialog stays open after installation starts.
 */
package com.daldalio.linkforparents.widget.version;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.daldalio.linkforparents.R;
import com.daldalio.xgjframe.download.DownloadHelper;
import com.daldalio.xgjframe.download.DownloadListener;
import com.daldalio.xgjframe.frame.XgjToast;
import com.daldalio.xgjframe.provider.FileProviderHelper;

import java.io.File;

import okhttp3.HttpUrl;

/**
 * 版本更新提示：显示新版本号与更新说明，"立即更新"下载安装包并打开系统安装界面。
 * 强制更新时没有"以后再说"，对话框也不能被取消。
 */
public class UpdateAppDialog extends Dialog {

    private final String version;
    private final String describe;
    private final boolean mandatoryUpdate;
    private final String downloadUrl;

    private TextView updateText;
    private TextView cancelText;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Recreated on each download() call and kept so that dismiss() can dispose of a running
     * download.
     */
    private DownloadHelper downloadHelper;
    /**
     * 已下载完成的安装包，再次点击直接安装
     */
    private File apkFile;

    public UpdateAppDialog(@NonNull Context context, String version, String describe, boolean mandatoryUpdate, String downloadUrl) {
        super(context);
        this.version = version;
        this.describe = describe;
        this.mandatoryUpdate = mandatoryUpdate;
        this.downloadUrl = downloadUrl;
        setCancelable(!mandatoryUpdate);
        // Outside touches never close the dialog, even for optional updates. Those close through
        // the cancel text or the back key.
        setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_app);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView versionText = findViewById(R.id.tv_version);
        // Without the check, a null version would be formatted into the string as "null".
        versionText.setText(getContext().getString(R.string.update_new_version, version == null ? "" : version));
        TextView describeText = findViewById(R.id.tv_describe);
        describeText.setText(describe == null ? "" : describe);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_progress);
        updateText = findViewById(R.id.tv_update);
        cancelText = findViewById(R.id.tv_cancel);
        cancelText.setVisibility(mandatoryUpdate ? View.GONE : View.VISIBLE);
        cancelText.setOnClickListener(v -> dismiss());
        // The same button installs while the downloaded file still exists on disk, and downloads
        // again otherwise, for example after the cached file was removed.
        updateText.setOnClickListener(v -> {
            if (apkFile != null && apkFile.exists()) {
                installApk(apkFile);
            } else {
                download();
            }
        });
    }

    private void download() {
        // HttpUrl.parse returns null for malformed or non-http(s) addresses. That ends here with
        // the failure toast, before any helper is created.
        HttpUrl url = TextUtils.isEmpty(downloadUrl) ? null : HttpUrl.parse(downloadUrl);
        if (url == null) {
            XgjToast.showToast(getContext(), getContext().getString(R.string.update_download_fail));
            return;
        }
        // Retrofit只需要一个以"/"结尾的基地址，下载用的是完整地址
        String baseUrl = url.scheme() + "://" + url.host() + ":" + url.port() + "/";
        // Falls back to the internal cache when external storage is unavailable.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir() : getContext().getCacheDir();
        downloadHelper = new DownloadHelper(baseUrl, new DownloadListener() {
            @Override
            public void onStartDownload() {
                // Disabling the button stops a second download from starting while this one runs.
                updateText.setEnabled(false);
                updateText.setText(R.string.update_downloading);
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                setProgress(0);
            }

            @Override
            public void onProgress(int progress) {
                setProgress(progress);
            }

            @Override
            public void onFinishDownload(File file) {
                // Stored before installing, so a later click reinstalls and dismiss() no longer
                // disposes of the helper.
                apkFile = file;
                setProgress(100);
                updateText.setEnabled(true);
                updateText.setText(R.string.update_install);
                installApk(file);
                // 强制更新时保留对话框，用户从安装界面返回后仍只能安装
                if (!mandatoryUpdate) {
                    dismiss();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Restores the idle button and hides progress so the user can retry. apkFile stays
                // null.
                updateText.setEnabled(true);
                updateText.setText(R.string.update_now);
                progressBar.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                XgjToast.showToast(getContext(), getContext().getString(R.string.update_download_fail));
            }
        });
        // Saved as apk/update_<version>.apk under the chosen cache directory, for example
        // update_2.1.0.apk.
        downloadHelper.downloadFile(downloadUrl, new File(dir, "apk").getAbsolutePath(), "update_" + version + ".apk");
    }

    private void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }

    /**
     * 打开系统安装界面，7.0及以上通过FileProvider授权读取安装包
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), FileProviderHelper.getAuthorities(getContext()), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the dialog's context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void dismiss() {
        // 非强制更新关闭时取消下载
        if (downloadHelper != null && apkFile == null) {
            // Skipped once apkFile is set, because the download has finished. Before any download,
            // downloadHelper is null.
            downloadHelper.dispose();
        }
        super.dismiss();
    }
}
