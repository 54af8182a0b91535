/*
 * Shows a chat's messages in a RecyclerView, choosing the incoming or outgoing row layout from
 * each message's direction. onBindViewHolder fills each row with the time, avatar, sender name and
 * content, then calls bindStatus for outgoing rows to show sending, failure and read-receipt
 * state. teamMemberCount and hasVirtual are shared by all rows, and each setter redraws the whole
 * list. Clicks are passed to an optional OnMessageEventListener. The static getShowText and
 * getCustomLabel turn custom attachments into display text.
 */
package com.daldalio.xgjframe.imkit.business.session.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.business.session.emoji.MoonUtil;
import com.daldalio.xgjframe.imkit.business.session.extension.CustomActivityAttachment;
import com.daldalio.xgjframe.imkit.business.session.extension.CustomAttachmentType;
import com.daldalio.xgjframe.imkit.business.session.extension.CustomP2PSimpleAttachment;
import com.daldalio.xgjframe.imkit.business.session.extension.CustomSystemNoticeAttachment;
import com.daldalio.xgjframe.imkit.business.session.extension.entity.SystemNoticeData;
import com.daldalio.xgjframe.imkit.business.team.activity.TeamMsgAckInfoActivity;
import com.daldalio.xgjframe.imkit.business.userinfo.UserInfoHelper;
import com.daldalio.xgjframe.imkit.common.ui.imageview.HeadImageView;
import com.daldalio.xgjframe.imkit.common.ui.imageview.MsgThumbImageView;
import com.daldalio.xgjframe.imkit.common.util.date.TimeUtil;
import com.daldalio.xgjframe.imkit.common.util.media.BitmapDecoder;
import com.daldalio.xgjframe.imkit.common.util.media.ImageUtil;

import java.io.File;
import java.util.List;

/**
 * 聊天消息列表：收到的消息在左，发出的在右；文字、图片、自定义消息（显示为文字）。
 * 发出的群消息显示未读人数，点击查看已读详情
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {

    /**
     * All callbacks are optional: each click handler checks that the listener is non-null before
     * calling it.
     */
    public interface OnMessageEventListener {
        /** 长按消息 */
        void onMessageLongClick(IMMessage message);

        /** 点击收到的消息的发送者头像 */
        void onHeadClick(IMMessage message);

        /** 点击群消息的已读/未读人数 */
        void onAckClick(IMMessage message);

        /** 点击发送失败的标记（重发） */
        void onFailedClick(IMMessage message);
    }

    /**
     * Any direction other than Out, including a null one, maps to VIEW_TYPE_IN, so incoming and
     * outgoing holders never share a layout.
     */
    private static final int VIEW_TYPE_IN = 0;
    private static final int VIEW_TYPE_OUT = 1;

    /** 与上一条消息相隔超过5分钟时显示时间 */
    private static final long TIME_SHOW_INTERVAL = 5 * 60 * 1000;

    private final Context context;
    /**
     * Held by reference, not copied, so the owner's changes appear only after it calls one of the
     * notify methods.
     */
    private final List<IMMessage> messages;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private OnMessageEventListener listener;

    /** 群人数（用于限定未读人数），0 为未知 */
    private int teamMemberCount;
    /** 群里有不会读消息的虚拟成员时，未读人数不算它 */
    private boolean hasVirtual;

    public MessageListAdapter(Context context, List<IMMessage> messages, String sessionId, SessionTypeEnum sessionType) {
        this.context = context;
        this.messages = messages;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
    }

    public void setOnMessageEventListener(OnMessageEventListener listener) {
        this.listener = listener;
    }

    /**
     * Every row is redrawn because each outgoing team row caps its unread count with this value.
     */
    public void setTeamMemberCount(int teamMemberCount) {
        this.teamMemberCount = teamMemberCount;
        notifyDataSetChanged();
    }

    /**
     * Every row is redrawn because this flag lowers each outgoing team row's unread count by one.
     */
    public void setHasVirtual(boolean hasVirtual) {
        this.hasVirtual = hasVirtual;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getDirect() == MsgDirectionEnum.Out ? VIEW_TYPE_OUT : VIEW_TYPE_IN;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type alone picks the layout, so a recycled holder always has the views that
        // match its direction.
        int layout = viewType == VIEW_TYPE_OUT ? R.layout.imkit_list_item_message_out : R.layout.imkit_list_item_message_in;
        return new MessageHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        final IMMessage message = messages.get(position);
        boolean out = message.getDirect() == MsgDirectionEnum.Out;

        // 时间
        boolean showTime = position == 0 || message.getTime() - messages.get(position - 1).getTime() > TIME_SHOW_INTERVAL;
        // A header shows on the first row, or when more than 300000 ms passed since the previous
        // message. For example, 10:00:00 then 10:05:01 is 301000 ms, so it shows; exactly 5
        // minutes does not. Holders are recycled, so the header is hidden explicitly when not
        // shown.
        holder.timeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        if (showTime) {
            holder.timeText.setText(TimeUtil.getTimeShowString(message.getTime()));
        }

        // 头像、群里收到的消息显示发送者名字
        holder.headImage.loadBuddyAvatar(message.getFromAccount());
        // No listener is set for outgoing rows. This is harmless because outgoing holders are
        // never reused for incoming messages.
        if (!out) {
            holder.headImage.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onHeadClick(message);
                }
            });
        }
        // findViewById returns null when the inflated layout lacks this id, so the name is handled
        // only where the layout provides the view.
        if (holder.nameText != null) {
            boolean showName = !out && sessionType == SessionTypeEnum.Team;
            holder.nameText.setVisibility(showName ? View.VISIBLE : View.GONE);
            if (showName) {
                holder.nameText.setText(UserInfoHelper.getTeamMemberDisplayName(sessionId, message.getFromAccount()));
            }
        }

        // 内容
        if (message.getMsgType() == MsgTypeEnum.image && message.getAttachment() instanceof ImageAttachment) {
            // The image branch needs both the image type and an ImageAttachment. Any other
            // message, including an image whose attachment is of another class, is shown as text
            // through getShowText.
            holder.contentText.setVisibility(View.GONE);
            holder.thumbImage.setVisibility(View.VISIBLE);
            showImage(holder.thumbImage, (ImageAttachment) message.getAttachment());
        } else {
            holder.thumbImage.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.VISIBLE);
            // The align value 0 is passed through, and MoonUtil does not read it.
            MoonUtil.identifyFaceExpression(context, holder.contentText, getShowText(message), 0);
        }
        // Returning true consumes the long press, so no click is also delivered for it.
        holder.contentLayout.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onMessageLongClick(message);
            }
            return true;
        });

        // Sending, failure and ack views are bound only for outgoing rows.
        if (out) {
            bindStatus(holder, message);
        }
    }

    private void bindStatus(MessageHolder holder, final IMMessage message) {
        MsgStatusEnum status = message.getStatus();
        holder.sendingProgress.setVisibility(status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        // The failed mark's click listener is set even while the mark is hidden, so it fires only
        // once the mark is visible.
        holder.failedImage.setVisibility(status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        holder.failedImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFailedClick(message);
            }
        });

        // The ack label needs a team session, a message that requested acks (MessageHelper sets
        // this on sends) and a successful send.
        boolean showAck = sessionType == SessionTypeEnum.Team && message.needMsgAck() && status == MsgStatusEnum.success;
        holder.ackText.setVisibility(showAck ? View.VISIBLE : View.GONE);
        if (showAck) {
            int unread = message.getTeamMsgUnAckCount();
            // Example: with 10 members and an SDK count of 12, unread becomes min(12, 9) = 9. If
            // hasVirtual is set it drops to 8, and the label reads "8人未读". A count of 0 or below
            // shows "全部已读". An unknown member count (0) skips the cap.
            if (teamMemberCount > 0) {
                unread = Math.min(unread, teamMemberCount - 1);
            }
            if (hasVirtual) {
                unread = unread - 1;
            }
            holder.ackText.setText(unread > 0 ? unread + "人未读" : "全部已读");
            // Selected marks the all-read state, so a state-based style can tell it apart from the
            // unread state.
            holder.ackText.setSelected(unread <= 0);
            holder.ackText.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAckClick(message);
                }
            });
        }
    }

    /**
     * Sizes the thumbnail from the local file's decoded bounds when the path names an existing
     * file and decoding succeeds. Otherwise it uses the attachment's stored width and height. It
     * then loads from the path or the URL with limits of maxEdge wide and 1.6 × maxEdge high; for
     * example, 400 gives 640.
     */
    private void showImage(MsgThumbImageView thumbImage, ImageAttachment attachment) {
        int maxEdge = TeamMsgAckInfoActivity.getImageMaxEdge();
        int minEdge = TeamMsgAckInfoActivity.getImageMinEdge();
        String path = attachment.getPath();
        boolean local = !TextUtils.isEmpty(path) && new File(path).isFile();
        // decodeBound can return null, and the next check then falls back to the attachment's own
        // dimensions.
        int[] bounds = local ? BitmapDecoder.decodeBound(new File(path)) : null;
        if (bounds == null) {
            bounds = new int[]{attachment.getWidth(), attachment.getHeight()};
        }
        ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], maxEdge, minEdge);
        ViewGroup.LayoutParams params = thumbImage.getLayoutParams();
        params.width = size.width;
        params.height = size.height;
        thumbImage.setLayoutParams(params);
        if (local) {
            thumbImage.loadAsPath(path, maxEdge, (int) (maxEdge * 1.6), R.drawable.ic_image_default, "");
        } else {
            thumbImage.loadAsUrl(attachment.getUrl(), maxEdge, (int) (maxEdge * 1.6), R.drawable.ic_image_default, "");
        }
    }

    /**
     * 文字消息的内容；自定义消息显示为"[作业] 标题"等
     */
    public static String getShowText(IMMessage message) {
        // Non-custom messages return their raw content, which may be null; MoonUtil shows null as
        // an empty string.
        if (message.getMsgType() != MsgTypeEnum.custom) {
            return message.getContent();
        }
        MsgAttachment attachment = message.getAttachment();
        // Empty parts are dropped when title and content are joined. "A" with empty content gives
        // "A", "A" and "B" give "A\nB", and both empty give "".
        if (attachment instanceof CustomSystemNoticeAttachment) {
            SystemNoticeData data = ((CustomSystemNoticeAttachment) attachment).getData();
            if (data == null) {
                return "[系统提醒]";
            }
            String title = TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle();
            String content = TextUtils.isEmpty(data.getContent()) ? "" : data.getContent();
            return title.isEmpty() ? content : (content.isEmpty() ? title : title + "\n" + content);
        }
        // Any other custom attachment, and a null one, goes to getCustomLabel.
        return getCustomLabel(attachment);
    }

    /**
     * 系统提醒以外的自定义消息的文字："[活动] 标题"、"[作业] 标题"等，不认识的为"[未知消息]"
     */
    public static String getCustomLabel(MsgAttachment attachment) {
        // Null titles become empty, so an untitled activity shows just "[活动] ".
        if (attachment instanceof CustomActivityAttachment) {
            return "[活动] " + nullToEmpty(((CustomActivityAttachment) attachment).getTitle());
        }
        if (attachment instanceof CustomP2PSimpleAttachment) {
            CustomP2PSimpleAttachment simple = (CustomP2PSimpleAttachment) attachment;
            String label;
            // Type codes other than appraise and homework, including unknown ones, get the notice
            // label.
            switch (simple.getCustomType()) {
                case CustomAttachmentType.CustomAppraise:
                    label = "[点评] ";
                    break;
                case CustomAttachmentType.CustomHomework:
                    label = "[作业] ";
                    break;
                default:
                    label = "[通知] ";
                    break;
            }
            return label + nullToEmpty(simple.getTitle());
        }
        return "[未知消息]";
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Looks up each child view once per holder. Any view whose id is missing from the inflated
     * layout stays null; only nameText is null-checked when bound.
     */
    static final class MessageHolder extends RecyclerView.ViewHolder {
        final TextView timeText;
        final HeadImageView headImage;
        final TextView nameText;
        final View contentLayout;
        final TextView contentText;
        final MsgThumbImageView thumbImage;
        final ProgressBar sendingProgress;
        final ImageView failedImage;
        final TextView ackText;

        MessageHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_message_time);
            headImage = itemView.findViewById(R.id.hiv_message_head);
            nameText = itemView.findViewById(R.id.tv_message_name);
            contentLayout = itemView.findViewById(R.id.fl_message_content);
            contentText = itemView.findViewById(R.id.tv_message_text);
            thumbImage = itemView.findViewById(R.id.iv_message_image);
            sendingProgress = itemView.findViewById(R.id.pb_message_sending);
            failedImage = itemView.findViewById(R.id.iv_message_failed);
            ackText = itemView.findViewById(R.id.tv_message_ack);
        }
    }
}
