/*
 * Single-layout RecyclerView adapter for data-binding items. onCreateViewHolder inflates the one
 * layout into a binding wrapped by BaseBindingViewHolder. onBindViewHolder hands the item at that
 * position to the subclass's onBindItem, together with whether the list is scrolling. The adapter
 * holds the list it is given, or a new empty one for null, and changes it in place through addData
 * and remove, sending the matching RecyclerView notifications so only the affected rows update.
 */
package com.daldalio.xgjframe.adapter.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.adapter.quickadapter.holder.BaseBindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据绑定列表的基类适配器：每个item由数据绑定布局layoutResId创建，子类在onBindItem中绑定数据
 *
 * @param <T> 数据类型
 * @param <B> item布局的Binding
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingViewHolder<B>> {

    protected Context mContext;
    protected final RecyclerView mRecyclerView;
    private final int mLayoutResId;
    private List<T> mData;

    /**
     * @param recyclerView 列表view
     * @param layoutResId  item布局（数据绑定布局）
     * @param data         数据源，为null时为空列表
     */
    public BaseBindingAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List<T> data) {
        this.mRecyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.mLayoutResId = layoutResId;
        // The caller's list is kept by reference, not copied, so addData and remove change that
        // same list.
        this.mData = data == null ? new ArrayList<>() : data;
    }

    /**
     * 绑定item
     *
     * @param holder      持有item的Binding
     * @param item        数据
     * @param position    位置
     * @param isScrolling 列表是否正在拖动或惯性滑动，可借此跳过耗时的工作（如加载图片）
     */
    protected abstract void onBindItem(BaseBindingViewHolder<B> holder, T item, int position, boolean isScrolling);

    @NonNull
    @Override
    public BaseBindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself; viewType is
        // ignored, so every item uses mLayoutResId.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutResId, parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<B> holder, int position) {
        // isScrolling is true while the list is being dragged or is settling, that is, in any
        // state other than SCROLL_STATE_IDLE.
        onBindItem(holder, mData.get(position), position, mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 替换全部数据，null为空列表
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Example: with 3 items and 2 added, start is 3 and positions 3 and 4 are announced as
        // inserted.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 移除一项
     */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        // Items after the removed one shift down, so they are rebound to pass their new position
        // to onBindItem; for example, removing index 1 of 5 leaves 4 items and rebinds indices 1
        // to 3.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 当前数据，不为null
     */
    public List<T> getData() {
        return mData;
    }

    public int getDataSize() {
        return mData.size();
    }
}
