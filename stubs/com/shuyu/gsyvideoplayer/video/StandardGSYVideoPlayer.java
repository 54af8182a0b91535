/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry): a video
 * view built in code. The picture is drawn on a SurfaceView inside mTextureViewContainer (the
 * render container subclasses hand out), fed by GSYVideoManager's MediaPlayer; above it the
 * thumbnail (shown until playback starts and after it ends), a top bar (back button, title;
 * hidden until the caller shows them) and a bottom bar (play/pause, time, seek bar, full-screen
 * button). With setIsTouchWiget(true) a horizontal drag over the picture seeks. The "cache while
 * playing" flag of setUp is kept but the stand-in streams without a local cache. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback {

    /**
     * There is no buffering state here (3 in the library), so while MediaPlayer stalls the view
     * stays in PLAYING.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final String TAG = "GSYVideoPlayer";

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected VideoAllCallBack mVideoAllCallBack;

    /** 渲染层容器，视频画面在其中 */
    protected ViewGroup mTextureViewContainer;
    protected SurfaceView mSurfaceView;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;

    private boolean mSurfaceReady;
    /** 因 onVideoPause 暂停（或准备中被要求暂停），onVideoResume 时恢复 */
    private boolean mPauseByLifecycle;
    private boolean mTouchingProgressBar;
    private int mVideoWidth;
    private int mVideoHeight;
    // 手势拖动进度
    private boolean mChangePosition;
    private float mDownX;
    private float mDownY;
    private long mDownPosition;
    private long mSeekTimePosition;

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                updateProgress();
                postDelayed(this, 300);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView newTimeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setPadding(dp(4), 0, dp(4), 0);
        text.setText(stringForTime(0));
        return text;
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(match, match));
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        mTextureViewContainer.addView(mSurfaceView, new LayoutParams(match, match, Gravity.CENTER));

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(match, match));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x66000000);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setVisibility(GONE);
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setPadding(dp(8), 0, dp(8), 0);
        mTitleTextView.setVisibility(GONE);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, wrap, 1));
        mTopContainer = top;
        addView(top, new LayoutParams(match, wrap, Gravity.TOP));

        // This bar stays shown in every state. The library's player hides its controls after a
        // delay and toggles them when the picture is tapped.
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        mStartButton.setOnClickListener(v -> clickStartIcon());
        bottom.addView(mStartButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mCurrentTimeTextView = newTimeText(context);
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(1000);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) mCurrentTimeTextView.setText(stringForTime(progress * getDuration() / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = false;
                if (isPlayerActive()) {
                    GSYVideoManager.instance().seekTo(seekBar.getProgress() * getDuration() / 1000);
                }
            }
        });
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, wrap, 1));
        mTotalTimeTextView = newTimeText(context);
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(48), dp(48)));
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(match, wrap, Gravity.BOTTOM));
    }

    /**
     * 设置播放地址
     *
     * @param url           网络地址、content:// 或本地路径
     * @param cacheWithPlay 边播边缓存（本替身不缓存）
     * @param title         标题
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** 开始播放 */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        mPauseByLifecycle = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        try {
            GSYVideoManager.instance().prepare(this, mUrl);
        } catch (Exception e) {
            Log.e(TAG, "prepare failed: " + mUrl, e);
            onPlayError();
        }
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** 是否可以在画面上横向滑动调节进度 */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /** 界面不可见时暂停 */
    public void onVideoPause() {
        MediaPlayer player = getPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            mPauseByLifecycle = true;
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseByLifecycle = true;
        }
    }

    /** 界面回到前台时恢复 onVideoPause 暂停的播放 */
    public void onVideoResume() {
        MediaPlayer player = getPlayer();
        if (mPauseByLifecycle && mCurrentState == CURRENT_STATE_PAUSE && player != null) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        mPauseByLifecycle = false;
    }

    /** 播放器被释放（GSYVideoManager.releaseAllVideos 或另一个视频开始）后回到初始状态 */
    public void onVideoReset() {
        mPauseByLifecycle = false;
        mProgressBar.setProgress(0);
        mCurrentTimeTextView.setText(stringForTime(0));
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private MediaPlayer getPlayer() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.listener() == this ? manager.getMediaPlayer() : null;
    }

    private boolean isPlayerActive() {
        return getPlayer() != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
    }

    private long getDuration() {
        MediaPlayer player = getPlayer();
        if (player == null || !(mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE)) return 0;
        return Math.max(0, player.getDuration());
    }

    private void clickStartIcon() {
        MediaPlayer player = getPlayer();
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                if (player != null) player.pause();
                setStateAndUi(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                if (player != null) {
                    player.start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                }
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        boolean showThumb = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR;
        mThumbImageViewLayout.setVisibility(showThumb ? VISIBLE : INVISIBLE);
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        removeCallbacks(mProgressRunnable);
        if (state == CURRENT_STATE_PLAYING) post(mProgressRunnable);
    }

    private void updateProgress() {
        MediaPlayer player = getPlayer();
        if (player == null || mTouchingProgressBar || mChangePosition) return;
        long duration = getDuration();
        long position = player.getCurrentPosition();
        mProgressBar.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
        mCurrentTimeTextView.setText(stringForTime(position));
        mTotalTimeTextView.setText(stringForTime(duration));
    }

    private void onPlayError() {
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        if (mSurfaceReady) mp.setDisplay(mSurfaceView.getHolder());
        mTotalTimeTextView.setText(stringForTime(mp.getDuration()));
        if (mPauseByLifecycle) {
            // 准备期间界面已经退到后台：停在暂停状态，回到前台再播
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            mp.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        updateProgress();
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "play error " + what + "," + extra + ": " + mUrl);
        onPlayError();
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        resizeSurface();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::resizeSurface);
    }

    /** 画面按视频宽高比居中铺满容器 */
    private void resizeSurface() {
        int containerWidth = mTextureViewContainer.getWidth();
        int containerHeight = mTextureViewContainer.getHeight();
        if (mVideoWidth <= 0 || mVideoHeight <= 0 || containerWidth <= 0 || containerHeight <= 0) return;
        float scale = Math.min((float) containerWidth / mVideoWidth, (float) containerHeight / mVideoHeight);
        mSurfaceView.setLayoutParams(new LayoutParams(Math.round(mVideoWidth * scale), Math.round(mVideoHeight * scale), Gravity.CENTER));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        MediaPlayer player = getPlayer();
        if (player != null && mCurrentState != CURRENT_STATE_PREPAREING) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        MediaPlayer player = getPlayer();
        if (player != null) player.setDisplay(null);
    }

    // ---- 画面上横向滑动调节进度 ----

    private boolean inRenderArea(float y) {
        float top = mTopContainer.getVisibility() == VISIBLE ? mTopContainer.getBottom() : 0;
        float bottom = mBottomContainer.getVisibility() == VISIBLE ? mBottomContainer.getTop() : getHeight();
        return y > top && y < bottom;
    }

    /** 处理拖动手势，返回是否正在拖动进度 */
    private boolean handleSeekGesture(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mChangePosition = false;
                mDownPosition = getPlayer().getCurrentPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                // Only a mostly horizontal drag is handled, and vertical drags are ignored. The
                // library's player also turns vertical drags into brightness and volume changes.
                if (!mChangePosition && inRenderArea(mDownY)
                        && Math.abs(deltaX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(deltaX) > Math.abs(event.getY() - mDownY)) {
                    mChangePosition = true;
                }
                if (mChangePosition) {
                    long duration = getDuration();
                    mSeekTimePosition = Math.max(0, Math.min(duration, mDownPosition + (long) (deltaX * duration / getWidth())));
                    mCurrentTimeTextView.setText(stringForTime(mSeekTimePosition));
                    if (duration > 0) mProgressBar.setProgress((int) (mSeekTimePosition * 1000 / duration));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition) {
                    GSYVideoManager.instance().seekTo(mSeekTimePosition);
                    mChangePosition = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mChangePosition = false;
                break;
        }
        return mChangePosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mIsTouchWiget || !isPlayerActive()) return false;
        return handleSeekGesture(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsTouchWiget || !isPlayerActive()) return super.onTouchEvent(event);
        handleSeekGesture(event);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mProgressRunnable);
        super.onDetachedFromWindow();
    }

    protected static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
