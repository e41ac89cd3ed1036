/*
 * Draws a second drawable on top of the image, stretched over the whole view. The foreground comes
 * from the foregroundDrawable attribute or from setForeground. The view registers itself as the
 * drawable's callback and passes on its drawable state, so stateful drawables such as pressed
 * selectors update. It recomputes the draw bounds whenever its size changes.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilerio.xmlife.customer.android.R;

/**
 * Supports drawing an overlay drawable over an ImageView.
 */
@SuppressWarnings("unused")
public class ForegroundImageView extends ImageView {

    private Drawable foreground;
    /**
     * Held at (0, 0, width, height) by onSizeChanged and applied to the foreground on every draw.
     */
    private Rect bounds = new Rect();

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context,
                               AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundImageView(Context context,
                               AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);

        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.ForegroundImageView, defStyle, 0);
        Drawable drawable = styles.getDrawable(R.styleable.ForegroundImageView_foregroundDrawable);
        if (drawable != null) {
            setForeground(drawable);
        }
        styles.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        // Keeps a stateful foreground's pressed, focused and similar states in step with the
        // view's own.
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after the image so the foreground covers it. Padding is ignored because the bounds
        // span the full view.
        super.onDraw(canvas);

        if (foreground != null) {
            foreground.setBounds(bounds);
            foreground.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.bounds.set(0, 0, w, h);
    }

    @Override
    public void setForeground(Drawable drawable) {

        // Setting the same drawable again returns early and skips the callback, state and redraw
        // work.
        if (this.foreground == drawable) return;

        // Detach the old drawable so it can no longer invalidate this view or keep scheduled
        // frames.
        if (this.foreground != null) {
            this.foreground.setCallback(null);
            unscheduleDrawable(this.foreground);
        }

        this.foreground = drawable;
        if (drawable != null) {
            // The callback lets a changing or animated drawable invalidate this view, and
            // verifyDrawable accepts such calls for the foreground.
            drawable.setCallback(this);

            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without the foreground check, View would ignore invalidation and scheduling requests
        // that come from the foreground.
        return super.verifyDrawable(who) || who == foreground;
    }
}
