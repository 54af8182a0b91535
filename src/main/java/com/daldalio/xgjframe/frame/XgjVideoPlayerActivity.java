/*
 * Plays a video in full screen from a url or local path passed in the intent, with a thumbnail,
 * rotation handling and save-on-long-press. A save copies a local file, or downloads an http(s)
 * address, into the common storage directory, and then registers the result with the media
 * scanner. Download results arrive through the DownloadListener callbacks. Lifecycle callbacks
 * pause, resume and release the player and the orientation listener.
 */
package com.daldalio.xgjframe.frame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.jaeger.library.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.base.BaseActivity;
import com.daldalio.xgjframe.download.DownloadHelper;
import com.daldalio.xgjframe.download.DownloadListener;
import com.daldalio.xgjframe.imkit.common.util.file.AttachmentStore;
import com.daldalio.xgjframe.imkit.common.util.file.FileUtil;
import com.daldalio.xgjframe.imkit.common.util.storage.StorageUtil;
import com.daldalio.xgjframe.view.XgjVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class XgjVideoPlayerActivity extends BaseActivity implements DownloadListener {

    XgjVideoView videoPlayer;
    ImageView thumbView;
    private DownloadHelper downloadHelper;
    public static final String VIDEO_PATH = "video_path";
    /**
     * Callers pass a url or a local path under VIDEO_PATH, and initData reads it back.
     */
    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, XgjVideoPlayerActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        context.startActivity(intent);
    }
    OrientationUtils orientationUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initView() {

        StatusBarUtil.setDarkMode(this);

        // The accurate-seek option for the ijk player is set on the shared GSYVideoManager
        // instance before any video is set up.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        videoPlayer = (XgjVideoView) findViewById(R.id.video_player);
        // The thumbnail view is created in code and filled in initData from the same address
        // through XgjImgLoader.
        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // OrientationUtils ties screen rotation to the player. The fullscreen button toggles it,
        // and onBackPressed reads its screen type.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        String videoPath = getIntent().getStringExtra(VIDEO_PATH);
        // An empty or missing path shows a toast and closes the screen, so no player setup runs.
        if (!TextUtils.isEmpty(videoPath)) {
            String url = videoPath;
            videoPlayer.setUp(url, true, "");
            // The video address itself is handed to Glide as the thumbnail source. Because this is
            // an Activity, XgjImgLoader's cast and finishing check apply.
            XgjImgLoader.load(this, url, thumbView);
            //auto start
            videoPlayer.startPlayLogic();


            videoPlayer.getContainerView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    saveVideo(videoPath);
                    // Returning false leaves the long-press unconsumed, so other handling of the
                    // event can still run.
                    return false;
                }
            });
            videoPlayer.getThumbImageView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    saveVideo(videoPath);
                    return false;
                }
            });

        } else {
            XgjToast.showToast(getApplication(), "视频路径不能为空");
            finish();
        }
    }

    final void saveVideo(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        // The directory is joined directly to the file name, so its path must already end with a
        // separator.
        final String duplicatePath = StorageUtil.getCommonFilePath();
        String fileName = getFileName(filePath);
        if (TextUtils.isEmpty(duplicatePath) || TextUtils.isEmpty(fileName)) {
            XgjToast.showToast(this, "保存失败，文件地址有误");
            return;
        }

        // The "http" prefix matches https as well. Any other path is treated as a local file and
        // copied.
        if (filePath.startsWith("http")) {
            downloadVideo(filePath, duplicatePath, fileName);
        } else {
            String saveVideoPath = duplicatePath + fileName;
            long resultFile = AttachmentStore.copy(filePath, saveVideoPath);
            // AttachmentStore.copy signals failure with -1; any other value counts as success.
            if (resultFile != -1) {
                saveToMedia(saveVideoPath);
            } else {
                XgjToast.showToast(this, "保存失败");
            }
        }
    }

    /**
     * 下载视频
     *
     * @param savePath 本地保存路径
     */
    private void downloadVideo(String srcPath, String savePath, String fileName) {
        if (!TextUtils.isEmpty(srcPath) && !TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(fileName)) {
            if (!srcPath.startsWith("http")) return;
            // The helper reports back through the listener callbacks below, and the most recently
            // created one is disposed in onDestroy.
            downloadHelper = new DownloadHelper("https://api.example/api/", this);
            downloadHelper.downloadFile(srcPath, savePath, fileName);
        }
    }

    @Override
    public void onStartDownload() {

    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinishDownload(File file) {
        // Hides the loading view whatever the outcome. A null file is reported as a failed save.
        showTransLoadingView(false);
        if (file != null) {
            saveToMedia(file.getPath());
        } else {
            XgjToast.showToast(this, "保存失败");
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        showTransLoadingView(false);
        // EACCES in the message means the write was denied, so the user is asked to check storage
        // permission.
        if (!TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("EACCES")) {
            showToast("保存失败, 请检查文件读写权限");
        } else {
            showToast("保存失败");
        }
    }

    private void saveToMedia(String path) {
        try {
            // The saved file is registered by absolute path so gallery apps can list it (the media
            // store takes no raw path on insert since Android 10, so the file is scanned). Any
            // exception from the request is reported as a failed save.
            MediaScannerConnection.scanFile(this, new String[]{path},
                    new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtil.getExtensionName(path))}, null);
            XgjToast.showToast(this, "视频已保存至" + path);
        } catch (Exception e) {
            XgjToast.showToast(this, "保存失败");
        }
    }

    /**
     * 获取文件名
     * @param filePath
     * @return
     */
    private String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        // A path ending in "clip" gives "clip.mp4", and one ending in "a.mov" gives "a.mov". The
        // extension defaults to mp4 when there is none.
        String fileName = FileUtil.getFileNameNoEx(FileUtil.getFileNameFromPath(filePath));
        String extName = FileUtil.getExtensionName(FileUtil.getFileNameFromPath(filePath));
        extName = TextUtils.isEmpty(extName) ? "mp4" : extName;
        return fileName + "." + extName;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the Activity: it pauses here and resumes in onResume.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }


    @Override
    protected void onDestroy() {
        // Releases the players on the shared manager, then the orientation listener, then any
        // download, before the base cleanup.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (downloadHelper != null) downloadHelper.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }


}
