package com.daldalio.xgjframe.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

/**
 * 列表item的ViewModel基类
 *
 * @param <A> 所属的适配器
 * @param <B> item布局的Binding
 * @param <E> item数据
 */
public abstract class BaseItemViewModel<A, B extends ViewDataBinding, E> extends BaseObservable {

    protected Context context;
    private final A adapter;

    public BaseItemViewModel(@NonNull Context context, A adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    /**
     * 绑定数据到item
     *
     * @param binding  item的Binding
     * @param entity   数据
     * @param position 位置
     */
    public abstract void bindViewModelAndEntity(B binding, E entity, int position);
}
