/*
 * Draws a drawable in place of the spanned text, then draws that same text over it in a fixed
 * color, centered horizontally within the drawable's width.
 */
package com.prilerio.xmlife.customer.android.ui.countdown;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class ColoredTextSpan extends DrawableSpan {

	private int color;

	public ColoredTextSpan(Drawable drawable, int color) {
		super(drawable);
		this.color = color;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		super.draw(canvas, text, start, end, x, top, y, bottom, paint);
		paint.setColor(color);
		// 计算文本显示位置，使文本居于图片中心
		float drawTextStart = x
				+ (this.getBounds().width() - paint.measureText(text,
						start, end)) / 2;
		// Example: a drawable 40 wide and text 20 wide start the text at x + 10. Drawing at the
		// baseline y keeps the text aligned with the rest of the line.
		canvas.drawText(text, start, end, drawTextStart, y, paint);
	}
}
