/*
 * Formats the remaining milliseconds as a zero-padded day, hour, minute and second countdown,
 * styled by CountDownSpanBuilder, with a text prefix in front. When left is greater than a
 * positive duration, the period has not begun yet, so the count runs to the start instead of the
 * end.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.prilerio.xmlife.customer.android.ui.countdown.CountDownSpanBuilder;
import com.prilerio.xmlife.customer.android.ui.countdown.TimeFormatter;

import java.util.Locale;

class CountDownFormatter implements TimeFormatter {

    private CountDownSpanBuilder formatter;

    CountDownFormatter(Context context) {
        formatter = new CountDownSpanBuilder(context);
    }

    @Override
    public CharSequence format(long left, long duration) {
        String prefix = "距结束: ";
        // Not started yet: count down to the start instead of the end
        if (duration > 0 && left > duration) {
            prefix = "距开始: ";
            left = left - duration;
        }
        // Example: left = 90061000 ms gives 90061 s, so 1 second, 1 minute, 1 hour and 1 day; days
        // are not wrapped and can grow past two digits.
        long seconds = left / 1000 % 60;
        long minutes = left / (60 * 1000) % 60;
        long hours = left / (60 * 60 * 1000) % 24;
        long days = left / (24 * 60 * 60 * 1000);
        String countdownText = String.format(Locale.getDefault(), "%02d天 %02d时 %02d分 %02d秒", days, hours, minutes, seconds);
        SpannableStringBuilder spannable = formatter.buildSpannable(countdownText);
        // The prefix is inserted after the spans are built, so only the countdown text is styled.
        return spannable.insert(0, prefix);
    }
}
