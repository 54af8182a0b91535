/* Stand-in for the Agora Edu classroom SDK (io.agora.covideo, not served by any registry): the
 * "co-video" (go on stage) control of the medium class: tapping it applies to go on stage, tapping
 * again cancels. No teacher side exists here, so an application stays pending. */
package io.agora.covideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AgoraCoVideoView extends FrameLayout {

    private final TextView label;
    private boolean applying;

    public AgoraCoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> setApplying(!applying));
        setApplying(false);
    }

    public void setApplying(boolean applying) {
        this.applying = applying;
        label.setText(applying ? "取消上台" : "申请上台");
        setSelected(applying);
    }

    public boolean isApplying() {
        return applying;
    }
}
