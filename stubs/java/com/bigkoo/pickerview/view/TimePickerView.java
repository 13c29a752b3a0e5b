// Stands in for Android-PickerView's TimePickerView (not served): a dialog of the host's NumberPickers, one for
// each shown column; 确定 gives the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, boolean[] type) {
        Calendar c = (Calendar) date.clone();
        LinearLayout row = new LinearLayout(context);
        NumberPicker[] pickers = new NumberPicker[6];
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                pickers[i] = new NumberPicker(context);
                pickers[i].setMinValue(MIN[i]);
                pickers[i].setMaxValue(MAX[i]);
                pickers[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
                row.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        dialog = new AlertDialog.Builder(context).setView(row).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    int day = type[2] ? pickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < 6; i++) {
                        if (type[i] && i != 2) {
                            c.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
                        }
                    }
                    // Days run from 1 to 31 in every month here, and a day past the month's end is
                    // clamped only on 确定: 31 in February 2023 gives the 28th. The library's day
                    // column lists only the picked month's days.
                    c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    listener.onTimeSelect(c.getTime(), row);
                }).create();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        dialog.show();
    }
}
