/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): the
 * interactive room screen as its parts see it: the entered LiveRoom and one event subject per EventKey. */
package com.baijiayun.groupclassui.global;

import com.baijiayun.liveuibase.base.RouterListener;

import io.reactivex.subjects.Subject;

public interface IRouter extends RouterListener {

    Subject<Object> getSubjectByKey(EventKey key);
}
