/*
 * Rebuilds the network layer's refresh-token model from the cache. It reads the cached user and
 * the last access token and hands them, with 0 as the second argument, to APIManager. When no user
 * is cached it changes nothing.
 */
package com.daldalio.linkforparents.utils;

import com.daldalio.linkforparents.data.local.cache.LFPCache;
import com.daldalio.linkforparents.entity.User;
import com.daldalio.xgjframe.entity.RefreshTokenModel;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.util.ACache;

public class RefreshTokenUtil {

    public static void setRefreshTokenModel() {
        ACache aCache=ACache.get(LFPCache.getContext());
        User user = (User) aCache.getAsObject("CACHE_KEY_USER");
        if (user == null) {
            return;
        }
        String latestRequestToken = aCache.getAsString("CACHE_KEY_ACCESS_TOKEN");
        RefreshTokenModel refreshTokenModel = new RefreshTokenModel(user.getId(), 0, user.getToken(),latestRequestToken);
        APIManager.getInstance().initRefreshTokenModel(refreshTokenModel);
    }

}
