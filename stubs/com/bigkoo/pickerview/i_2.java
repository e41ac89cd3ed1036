/*
 * Stand-in for pickerview's TimePickerView.Type (the code names it by its shrunk name i_2): which
 * fields the time picker shows.
 */
package com.bigkoo.pickerview;

public enum i_2 {
    YEAR_MONTH_DAY
}
