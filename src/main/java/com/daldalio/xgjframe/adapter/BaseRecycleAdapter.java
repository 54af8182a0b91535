/*
 * Shows a list of items as RecyclerView rows built with data binding, with an optional extra row
 * at the top for a no-network notice. Subclasses supply the row layout for each view type and fill
 * each binding in onBindItem. The hasNetWorkTips flag is read together by getItemCount,
 * getItemViewType and onBindViewHolder: when it is on and the list has items, position 0 is the
 * notice row and every data row moves down by one. refreshData replaces the list contents in place
 * and triggers a full rebind.
 */
package com.daldalio.xgjframe.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalio.xgjframe.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：RecyclerView 的基类适配器，支持在列表顶部显示无网络提示项
 *
 */
public abstract class BaseRecycleAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * The list passed to the constructor, held by reference; refreshData clears and refills it, so
     * it must be non-null and support clear and addAll.
     */
    protected List<T> itemList;
    private static final int NORMAL = 0;
    private int FOOT = 1;
    private static final int TIPS = 2;
    /**
     * Changing this does not notify the RecyclerView, so call refreshData or notifyDataSetChanged
     * afterwards for the row count and offsets to update.
     */
    private boolean hasNetWorkTips = false;
    protected Activity activity;
    private FootHolder mFootHolder;
    private TipsHolder mTipsHolder;

    @LayoutRes
    protected abstract int getLayoutResId(int viewType);
    protected abstract void onBindItem(B binding, T item, int viewPosition);

    public BaseRecycleAdapter(Activity activity, List<T> itemList) {
        this.activity = activity;
        this.itemList = itemList;
    }

    public void setHasNetWorkTips(boolean hasNet){
        this.hasNetWorkTips = hasNet;
    }

    public void refreshData(List<T> list) {
        Log.i("fang", "list size 111=>" + (list == null ? 0 : list.size()));
        // The input is copied before itemList is cleared, so passing the adapter's own list (the
        // same reference) refills it instead of leaving it empty; a null input just empties the
        // list.
        List<T> source = list == null ? null : new ArrayList<>(list);
        itemList.clear();
        if(source != null){
            itemList.addAll(source);
            Log.i("fang", "list size=>" + list.size());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The default view type is 0, which equals NORMAL, so every row here is a normal item row
        // unless it is the notice row.
        if (itemList == null || itemList.size() == 0) {
            return super.getItemViewType(position);
        }

        if(hasNetWorkTips){
            // The notice row only takes position 0 when the list is non-empty, matching
            // getItemCount, which adds that extra row only in that case.
            if (position == 0) {
                return TIPS;
            }else{
                return super.getItemViewType(position);
            }
        }else{
            return super.getItemViewType(position);
        }
    }

    /**
     * recycleview 创建holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if(viewType == NORMAL)
        {
            // Inflating through DataBindingUtil attaches the binding to the root view, which lets
            // onBindViewHolder get it back with DataBindingUtil.getBinding.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutResId(viewType), parent, false);
            holder = new BaseItemHolder(binding.getRoot());
        }else if(viewType == TIPS){
            // The last notice holder created is kept in mTipsHolder.
            mTipsHolder = new TipsHolder(LayoutInflater.from(activity).inflate(R.layout.listitem_no_network, parent, false));
            holder = mTipsHolder;
        }else{
            mFootHolder = new FootHolder(LayoutInflater.from(activity).inflate(R.layout.layout_list_footer_view, parent, false));
            if ((getItemCount() - 1) != 0){
                getItemCount();
            }
            holder = mFootHolder;
        }

        return  holder;
    }

    /**
     * recycleview 绑定holder
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BaseRecycleAdapter.BaseItemHolder) { // 普通holder

            if(hasNetWorkTips){
                if(itemList!= null && itemList.size() > 0){
                    // The notice row takes position 0, so data rows are shifted by one: with 3
                    // items the count is 4 and position 1 binds item 0. The position given to
                    // onBindItem is the adapter position, not the list index.
                    onBindItem(DataBindingUtil.getBinding(holder.itemView), itemList.get(position - 1), position);
                }
            }else{
                onBindItem(DataBindingUtil.getBinding(holder.itemView), itemList.get(position), position);
            }

        }
    }

    /**
     * 获取 recycleview item 数量
     */
    @Override
    public int getItemCount() {

        int count = 0;

        // With the notice on, an empty or null list gives 0 rows, so the notice is hidden when
        // there is no data; 5 items give 6 rows.
        if(hasNetWorkTips){
            if(itemList != null && itemList.size() > 0){
                return itemList.size() + 1;
            }else{
                return 0;
            }
        }

        if (itemList != null) {
            count = itemList.size();
        }

        return count;
    }

    /**
     * 描述：列表的 Item 视图holder
     */
    class BaseItemHolder extends RecyclerView.ViewHolder {
        public BaseItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 描述：底部加载 默认进度条 视图holder
     */
    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;
        private CircularProgressBar cpb;

        public FootHolder(@NonNull View view) {
            super(view);
            // Looks up the footer's text view and circular progress bar inside the inflated footer
            // layout.
            tips = (TextView) view.findViewById(R.id.txt_footer_tips);
            cpb = (CircularProgressBar) view.findViewById(R.id.cpb_footer);
        }
    }

    class TipsHolder extends RecyclerView.ViewHolder {

        public TipsHolder(@NonNull View view) {
            super(view);

        }

    }
}
