/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): the view a room
 * video is rendered into (the blive stream view). */
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.blive.player.BLiveView;

public class LPVideoView extends BLiveView {

    public LPVideoView(Context context) {
        super(context);
    }

    public LPVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
