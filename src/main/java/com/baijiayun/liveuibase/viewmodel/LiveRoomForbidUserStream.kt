/*
 * Flat-map step that turns a list of forbidden-user records into an observable emitting each
 * record in list order, so they can be handled one at a time.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object LiveRoomForbidUserStream : Function1<List<LPForbidUserModel?>, ObservableSource<out LPForbidUserModel?>?> {
    public override operator fun invoke(it: List<LPForbidUserModel?>): ObservableSource<out LPForbidUserModel?> {
        return Observable.fromIterable(it)
    }
}
