/*
 * Supplies the group-class look for the floating chat list built on FloatChatMessageCommonAdapter,
 * which receives the context and the router's live room. This subclass provides the text and image
 * item layouts, a themed rounded background, a limit of 3 messages and a display time of 5000 ms.
 * Tapping any item clears the local message queue and emits true on the router's DisplayChat
 * subject.
 */
package com.baijiayun.groupclassui.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.utils.LimitedQueue;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.widgets.chat.FloatChatMessageCommonAdapter;

/**
 * 悬浮的聊天消息的 Adapter
 */
public class FloatChatMessageAdapter extends FloatChatMessageCommonAdapter {
    /**
     * Sizes the local messageModels queue; maxChatCount returns the literal 3 rather than this
     * constant, so changing one leaves the other as it is.
     */
    private static final int MAX_CHAT_COUNT = 3;
    /**
     * View type codes: onCreateViewHolder treats only 0 as text, and any other value gets an image
     * holder.
     */
    private static final int MESSAGE_TYPE_TEXT = 0;
    private static final int MESSAGE_TYPE_IMAGE = 1;
    private Context context;

    /**
     * The router parameter supplies the live room before super runs, but the router field is set
     * only afterward, so it is still null while the superclass constructor executes.
     */
    public FloatChatMessageAdapter(Context context, IRouter router) {
        super(context, router.getLiveRoom());
        this.context = context;
        this.router = router;
    }

    private IRouter router;
    /**
     * Holds at most three messages; in this class it is only cleared, by the item click handler.
     */
    private LimitedQueue<IMessageModel> messageModels = new LimitedQueue<>(MAX_CHAT_COUNT);
    /**
     * Six dp in pixels, recomputed by setItemBackground and used there as the corner radius.
     */
    private int _6dp = 0;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MESSAGE_TYPE_TEXT) {
            return new TextViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bjy_group_item_float_chat_text, parent, false));
        }
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bjy_group_item_float_chat_image, parent, false));
    }

    @Override
    public void setItemViewClickListener(View itemView) {
        // Clears the queued messages before the DisplayChat event asks for the full chat, so the
        // floating list starts empty.
        itemView.setOnClickListener(view -> {
            messageModels.clear();
            router.getSubjectByKey(EventKey.DisplayChat).onNext(true);
        });
    }

    @Override
    public Drawable setItemBackground() {
        _6dp = DisplayUtils.dip2px(context, 6F);
        // Background: solid fill from the theme's window background attribute, a 1 dp stroke and 6
        // dp rounded corners.
        return new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke_10))
                .strokeWidth(DisplayUtils.dip2px(context, 1F))
                .cornerRadius(_6dp).build();
    }

    @Override
    public boolean isLineBreakAfterName() {
        // Tells the base class not to break the line after the sender name.
        return false;
    }

    @NonNull
    @Override
    public FloatChatMessageCommonAdapter.TextViewHolder createTextViewHolder(ViewGroup parent) {
        // Inflates the same layout as the text branch of onCreateViewHolder, so both creation
        // paths give identical holders.
        return new TextViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bjy_group_item_float_chat_text, parent, false));
    }

    @NonNull
    @Override
    public FloatChatMessageCommonAdapter.ImageViewHolder createImageViewHolder(ViewGroup parent) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bjy_group_item_float_chat_image, parent, false));
    }

    // setDisplayTime() - 消息显示的时间（毫秒）
    // maxChatCount() - 消息列表显示的消息个数
    @Override
    public int maxChatCount() {
        return 3;
    }

    @Override
    public int setDisplayTime() {
        // 5 * 1000 = 5000 milliseconds, i.e. five seconds per message.
        return 5 * 1000  ;
    }


    /**
     * getTextView looks up the content view by id on each call instead of caching it; setTextView
     * has an empty body.
     */
    static class TextViewHolder extends FloatChatMessageCommonAdapter.TextViewHolder {

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @NonNull
        @Override
        public TextView getTextView() {
            return itemView.findViewById(R.id.float_chat_content_tv);
        }

        @Override
        public void setTextView(@NonNull TextView tv) {

        }
    }

    /**
     * Exposes the sender-name text view and the image view by id lookup on each call; both setters
     * have empty bodies.
     */
    static class ImageViewHolder extends FloatChatMessageCommonAdapter.ImageViewHolder {

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @NonNull
        @Override
        public TextView getTextView() {
            return itemView.findViewById(R.id.float_chat_user_tv);
        }

        @Override
        public void setTextView(@NonNull TextView tv) {

        }

        @NonNull
        @Override
        public ImageView getImageView() {
            return itemView.findViewById(R.id.float_img_msg_iv);
        }

        @Override
        public void setImageView(@NonNull ImageView iv) {

        }
    }

}
