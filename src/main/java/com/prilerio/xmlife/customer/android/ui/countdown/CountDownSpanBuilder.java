/*
 * Turns a time string into styled text. Each digit is drawn in white over a background drawable,
 * and each colon is replaced by a dot drawable. A gap drawable follows each digit and each colon,
 * and every other character is appended unchanged. The constructor loads the drawables and color
 * once, and every span this builder creates reuses them.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.prilerio.xmlife.customer.android.R;

public class CountDownSpanBuilder {

	private Drawable backgroundDrawable;
	private Drawable dotDrawable;
	private Drawable gapDrawable;
	private int textColor;

	/**
	 * Every span built later shares these three Drawable objects. Each DrawableSpan constructor
	 * resets their bounds to the intrinsic size.
	 */
	public CountDownSpanBuilder(Context context) {
		Resources res = context.getResources();
		backgroundDrawable = res.getDrawable(R.drawable.countdown_bg);
		dotDrawable = res.getDrawable(R.drawable.countdown_dot);
		gapDrawable = res.getDrawable(R.drawable.countdown_gap);
		textColor = res.getColor(android.R.color.white);
	}

	/**
	 * Create a SpannableString from a colon.
	 */
	private SpannableString createColonSpan() {
		// The colon stays in the text as a character but is rendered only as the dot drawable.
		SpannableString buffer = new SpannableString(":");
		Drawable drawable = dotDrawable;
		buffer.setSpan(new DrawableSpan(drawable), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return buffer;
	}

	/**
	 * Create a SpannableString from a single digit, drawn in the text color
	 * on top of the background drawable.
	 */
	private SpannableString createDigitSpan(String targetString) {
		// The span covers only index 0, so callers pass single characters, as buildSpannable does.
		SpannableString buffer = new SpannableString(targetString);
		Drawable drawable = backgroundDrawable;
		buffer.setSpan(new ColoredTextSpan(drawable, textColor), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return buffer;
	}

	/**
	 * One space whose drawing is replaced by the gap drawable, appended after each colon and digit
	 * to space them apart.
	 */
	private SpannableString createGapSpan() {
		SpannableString buffer = new SpannableString(" ");
		Drawable drawable = gapDrawable;
		buffer.setSpan(new DrawableSpan(drawable), 0, 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return buffer;
	}

	/**
	 * Walks the input one character at a time. Example: "12:05" becomes digit, gap, digit, gap,
	 * dot, gap, digit, gap, digit, gap. The ASCII colon in a prefix such as "距结束: " also becomes a
	 * dot span, while the space after it stays plain.
	 */
	public SpannableStringBuilder buildSpannable(CharSequence displayString) {
		SpannableStringBuilder textBuilder = new SpannableStringBuilder();
		String targetString;
		for (int i = 0; i < displayString.length(); i++) {
			// 将需要显示的字符从原字符串中提取出来
			targetString = displayString.toString().substring(i, i + 1);

			if (targetString.equals(":")) {
				// 需要绘制：时间分隔符
				textBuilder.append(createColonSpan());
				textBuilder.append(createGapSpan());
			} else if (targetString.matches("^[0-9]*$")) {
				// 需要绘制：数字
				textBuilder.append(createDigitSpan(targetString));
				textBuilder.append(createGapSpan());
			} else {
				// 其他字符，不做处理
				textBuilder.append(targetString);
			}
		}
		return textBuilder;
	}
}
