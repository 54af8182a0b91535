/*
 * A callback that receives the context and the id of the team to show.
 */
package com.daldalio.xgjframe.imkit.business.session.module;

import android.content.Context;

/**
 * 打开群信息界面的自定义处理；设置后 IMKit.startTeamInfo 调用它而不是打开默认的群信息界面
 */
public interface TeamInfoEvent {
    void onStartTeamInfo(Context context, String teamId);
}
