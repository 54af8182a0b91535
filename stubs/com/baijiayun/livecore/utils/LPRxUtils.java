/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): Rx helpers. */
package com.baijiayun.livecore.utils;

import io.reactivex.disposables.Disposable;

public class LPRxUtils {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
