/*
 * Stand-in for pickerview's TimePickerView (the code names it by its shrunk name g_2): a date picker
 * dialog built on Android's own DatePickerDialog. Members as the code calls them: a(start, end)
 * year range, a(date) date shown, a(listener), e() show, f() is showing, g() dismiss; a() gives the
 * wheel settings a(float) line spacing and c(int) text size, which Android's picker sets itself.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class g_2 {

    private final DatePickerDialog dialog;
    private h_2 listener;

    public g_2(Context context, i_2 type) {
        Calendar now = Calendar.getInstance();
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(year, month, dayOfMonth);
                    listener.a(picked.getTime());
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /** The wheel settings. */
    public g_2 a() {
        return this;
    }

    /** Line spacing of the wheels; Android's picker keeps its own. */
    public g_2 a(float lineSpacing) {
        return this;
    }

    /** Text size of the wheels; Android's picker keeps its own. */
    public g_2 c(int textSize) {
        return this;
    }

    /** Years from startYear to endYear, both included. */
    public void a(int startYear, int endYear) {
        Calendar bound = Calendar.getInstance();
        bound.clear();
        bound.set(startYear, Calendar.JANUARY, 1);
        dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
        bound.set(endYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMaxDate(bound.getTimeInMillis());
    }

    /** Whether the wheels wrap around; Android's picker always does for months and days. */
    public void a(boolean cyclic) {
    }

    /** The date the picker shows. */
    public void a(Date date) {
        Calendar shown = Calendar.getInstance();
        if (date != null) {
            shown.setTime(date);
        }
        dialog.updateDate(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
    }

    public void a(h_2 listener) {
        this.listener = listener;
    }

    public void e() {
        dialog.show();
    }

    public boolean f() {
        return dialog.isShowing();
    }

    public void g() {
        dialog.dismiss();
    }
}
