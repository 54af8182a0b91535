/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): Rx
 * helpers. */
package com.baijiayun.groupclassui.util;

import io.reactivex.disposables.Disposable;

public class RxUtil {

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
