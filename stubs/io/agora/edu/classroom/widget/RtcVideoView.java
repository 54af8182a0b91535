/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.widget, not served by any
 * registry): one seat's video tile: the user's name over a video area. No RTC engine is rebuilt,
 * so the area stays empty. */
package io.agora.edu.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RtcVideoView extends FrameLayout {

    private final TextView nameText;

    public RtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nameText = new TextView(context);
        addView(nameText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }

    public void setName(CharSequence name) {
        nameText.setText(name);
    }

    public CharSequence getName() {
        return nameText.getText();
    }
}
