/*
 * Plays media courseware in a fixed, titled window through the live room's shared LPPlayer, with
 * play/pause, speed, loop mode, seeking and a playlist of items. The constructor seeds the
 * playlist with the given item, and initView binds the views, registers the player listener and
 * starts playback. Every status, speed, time and seek change is broadcast through the room's media
 * view model. While playing, a one-second Rx interval polls the position and duration to drive the
 * time label and seek bar. When a stream completes, the static LOOP_TYPE decides whether playback
 * stops, repeats the item or moves to the next one.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.FECompatUtil;
import com.baijiayun.groupclassui.util.InteractiveUtils;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.listener.LPRTMPPlayerListener;
import com.baijiayun.liveuibase.base.BaseWindow;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 视频课件播放
 */
public class MediaCoursewarePlayerWindow extends BaseTitledWindow {

    private ImageView loopIv;
    private ImageView menuIv;
    private LPPlayer player;
    /**
     * Last polled stream position, refreshed on each interval tick and used as the seek bar's
     * progress.
     */
    private int currentTime;
    private ImageView playIv;
    private TextView rateTv;
    private SeekBar seekBar;
    private TextView playTimeTv;
    private View emptyView;
    private RecyclerView playerListRv;
    private LPVideoView videoView;
    private Disposable disposableOfInterval;
    private CoursewareListAdapter coursewareListAdapter;
    /**
     * isShowPlayList is flipped by the menu button; isPlaying decides whether the play button
     * pauses or resumes, and whether releasing the seek bar also resumes.
     */
    private boolean isShowPlayList, isPlaying;
    private LPRTMPPlayerListener rtmpPlayerListener;
    private LPMediaCoursewareModel currentMediaCourseware;
    /**
     * Playlist the adapter reads directly; startPlay(model) appends new items, and the close
     * button clears it.
     */
    private List<LPMediaCoursewareModel> mediaCoursewareModelList = new ArrayList<>();
    /**
     * Index of the highlighted row, or -1 for none; the old row is always notified before this
     * changes so that it repaints unhighlighted.
     */
    private int selectedItemPosition = -1;
    /**
     * Reapplied in every startPlay(), so the chosen speed carries over to the next item.
     */
    private float playRate = 1.0f;
    private boolean showTopBottomMenu = true;
    private enum LoopType{
        /**
         * 非循环
         */
        NO_LOOP,
        /**
         * 顺序循环
         */
        LOOP_IN_ORDER,
        /**
         * 单一循环
         */
        LOOP_SELF
    }

    /**
     * Static, so the chosen loop mode is shared by every instance and kept after a window closes.
     */
    private static LoopType LOOP_TYPE = LoopType.LOOP_IN_ORDER;

    public MediaCoursewarePlayerWindow(Context context, LPMediaCoursewareModel currentMediaCourseware) {
        super(context);
        this.currentMediaCourseware = currentMediaCourseware;

        mediaCoursewareModelList.add(this.currentMediaCourseware);

        hideContentMask();
        // 不可拖动和缩放
        setCanScale(false);
        initView();
        dragScaleRelativeLayout.setCanScaleOrDrag(false);
    }

    @Override
    protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_top, rlTitleContainer);
    }

    @Override
    protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_content, rlContentContainer);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_footer, rlFooterContainer);
    }

    @Override
    protected void initTopTitleView() {
        super.initTopTitleView();
        //最大化-最小化-同步最大化切换
        ivMaxSync.setOnClickListener(v -> {
            isReceiveOrder = false;

            // A minimized window is restored first; only a window that is not minimized toggles
            // between synced maximize and reset.
            if(isMinInSync){
                resetMinInSync();

            }else {
                if(isMaxInSync){
                    resetInSync();
                }else{
                    maxInSync();
                }
            }
        });

        //最小化-同步最大化切换
        minIv = (ImageView) dragScaleRelativeLayout.findViewById(R.id.window_titled_min_in_sync_layer);

        minIv.setOnClickListener(v -> {
            minInSync();
        });
    }

    @Override
    public void minInSync() {
        // While minimized, the single-tap listener is removed, so taps do not toggle the toolbars.
        ivMaxFull.setVisibility(View.GONE);
        ivMaxSync.setVisibility(View.VISIBLE);
        setOnSingleTapListener(null);
        super.minInSync();
    }

    @Override
    public void resetMinInSync() {
        ivMaxFull.setVisibility(View.VISIBLE);
        // A fresh listener is installed, but it reads the shared showTopBottomMenu field, so the
        // toolbar state carries on where it was.
        setOnSingleTapListener(getSingleTapListener());
        super.resetMinInSync();
    }

    private void initView() {
        // The room's shared player; the listener added later must be removed in onDestroy so it
        // stops calling back into this window.
        player = iRouter.getLiveRoom().getPlayer();

        title(getString(R.string.bjy_group_media_courseware_player));

        // The constructor has already added an entry, so the list is not empty here and the empty
        // view stays uninflated.
        setEmptyViewVisibility(mediaCoursewareModelList.isEmpty());

        playerListRv = $.id(R.id.media_player_list_rv).view();
        videoView = $.id(R.id.media_player_videoView).view();
        playIv = $.id(R.id.media_player_play_btn).view();
        playTimeTv = $.id(R.id.media_player_time_tv).view();
        rateTv = $.id(R.id.media_player_rate_tv).view();
        loopIv = $.id(R.id.media_player_loop_iv).view();
        menuIv = $.id(R.id.media_player_menu_iv).view();
        seekBar = $.id(R.id.media_player_seekbar).view();

        playerListRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        playerListRv.setLayoutManager(new LinearLayoutManager(context));
        coursewareListAdapter = new CoursewareListAdapter();
        playerListRv.setAdapter(coursewareListAdapter);

        // The icon reflects the static LOOP_TYPE, which an earlier window may already have
        // changed.
        switch (LOOP_TYPE) {
            case NO_LOOP:
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_no_loop);
                break;
            case LOOP_SELF:
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_one);
                break;
            case LOOP_IN_ORDER:
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_in_order);
                break;
        }

        initListener();
        // Does nothing if the courseware passed to the constructor was null.
        startPlay();
    }

    private BaseWindow.OnSingleTapListener getSingleTapListener(){
        return event -> {
            //toggle 切换工具栏
            showTopBottomMenu = !showTopBottomMenu;
            rlTitleContainer.setVisibility(showTopBottomMenu ? View.VISIBLE : View.GONE);
            rlFooterContainer.setVisibility(showTopBottomMenu ? View.VISIBLE : View.GONE);

            //隐藏列表
            if(!showTopBottomMenu){
                playerListRv.setVisibility(View.GONE);
            }
        };
    }

    private void initListener() {
        // Every move or scale publishes the new player position on MoveVideoWindow.
        setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
            @Override
            public void onWindowMove(int x, int y) {
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }

            @Override
            public void OnWindowScale(int w, int h) {
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }
        });

        setOnSingleTapListener(getSingleTapListener());

        rtmpPlayerListener = new LPRTMPPlayerListener() {
            @Override
            public void onReadyToPlay(String s) {
                // Polling starts only once the stream reports it is ready, not when playback is
                // requested.
                isPlaying = true;
                startInterval();
            }

            @Override
            public void onPlayComplete(String s) {
                isPlaying = false;
                // Pins the label to duration/duration and fills the seek bar before polling stops,
                // so the final frame shows as fully played.
                int duration = player.getDurationOfRtmpStream(s);
                playTimeTv.setText(context.getString(R.string.bjy_group_media_time, InteractiveUtils.formatDuration(duration), InteractiveUtils.formatDuration(duration)));
                seekBar.setProgress(duration);
                LPRxUtils.dispose(disposableOfInterval);
                switch (LOOP_TYPE) {
                    case NO_LOOP:
                        // Stop mode shows the empty view, hides the controls and clears the
                        // selection, but currentMediaCourseware stays set.
                        setEmptyViewVisibility(true);
                        seekBar.setProgress(0);
                        playIv.setVisibility(View.GONE);
                        playTimeTv.setVisibility(View.GONE);
                        coursewareListAdapter.notifyItemChanged(selectedItemPosition);
                        selectedItemPosition = -1;
                        iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
                        break;
                    case LOOP_SELF:
                        // Repeat-one broadcasts NOT_PLAY, then restarts the same file; startPlay
                        // then broadcasts PLAYING.
                        iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
                        startPlay();
                        break;
                    case LOOP_IN_ORDER:
                        // With one item the next item is the same file, so NOT_PLAY is sent as in
                        // repeat-one; with more items, only startPlay's PLAYING for the next file
                        // is sent.
                        if (1 == mediaCoursewareModelList.size()) {
                            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
                        }
                        // Example: with 3 items and the current one at index 2, (2+1)%3 gives 0,
                        // so playback wraps to the first item.
                        int nextMediaId = getNextMediaId(currentMediaCourseware.videoInfo.fid);
                        coursewareListAdapter.notifyItemChanged(selectedItemPosition);
                        selectedItemPosition = nextMediaId;
                        coursewareListAdapter.notifyItemChanged(selectedItemPosition);
                        currentMediaCourseware = mediaCoursewareModelList.get(nextMediaId);
                        startPlay();
                        break;
                }
            }

            @Override
            public void onSeekComplete(String s) {

            }

            @Override
            public void onBufferingUpdate(String s, int i) {

            }
        };
        player.addPlayerListener(rtmpPlayerListener);

        playIv.setOnClickListener(v -> {
            if (isPlaying) {
                // Polling stops before the pause so no tick updates the UI while paused; isPlaying
                // flips after either branch.
                LPRxUtils.dispose(disposableOfInterval);
                player.pauseRtmpStream(currentMediaCourseware.videoInfo.fid);
                iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PAUSE);
                playIv.setImageResource(R.drawable.bjy_group_ic_media_player_play);
            } else {
                player.resumeRtmpStream(currentMediaCourseware.videoInfo.fid);
                startInterval();
                iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PLAYING);
                playIv.setImageResource(R.drawable.bjy_group_ic_media_player_pause);
            }
            isPlaying = !isPlaying;
        });

        ivClose.setOnClickListener(v -> {
            // Emptying the list leaves the adapter with zero items; the close itself is left to
            // whoever handles closeMediaPlayerWindow.
            mediaCoursewareModelList.clear();
            iRouter.getSubjectByKey(EventKey.closeMediaPlayerWindow).onNext(true);
        });

        rateTv.setOnClickListener(v -> {
            // A new popup and adapter are built on every click.
            ListPopupWindow rateListPopupWindow = new ListPopupWindow(context);
            final List<String> rateItems = Arrays.asList("0.75x", "1.00x", "1.25x", "1.50x", "2.00x");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, R.layout.bjy_group_media_player_rate_item_layout, rateItems);
            rateListPopupWindow.setAdapter(arrayAdapter);
            rateListPopupWindow.setWidth(DisplayUtils.dip2px(context, 80));
            rateListPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            rateListPopupWindow.setAnchorView(rateTv);
            // Centres the 80dp popup on the label, e.g. a 240px popup over a 100px label gives
            // -(240-100)/2 = -70px, shifting it left by half the difference.
            rateListPopupWindow.setHorizontalOffset(-(DisplayUtils.dip2px(context, 80) - rateTv.getMeasuredWidth()) / 2);
            rateListPopupWindow.setVerticalOffset(-DisplayUtils.dip2px(context, 6));
            rateListPopupWindow.setModal(true);
            rateListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
                rateTv.setText(rateItems.get(position));
                // The clicked index picks the rate; choosing 1.00x replaces the label with the
                // default rate string, and every choice is broadcast after the switch.
                switch (position) {
                    case 0:
                        playRate = 0.75f;
                        player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 0.75f);
                        break;
                    case 1:
                        playRate = 1.0f;
                        rateTv.setText(context.getString(R.string.bjy_group_media_rate));
                        player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 1f);
                        break;
                    case 2:
                        playRate = 1.25f;
                        player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 1.25f);
                        break;
                    case 3:
                        playRate = 1.5f;
                        player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 1.5f);
                        break;
                    case 4:
                        playRate = 2.0f;
                        player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, 2f);
                        break;
                }
                iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoSpeed(currentMediaCourseware.videoInfo.fid, playRate);
                rateListPopupWindow.dismiss();
            });
            rateListPopupWindow.show();
        });

        loopIv.setOnClickListener(v -> {
            // Choosing an option only sets the static LOOP_TYPE and its icon; the mode is applied
            // when the current stream completes.
            PopupWindow loopOptionPopupWindow = new PopupWindow(context);
            View loopOptionView = LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_loop_layout, null);

            QueryPlus.with(loopOptionView).id(R.id.bjy_group_player_no_loop_ll).clicked(v1 -> {
                LOOP_TYPE = LoopType.NO_LOOP;
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_no_loop);
                loopOptionPopupWindow.dismiss();
            }).id(R.id.bjy_group_player_loop_in_order_ll).clicked(v1 -> {
                LOOP_TYPE = LoopType.LOOP_IN_ORDER;
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_in_order);
                loopOptionPopupWindow.dismiss();
            }).id(R.id.bjy_group_player_loop_ll).clicked(v1 -> {
                LOOP_TYPE = LoopType.LOOP_SELF;
                loopIv.setImageResource(R.drawable.bjy_group_ic_media_player_loop_one);
                loopOptionPopupWindow.dismiss();
            });

            // The option view is measured before it is shown, so its width and height are known
            // for positioning.
            int[] xy = InteractiveUtils.unDisplayViewSize(loopOptionView);
            loopOptionPopupWindow.setContentView(loopOptionView);
            loopOptionPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            loopOptionPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            loopOptionPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loopOptionPopupWindow.setOutsideTouchable(true);
            loopOptionPopupWindow.setFocusable(true);
            // showAsDropDown anchors below the icon, so y moves up by the popup height, the icon
            // height and 8dp to place the popup above it; x centres it as for the rate popup.
            loopOptionPopupWindow.showAsDropDown(loopIv, -(xy[0] - loopIv.getMeasuredWidth()) / 2, -xy[1] - loopIv.getMeasuredHeight() - DisplayUtils.dip2px(context, 8));
        });

        menuIv.setOnClickListener(v -> {
            isShowPlayList = !isShowPlayList;
            playerListRv.setVisibility(isShowPlayList ? View.VISIBLE : View.GONE);
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released; progress uses the player's units because
                // each tick sets the bar's max to the stream duration.
                player.seekRtmpStream(currentMediaCourseware.videoInfo.fid, seekBar.getProgress());
                iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoTime(currentMediaCourseware.videoInfo.fid, seekBar.getProgress());
                // Seeking while paused also resumes playback, restarts polling and broadcasts
                // PLAYING.
                if (!isPlaying) {
                    player.resumeRtmpStream(currentMediaCourseware.videoInfo.fid);
                    startInterval();
                    iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PLAYING);
                    playIv.setImageResource(R.drawable.bjy_group_ic_media_player_pause);
                    isPlaying = true;
                }
            }
        });
    }

    public void startPlay(LPMediaCoursewareModel currentMediaCourseware) {
        // indexOf matches by equals, so an item already in the list is reselected rather than
        // added again; a new item is appended and becomes the selected last row.
        int itemPosition = mediaCoursewareModelList.indexOf(currentMediaCourseware);
        if (-1 == itemPosition) {
            mediaCoursewareModelList.add(currentMediaCourseware);
            coursewareListAdapter.notifyItemChanged(selectedItemPosition);
            selectedItemPosition = mediaCoursewareModelList.size() - 1;
            coursewareListAdapter.notifyItemInserted(selectedItemPosition);
        } else {
            coursewareListAdapter.notifyItemChanged(selectedItemPosition);
            selectedItemPosition = itemPosition;
            coursewareListAdapter.notifyItemChanged(selectedItemPosition);
        }
        // pause() stops the old stream and nulls currentMediaCourseware, so the new item must be
        // assigned after it, or startPlay() would do nothing.
        pause();
        this.currentMediaCourseware = currentMediaCourseware;
        startPlay();
    }

    private void startPlay() {
        // Without a current item this does nothing; pause() leaves this state until a new item is
        // assigned.
        if (null != currentMediaCourseware) {
            setEmptyViewVisibility(false);
            playIv.setVisibility(View.VISIBLE);
            playTimeTv.setVisibility(View.VISIBLE);
            // Reapplies the stored rate and broadcasts PLAYING and speed; polling waits for
            // onReadyToPlay.
            player.playVideoOfRtmpStream(currentMediaCourseware.videoInfo.fid, videoView);
            player.setRateOfRtmpStream(currentMediaCourseware.videoInfo.fid, playRate);
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.PLAYING);
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoSpeed(currentMediaCourseware.videoInfo.fid, playRate);
            playIv.setImageResource(R.drawable.bjy_group_ic_media_player_pause);
            isPlaying = true;
        }
    }

    private void startInterval() {
        // The previous subscription is disposed first, so at most one polling interval runs.
        LPRxUtils.dispose(disposableOfInterval);
        disposableOfInterval = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Each tick reads position and duration and broadcasts the time; the bar's max
                    // follows the duration on each tick.
                    currentTime = player.getCurrentPositionOfRtmpStream(currentMediaCourseware.videoInfo.fid);
                    int duration = player.getDurationOfRtmpStream(currentMediaCourseware.videoInfo.fid);
                    playTimeTv.setText(context.getString(R.string.bjy_group_media_time, InteractiveUtils.formatDuration(currentTime), InteractiveUtils.formatDuration(duration)));
                    seekBar.setProgress(currentTime);
                    seekBar.setMax(duration);
                    iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoTime(currentMediaCourseware.videoInfo.fid, currentTime);
                });
    }

    private void setEmptyViewVisibility(boolean isVisible) {
        // The ViewStub is inflated on first show and only toggled after that; a hide request
        // before inflation does nothing.
        if (isVisible) {
            if (null == emptyView) {
                emptyView = ((ViewStub) $.id(R.id.media_player_empty_viewStub).view()).inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns a list index, not a file id: the slot after the matching fid, wrapping to 0, or 0
     * when no entry matches.
     */
    private int getNextMediaId(String fileId) {
        for (int i = 0; i < mediaCoursewareModelList.size(); i++) {
            if (fileId.equals(mediaCoursewareModelList.get(i).videoInfo.fid)) {
                return (i + 1) % mediaCoursewareModelList.size();
            }
        }
        return 0;
    }

    @Override
    public LPPlayerViewUpdateModel.PlayerPosition getPlayerPosition() {
        // Keeps the base position but sets mediaId and id from the current user's id and the Media
        // source type, converted by FECompatUtil.
        LPPlayerViewUpdateModel.PlayerPosition playerPosition = super.getPlayerPosition();
        String mediaId = FECompatUtil.getMediaId(iRouter.getLiveRoom().getCurrentUser().getUserId(), LPConstants.MediaSourceType.Media.getValue());
        playerPosition.mediaId = FECompatUtil.getIOSMediaIdFromMediaId(mediaId);
        playerPosition.id = playerPosition.mediaId;
        return playerPosition;
    }

    /**
     * Stops the stream, broadcasts NOT_PLAY and stops polling; currentMediaCourseware is nulled
     * even when it was already null.
     */
    public void pause() {
        if (null != currentMediaCourseware) {
            iRouter.getLiveRoom().getPlayer().stopRtmpStream(currentMediaCourseware.videoInfo.fid);
            iRouter.getLiveRoom().getMediaVM().sendBroadcastOfCloudVideoStatus(currentMediaCourseware.videoInfo.fid, LPConstants.LPCloudVideoStatus.NOT_PLAY);
            LPRxUtils.dispose(disposableOfInterval);
        }
        currentMediaCourseware = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stream is stopped before the listener is removed from the shared player.
        pause();
        player.removePlayerListener(rtmpPlayerListener);
    }

    class CoursewareListAdapter extends RecyclerView.Adapter<CoursewareListAdapter.PlayerItemViewHolder> {

        @NonNull
        @Override
        public PlayerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlayerItemViewHolder(LayoutInflater.from(context).inflate(R.layout.bjy_group_media_player_list_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlayerItemViewHolder holder, int position) {
            holder.itemTv.setText(mediaCoursewareModelList.get(position).name);
            // Only the row at selectedItemPosition gets the highlight; other recycled rows clear
            // any earlier one.
            if (selectedItemPosition == position) {
                holder.itemView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.base_item_foreground_color)));
            } else {
                holder.itemView.setBackground(null);
            }
            // A row click stops the current stream without a NOT_PLAY broadcast, moves the
            // highlight and plays the item at the position captured when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                holder.itemView.setBackground(new ColorDrawable(context.getResources().getColor(R.color.base_item_foreground_color)));
                notifyItemChanged(selectedItemPosition);
                selectedItemPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedItemPosition);
                if (null != currentMediaCourseware) {
                    player.stopRtmpStream(currentMediaCourseware.videoInfo.fid);
                }
                currentMediaCourseware = mediaCoursewareModelList.get(position);
                startPlay();
            });
        }

        @Override
        public int getItemCount() {
            return mediaCoursewareModelList.size();
        }

        class PlayerItemViewHolder extends RecyclerView.ViewHolder {

            TextView itemTv;

            /**
             * Caches the title view so binding does not search for it again.
             */
            public PlayerItemViewHolder(@NonNull View itemView) {
                super(itemView);
                itemTv = itemView.findViewById(R.id.bjy_group_player_item_tv);
            }
        }
    }

}
