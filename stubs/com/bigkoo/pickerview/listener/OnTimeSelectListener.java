/* Stand-in for bigkoo Android-PickerView (not served by any registry): receives the date the
 * user confirmed in a TimePickerView. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * @param v 触发选择的视图（本替身为 null）
     */
    void onTimeSelect(Date date, View v);
}
