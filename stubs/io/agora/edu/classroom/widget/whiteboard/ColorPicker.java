/* Stand-in for the Agora Edu classroom SDK (io.agora.edu.classroom.widget.whiteboard, not served by
 * any registry): the pen color swatches; one selected color. */
package io.agora.edu.classroom.widget.whiteboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPicker extends LinearLayout {

    private static final int[] COLORS = { Color.RED, Color.rgb(0xFF, 0xA5, 0x00), Color.BLUE, Color.GREEN, Color.BLACK };
    private int selectedColor = COLORS[0];

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> select(color));
            addView(swatch, new LayoutParams(size, size));
        }
    }

    public void select(int color) {
        selectedColor = color;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(COLORS[i] == color);
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
