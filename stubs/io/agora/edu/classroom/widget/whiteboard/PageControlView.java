/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.widget.whiteboard, not served by
 * any registry): whiteboard page switcher: previous / "n/total" / next. */
package io.agora.edu.classroom.widget.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageControlView extends LinearLayout {

    private final TextView pageText;
    private int page;
    private int pageCount = 1;

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = new TextView(context);
        prev.setText("<");
        prev.setOnClickListener(v -> setPage(page - 1));
        addView(prev);
        pageText = new TextView(context);
        addView(pageText);
        TextView next = new TextView(context);
        next.setText(">");
        next.setOnClickListener(v -> setPage(page + 1));
        addView(next);
        setPage(0);
    }

    public void setPageCount(int count) {
        pageCount = Math.max(1, count);
        setPage(page);
    }

    public void setPage(int index) {
        page = Math.max(0, Math.min(pageCount - 1, index));
        pageText.setText((page + 1) + "/" + pageCount);
    }

    public int getPage() {
        return page;
    }
}
