/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): a
 * small view query: with(root).id(viewId) selects a view under root, then view()/clicked()/text() act on it
 * and return the query for chaining. */
package com.baijiayun.liveuibase.base;

import android.view.View;
import android.widget.TextView;

public class QueryPlus {

    private final View root;
    private View view;

    protected QueryPlus(View root) {
        this.root = root;
        this.view = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(int id) {
        view = root.findViewById(id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view() {
        return (T) view;
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    public QueryPlus text(int resId) {
        ((TextView) view).setText(resId);
        return this;
    }
}
