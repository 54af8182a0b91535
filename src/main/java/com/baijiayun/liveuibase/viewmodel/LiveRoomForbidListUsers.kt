/*
 * Maps a room forbid-list response to its user list, returned as it is and possibly null, ready to
 * be expanded into single records.
 */
package com.baijiayun.liveuibase.viewmodel

import com.baijiayun.livecore.models.LPForbidUserModel
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel

internal object LiveRoomForbidListUsers : Function1<LPResRoomForbidListModel, List<LPForbidUserModel>?> {
    public override operator fun invoke(it: LPResRoomForbidListModel): List<LPForbidUserModel>? {
        return it.userList
    }
}
