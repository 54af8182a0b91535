/* Stand-in for the Netless (herewhite) whiteboard SDK (com.herewhite.sdk, not served by any registry):
 * the whiteboard surface, a WebView in which the board page runs. No board room is joined here: the
 * view shows an empty board. */
package com.herewhite.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WhiteboardView extends WebView {

    public WhiteboardView(Context context) {
        super(context);
    }

    public WhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
