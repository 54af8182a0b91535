/*
 * Shows read-receipt details for one team message. The IMMessage from the launch intent goes to
 * TeamMsgAckInfoViewModel. Its events fill the message preview, switch between the unread and read
 * labels, and refresh a vertical member list. Text content goes through MoonUtil. Image content
 * becomes a thumbnail sized from the screen width and the picture's own dimensions. The member
 * adapter gets the message's session id as its team id, so the intent must be parsed before the
 * list is built.
 */
package com.daldalio.xgjframe.imkit.business.team.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daldalio.xgjframe.BR;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.databinding.ActivityTeamMsgAckInfoBinding;
import com.daldalio.xgjframe.frame.XgjMvvmActivity;
import com.daldalio.xgjframe.imkit.business.session.emoji.MoonUtil;
import com.daldalio.xgjframe.imkit.business.team.adapter.TeamAckMemberAdapter;
import com.daldalio.xgjframe.imkit.business.team.viewmodel.TeamMsgAckInfoViewModel;
import com.daldalio.xgjframe.imkit.common.ui.imageview.MsgThumbImageView;
import com.daldalio.xgjframe.imkit.common.util.media.BitmapDecoder;
import com.daldalio.xgjframe.imkit.common.util.media.ImageUtil;
import com.daldalio.xgjframe.imkit.common.util.sys.ScreenUtil;
import com.daldalio.common.mvvm.widget.ToolbarState;

import java.io.File;

public class TeamMsgAckInfoActivity extends XgjMvvmActivity<ActivityTeamMsgAckInfoBinding, TeamMsgAckInfoViewModel> {

    /**
     * The message travels as a Serializable extra and is cast back to IMMessage when read.
     */
    private static final String EXTRA_KEY_IM_MESSAGE = "EXTRA_KEY_IM_MESSAGE";

    private IMMessage message;

    private TeamAckMemberAdapter adapter;

    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent(context, TeamMsgAckInfoActivity.class);
        intent.putExtra(EXTRA_KEY_IM_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    public int getBindingVariable() {
        return BR.teamMsgAckInfoViewModel;
    }

    @Override
    public TeamMsgAckInfoViewModel getViewModel() {
        return provideViewModel(TeamMsgAckInfoViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_msg_ack_info;
    }

    @Override
    public void initView() {
        setToolbarState(new ToolbarState.Builder().setTitle(getResources().getString(R.string.message_detail)).setShowDivider(false).build());
        // Unread starts selected; the unread-change event later keeps exactly one of the two
        // labels selected.
        mViewDataBinding.tvUnread.setSelected(true);
        parseIntent();
        // initList reads message.getSessionId(), so parseIntent has to run first.
        initList();
    }

    private void parseIntent() {
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_KEY_IM_MESSAGE);
    }

    @Override
    public void initData() {
        mViewModel.init(message);
    }

    @Override
    public void initViewObservable() {
        mViewModel.getMessageContentEvent().observe(this, s -> MoonUtil.identifyFaceExpression(TeamMsgAckInfoActivity.this, mViewDataBinding.messageContentText, s, 0));
        // The view model supplies a local path or a URL, and an empty string is passed as the
        // endpoint.
        mViewModel.getMessageImageUrlEvent().observe(this, s -> loadThumbnailImage(mViewDataBinding.messageThumbnail, s, ""));
        // true selects the unread label and clears read, false does the opposite.
        mViewModel.getChangeUnreadEvent().observe(this, unread -> {
            mViewDataBinding.tvUnread.setSelected(unread);
            mViewDataBinding.tvRead.setSelected(!unread);
        });
        mViewModel.getRefreshDataEvent().observe(this, members -> {
            // Skips the update while no adapter exists.
            if (adapter != null) {
                adapter.setNewData(members);
            }
        });
    }

    private void initList() {
        mViewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TeamAckMemberAdapter(mViewDataBinding.recyclerView, R.layout.list_item_team_ack_member, null);
        adapter.setTeamId(message.getSessionId());
        mViewDataBinding.recyclerView.setAdapter(adapter);
        mViewDataBinding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void loadThumbnailImage(MsgThumbImageView thumbnail, String path, String ossEndpoint) {
        // compute fit size
        setImageSize(thumbnail, path);

        // Sizing runs before loading so the view already has its fitted layout. An http prefix
        // selects URL loading, any other text is treated as a local file path, and a null path
        // only shows the default image as background.
        if (path != null) {
            if (path.startsWith("http")) {
                // Requested width is the max edge and height 1.6 times it; on a 1080 px wide
                // screen that is 178 by 284.
                thumbnail.loadAsUrl(path, getImageMaxEdge(), (int) (getImageMaxEdge() * 1.6), maskBg(), ossEndpoint);
            } else {
                thumbnail.loadAsPath(path, getImageMaxEdge(), (int) (getImageMaxEdge() * 1.6), maskBg(), ossEndpoint);
            }
        } else {
            thumbnail.setBackgroundResource(R.drawable.ic_image_default);
        }
    }

    private void setImageSize(MsgThumbImageView thumbnail, String path) {
        // compute fit size
        int[] bounds = null;
        // Only local paths are decoded from disk; URLs go straight to the attachment fallback.
        if (path != null && !path.startsWith("http")) {
            File file = new File(path);
            bounds = BitmapDecoder.decodeBound(file);
        }

        // BitmapDecode 解析失败后，尝试从msg获取宽高
        if (bounds == null && message.getMsgType() == MsgTypeEnum.image) {
            // Only image messages reach this cast, which relies on their attachment being an
            // ImageAttachment.
            ImageAttachment attachment = (ImageAttachment) message.getAttachment();
            bounds = new int[] {attachment.getWidth(), attachment.getHeight()};
        }

        // With no bounds from file or attachment, the thumbnail keeps its current layout size.
        if (bounds != null) {
            // Fits the source width and height between the min and max edges derived from the
            // screen width.
            ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            ViewGroup.LayoutParams maskParam = thumbnail.getLayoutParams();
            maskParam.width = size.width;
            maskParam.height = size.height;
            thumbnail.setLayoutParams(maskParam);
        }
    }

    private int maskBg() {
        return R.drawable.ic_image_default;
    }

    public static int getImageMaxEdge() {
        // 106/640 of the screen width, truncated to int; a 1080 px screen gives 178.
        return (int) (ScreenUtil.screenWidth * (106.0 / 640));
    }

    public static int getImageMinEdge() {
        // 50/640 of the screen width, truncated to int; a 1080 px screen gives 84.
        return (int) (ScreenUtil.screenWidth * (50.0 / 640));
    }

}
