/*
 * Chronometer subclass that shows a remaining time instead of elapsed time, drawing each digit,
 * colon and gap as a drawable-backed span. updateRemainedTime clamps the time, picks either a day
 * count or an hours:minutes:seconds string, turns it into spans through formatText, stores the
 * value and notifies the listener. The chronometer runs while the view is attached to a window and
 * stops when it is detached, and a TickListener built with this view handles its ticks. The
 * setters for colors, formats and drawables affect only text built after they are called.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Chronometer;

import butterknife.ButterKnife;
import butterknife.BindDrawable;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.countdown.ColoredTextSpan;
import com.prilerio.xmlife.customer.android.ui.countdown.DrawableSpan;
import com.prilerio.xmlife.customer.android.ui.countdown.RemainedTimeListener;

import java.util.concurrent.TimeUnit;

public class CountDownView extends Chronometer {

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Holds the clamped value last shown by updateRemainedTime, in milliseconds.
     */
    long remainedTime = 0L;
    private RemainedTimeListener remainedTimeListener;

    @BindDrawable(R.drawable.countdown_bg)
    Drawable mNumberBg;
    @BindDrawable(R.drawable.countdown_dot)
    Drawable mColon;
    @BindDrawable(R.drawable.countdown_gap)
    Drawable mGap;

    private int numberColor;
    /**
     * Hours are not wrapped at 24. setFormat overrides Chronometer's setFormat without calling
     * super, so any replacement pattern only feeds updateRemainedTime and must take three longs.
     */
    private String format = "%02d:%02d:%02d";
    private String formatForDay = "还剩  %d 天";

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this);
        // Numbers take the layout's text color until setNumberColor is called.
        numberColor = getTextColors().getDefaultColor();
        setOnChronometerTickListener(new TickListener(this));
    }

    private SpannableString createColonSpan() {
        SpannableString span = new SpannableString(":");
        span.setSpan(new DrawableSpan(mColon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Walks the text one character at a time: a colon becomes a colon drawable plus a gap, each
     * digit becomes a colored number span plus a gap, and anything else is appended as is. For
     * example, "01:05" yields number, gap, number, gap, colon, gap, number, gap, number, gap.
     */
    private CharSequence formatText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String s = text.substring(i, i + 1);
            if (s.equals(":")) {
                builder.append(createColonSpan());
                builder.append(createGapSpan());
            } else if (s.matches("^[0-9]*$")) {
                builder.append(createNumberSpan(s));
                builder.append(createGapSpan());
            } else {
                builder.append(s);
            }
        }
        return builder;
    }

    private void updateRemainedTime(long time) {
        // Zero or negative times clamp to 0, so a deadline that has passed shows 00:00:00.
        if (time <= 0) {
            time = 0l;
        }
        // Only times of more than two full days show whole days; for example, 302,400,000 ms (3.5
        // days) gives 3. Exactly two days or less falls to the clock form, so the hour field can
        // reach 48.
        if (time > (2 * ONE_DAY_MILLIS)) {
            long day = TimeUnit.MILLISECONDS.toDays(time);
            setText(formatText(String.format(formatForDay, day)));
        } else {
            // For example, 3,725,000 ms gives s = 3725 % 60 = 5, min = 62 % 60 = 2 and hour = 1,
            // which prints as 01:02:05.
            long s = (time / 1000) % 60;
            long min = (time / (1000 * 60)) % 60;
            long hour = time / (1000 * 60 * 60);
            setText(formatText(String.format(format, hour, min, s)));
        }
        remainedTime = time;
        // The listener is optional and receives the clamped value on every update.
        if (remainedTimeListener != null) {
            remainedTimeListener.onRemainedTimeChanged(time);
        }
    }

    private SpannableString createGapSpan() {
        SpannableString span = new SpannableString(" ");
        span.setSpan(new DrawableSpan(mGap), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private SpannableString createNumberSpan(String number) {
        SpannableString span = new SpannableString(number);
        span.setSpan(new ColoredTextSpan(mNumberBg, numberColor), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Shows the given milliseconds at once; it relies on the drawables, which the constructor
     * binds.
     */
    public void initRemainTime(long remainTime) {
        updateRemainedTime(remainTime);
    }

    /**
     * @see android.view.View#onAttachedToWindow()
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    /**
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * Each of these setters takes effect on the next updateRemainedTime call; text already set
     * keeps its old spans.
     */
    public void setColonDrawable(Drawable colon) {
        mColon = colon;
    }

    @Override
    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatForDay(String formatForDay) {
        this.formatForDay = formatForDay;
    }

    public void setNumberBackground(Drawable drawable) {
        mNumberBg = drawable;
    }

    public void setNumberColor(int numberColor) {
        this.numberColor = numberColor;
    }

    public void setRemainedTimeChangeListener(RemainedTimeListener remainedTimeListener) {
        this.remainedTimeListener = remainedTimeListener;
    }
}
