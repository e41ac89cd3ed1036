/*
 * Drawer container for the home screen that narrows the minimum drawer margin, sets the built-in
 * scrim to transparent and paints its own dimming behind a CategoriesDrawer child. The strength of
 * that dimming comes from scrimAlpha, which drawChild reads on every draw; it starts at 0, which
 * draws no dimming.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;

import java.lang.reflect.Field;

/**
 * DrawerLayout for home .
 *
 */
public class HomeDrawerLayout extends InterceptingDrawerLayout {
    private Paint scrimPaint;
    float scrimAlpha=0;

    public HomeDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 20 dp to pixels with rounding; at density 3.0 this is 60.5, truncated to 60.
        setMinDrawerMargin((int) (getResources().getDisplayMetrics().density * 20 + 0.5f));
        scrimPaint = new Paint();
        clearScrim();
        setDrawerLockMode(1);

        setDrawerListener(new HomeDrawerListener(this));
    }

    private void setMinDrawerMargin(int margin) {
        // set the minimum drawer margin through the private field of the superclass

        try {
            Field field = android.support.v4.widget.DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            field.setAccessible(true);
            // If the field cannot be found or written, the stack trace is printed and the margin
            // keeps its previous value.
            field.setInt(this, margin);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (scrimAlpha > 0 && child instanceof CategoriesDrawer) {
            final int baseScrimColor = 0x99;
            // Alpha is 0x99 scaled by scrimAlpha over black; at scrimAlpha 0.5, 153 * 0.5 = 76.5
            // becomes 76 in the top byte.
            int scrimColor = ((int) (baseScrimColor * scrimAlpha) << 24)
                    | (0 & 0xffffff);
            scrimPaint.setColor(scrimColor);
            canvas.drawRect(0, child.getTop(), getWidth(), child.getBottom(),
                    scrimPaint);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    public void setDrawerShadow() {
        setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
    }

    public void clearDrawerShadow() {
        setDrawerShadow((android.graphics.drawable.Drawable) null, Gravity.START);
    }

    public void clearScrim() {
        setScrimColor(Color.TRANSPARENT);
    }
}
