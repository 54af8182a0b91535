/* Stand-in for the BaiJiaYun group class UI (com.baijiayun.groupclassui, not served by any registry): the
 * view query of the group class UI, the live UI base one (liveuibase.base.QueryPlus). */
package com.baijiayun.groupclassui.base;

import android.view.View;

public class QueryPlus extends com.baijiayun.liveuibase.base.QueryPlus {

    protected QueryPlus(View root) {
        super(root);
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }
}
