package com.daldalio.xgjframe.imkit.api.model.user;

import java.util.List;

/**
 * 用户资料变化观察者
 */
public interface UserInfoObserver {
    /**
     * 资料有变化（或新获取到）的帐号
     */
    void onUserInfoChanged(List<String> accounts);
}
