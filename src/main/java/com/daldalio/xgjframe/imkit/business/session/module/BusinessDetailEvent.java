/*
 * A callback that receives the context and the account whose details were requested.
 */
package com.daldalio.xgjframe.imkit.business.session.module;

import android.content.Context;

/**
 * 查看消息发送者详情的自定义处理；设置后点击聊天中对方头像时调用它而不是打开默认的资料界面
 */
public interface BusinessDetailEvent {
    void onBusinessDetail(Context context, String account);
}
