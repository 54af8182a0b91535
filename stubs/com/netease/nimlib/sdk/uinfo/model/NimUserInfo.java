/* Stand-in for the NetEase NIM SDK (not served by any registry): the profile of a user. */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

/**
 * 用户资料
 */
public interface NimUserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();

    /** 扩展字段 */
    String getExtension();
}
