package com.daldalio.xgjframe.view.splitedittext;

/**
 * SplitEditTextView的输入回调
 */
public interface OnInputListener {

    /**
     * 所有格子都已输入
     *
     * @param content 输入的内容
     */
    void onInputFinished(String content);
}
