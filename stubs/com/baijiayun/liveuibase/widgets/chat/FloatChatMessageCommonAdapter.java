/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): the
 * floating chat bubbles over the room: while attached to a RecyclerView it shows the room's newest chat
 * messages (at most maxChatCount()), each for setDisplayTime() ms. Subclasses give the holders, the item
 * background and the item click. */
package com.baijiayun.liveuibase.widgets.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.glide.Glide;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class FloatChatMessageCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context context;
    private final LiveRoom liveRoom;
    private final List<IMessageModel> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Disposable disposableOfMessage;

    public FloatChatMessageCommonAdapter(Context context, LiveRoom liveRoom) {
        this.context = context;
        this.liveRoom = liveRoom;
    }

    public abstract void setItemViewClickListener(View itemView);

    public abstract Drawable setItemBackground();

    public abstract boolean isLineBreakAfterName();

    @NonNull
    public abstract TextViewHolder createTextViewHolder(ViewGroup parent);

    @NonNull
    public abstract ImageViewHolder createImageViewHolder(ViewGroup parent);

    public abstract int maxChatCount();

    /** 每条消息显示的时间（毫秒） */
    public abstract int setDisplayTime();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        disposableOfMessage = liveRoom.getObservableOfReceiveMessage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addMessage);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (disposableOfMessage != null) disposableOfMessage.dispose();
        handler.removeCallbacksAndMessages(null);
    }

    private void addMessage(IMessageModel message) {
        messages.add(message);
        while (messages.size() > maxChatCount()) {
            messages.remove(0);
        }
        notifyDataSetChanged();
        handler.postDelayed(() -> {
            if (messages.remove(message)) notifyDataSetChanged();
        }, setDisplayTime());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_TEXT ? createTextViewHolder(parent) : createImageViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getUrl() == null ? TYPE_TEXT : TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IMessageModel message = messages.get(position);
        String name = message.getFrom() == null ? "" : message.getFrom().getName();
        holder.itemView.setBackground(setItemBackground());
        setItemViewClickListener(holder.itemView);
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).getTextView().setText(name + (isLineBreakAfterName() ? "\n" : "：") + message.getContent());
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.getTextView().setText(name + (isLineBreakAfterName() ? "" : "："));
            Glide.with(context).load(message.getUrl()).into(imageViewHolder.getImageView());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public abstract static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @NonNull
        public abstract TextView getTextView();

        public abstract void setTextView(@NonNull TextView tv);
    }

    public abstract static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @NonNull
        public abstract TextView getTextView();

        public abstract void setTextView(@NonNull TextView tv);

        @NonNull
        public abstract ImageView getImageView();

        public abstract void setImageView(@NonNull ImageView iv);
    }
}
