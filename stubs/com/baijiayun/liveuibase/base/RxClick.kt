/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry):
 * clicks of a view as an Observable (the listener is removed when the subscription is disposed). */
package com.baijiayun.liveuibase.base

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> = Observable.create { emitter ->
    setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    emitter.setCancellable { setOnClickListener(null) }
}
