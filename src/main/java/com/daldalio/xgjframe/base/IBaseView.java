/*
 * Contract for a page that exposes setup hooks for views, data and listeners, show and hide
 * switches for the initial-loading, transparent-loading, no-data and network-error placeholders, a
 * toast helper, and its Context.
 */
package com.daldalio.xgjframe.base;

import android.content.Context;

/**
 * 页面的公共视图接口：初始化流程与加载中、无数据、网络错误等占位视图
 */
public interface IBaseView {

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 初始化数据，网络错误页点击重试时会再次调用
     */
    void initData();

    /**
     * 初始化监听
     */
    void initListener();

    /**
     * 显示/隐藏初始化加载视图
     */
    void showInitLoadView(boolean show);

    /**
     * 显示/隐藏无数据视图
     */
    void showNoDataView(boolean show);

    /**
     * 显示/隐藏透明加载视图
     */
    void showTransLoadingView(boolean show);

    /**
     * 显示/隐藏带提示文字的透明加载视图
     */
    void showTransLoadingView(boolean show, String label);

    /**
     * 显示/隐藏网络错误视图
     */
    void showNetWorkErrView(boolean show);

    void showToast(String message);

    Context getContext();
}
