/* Stand-in for the NetEase NIM SDK (not served by any registry): a team (group chat). */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * 群
 */
public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    /** 群主帐号 */
    String getCreator();

    int getMemberCount();

    /** 服务器设置的扩展字段 */
    String getExtServer();

    /** 自己是否在群里 */
    boolean isMyTeam();
}
