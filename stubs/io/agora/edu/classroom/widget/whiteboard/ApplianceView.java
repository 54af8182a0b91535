/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.widget.whiteboard, not served by
 * any registry): the whiteboard tool bar: one selected tool (selector, pencil, text, eraser). */
package io.agora.edu.classroom.widget.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ApplianceView extends LinearLayout {

    public interface OnApplianceSelectListener {
        void onApplianceSelected(String appliance);
    }

    public static final String[] APPLIANCES = { "selector", "pencil", "text", "eraser" };
    private static final String[] LABELS = { "选择", "画笔", "文字", "橡皮" };

    private String selected = APPLIANCES[0];
    private OnApplianceSelectListener listener;

    public ApplianceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < APPLIANCES.length; i++) {
            final String appliance = APPLIANCES[i];
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setTag(appliance);
            item.setOnClickListener(v -> select(appliance));
            addView(item);
        }
        select(selected);
    }

    public void setOnApplianceSelectListener(OnApplianceSelectListener listener) {
        this.listener = listener;
    }

    public void select(String appliance) {
        selected = appliance;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(appliance.equals(getChildAt(i).getTag()));
        if (listener != null) listener.onApplianceSelected(appliance);
    }

    public String getSelected() {
        return selected;
    }
}
