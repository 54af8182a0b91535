/* Stand-in for bigkoo Android-PickerView (not served by any registry): show() opens the
 * platform's DatePickerDialog limited to the range, on the date set with setDate (today if
 * none); "确定" reports the chosen day (time of day taken from that start date) to the
 * OnTimeSelectListener, "取消" closes it. */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private final int submitColor;
    private final int cancelColor;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, int submitColor, int cancelColor,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.timeSelectListener = listener;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** 设置默认选中的日期 */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final Calendar initial = (Calendar) date.clone();
        DatePickerDialog dialog = new DatePickerDialog(context, null,
                initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        if (endDate != null) dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (d, which) -> {
            Calendar selected = (Calendar) initial.clone();
            selected.set(dialog.getDatePicker().getYear(), dialog.getDatePicker().getMonth(), dialog.getDatePicker().getDayOfMonth());
            if (timeSelectListener != null) timeSelectListener.onTimeSelect(selected.getTime(), null);
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, which) -> d.dismiss());
        dialog.show();
        if (submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        if (cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }
}
