/*
 * StandardGSYVideoPlayer subclass whose only addition is getContainerView, which returns the
 * inherited mTextureViewContainer so callers can work with the parent of the rendered picture.
 */
package com.daldalio.xgjframe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放控件，对外提供渲染层容器（用于在画面上设置长按等监听）
 */
public class XgjVideoView extends StandardGSYVideoPlayer {

    public XgjVideoView(Context context) {
        super(context);
    }

    public XgjVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 视频画面所在的容器
     */
    public ViewGroup getContainerView() {
        return mTextureViewContainer;
    }
}
