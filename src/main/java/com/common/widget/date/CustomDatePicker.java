/*
 * Date and time chooser in an AlertDialog holding five NumberPickers for year, month, day, hour
 * and minute. The Calendar selected is the single source of truth: a wheel change rebuilds it from
 * all wheels, then refresh clamps it into [start, end] and resets every wheel's bounds and value
 * from it. show sets the initial value and opens the dialog, and the positive button passes
 * selected, formatted, to the ResultHandler.
 */
package com.common.widget.date;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 年/月/日(/时/分)滚轮选择对话框，可选范围为 [startDate, endDate]，格式 "yyyy-MM-dd HH:mm"；
 * 确定时把所选时间按该格式交给 ResultHandler.handle
 */
public class CustomDatePicker {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[5];
    private final AlertDialog dialog;
    /**
     * Whether the wheels wrap at their ends; refresh applies it, so a change shows on the next
     * show or wheel change.
     */
    private boolean loop = true;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        // Unparsable bounds fall back to the current time, as parse does for any input.
        start.setTime(parse(startDate));
        end.setTime(parse(endDate));
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Month wheels show 1 to 12 while Calendar months run 0 to 11, hence the -1; the
                // day starts at 1 so the new month's real length can be read next.
                selected.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                        pickers[3].getValue(), pickers[4].getValue());
                // Clamping keeps a 31st moved into a 30-day month on the 30th instead of rolling
                // into the following month.
                selected.set(Calendar.DAY_OF_MONTH,
                        Math.min(pickers[2].getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
            }
        };
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            // Blocks focus on the picker's text field, so values change only by scrolling.
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setOnValueChangedListener(listener);
            layout.addView(pickers[i]);
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择日期")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        handler.handle(format.format(selected.getTime()));
                    }
                })
                .create();
    }

    /**
     * @param time "yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"，作为初始选中值
     */
    public void show(String time) {
        selected.setTime(parse(time));
        refresh();
        dialog.show();
    }

    public void showSpecificTime(boolean show) {
        // Hidden wheels keep their values, so the result still carries the hour and minute from
        // show, 00:00 for a date-only string.
        pickers[3].setVisibility(show ? View.VISIBLE : View.GONE);
        pickers[4].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    private Date parse(String time) {
        try {
            // Strings of 10 characters or fewer are taken as dates and get " 00:00" appended
            // before parsing.
            return format.parse(time.length() <= 10 ? time + " 00:00" : time);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * 把选中值限制在范围内，并按范围重设各滚轮的上下限
     */
    private void refresh() {
        if (selected.before(start)) selected.setTime(start.getTime());
        if (selected.after(end)) selected.setTime(end.getTime());
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        int[] offsets = {0, 1, 0, 0, 0};
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            // A field is bounded by start or end only while every larger field equals theirs, e.g.
            // with start in March the month wheel begins at 3 in the start year and at 1 in later
            // years.
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            NumberPicker picker = pickers[i];
            // When the new minimum exceeds the wheel's current maximum, the maximum is raised
            // first so the minimum never passes it midway.
            if (min + offsets[i] > picker.getMaxValue()) {
                picker.setMaxValue(max + offsets[i]);
                picker.setMinValue(min + offsets[i]);
            } else {
                picker.setMinValue(min + offsets[i]);
                picker.setMaxValue(max + offsets[i]);
            }
            picker.setValue(selected.get(field) + offsets[i]);
            picker.setWrapSelectorWheel(loop);
            // Updated after this field's bounds are set, so the flags describe only the larger
            // fields when the next one is bounded.
            atStart &= selected.get(field) == start.get(field);
            atEnd &= selected.get(field) == end.get(field);
        }
    }
}
