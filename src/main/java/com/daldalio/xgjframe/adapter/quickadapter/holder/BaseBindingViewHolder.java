/*
 * Wraps an item's data binding in a RecyclerView.ViewHolder whose itemView is the binding's root,
 * and exposes the binding so adapters bind data through it.
 */
package com.daldalio.xgjframe.adapter.quickadapter.holder;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 持有item数据绑定的ViewHolder
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final B binding;

    public BaseBindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
