package com.prilerio.xmlife.customer.android.ui.home.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilerio.xmlife.customer.android.R;

/**
 * The buttons floating over the home screens: the shopping cart and the order list. A product
 * image attached here flies into the cart button and fades out.
 */
public class FloatingViews extends FrameLayout {

    Animator fadeAnimator;
    private ImageView cartButton;
    private ImageView ordersButton;
    private VisibilityCallback callback;

    public FloatingViews(Context context) {
        this(context, null);
    }

    public FloatingViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.floating_views, this, true);
        cartButton = (ImageView) findViewById(R.id.floating_cart);
        ordersButton = (ImageView) findViewById(R.id.floating_orders);
        cartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onVisible();
                }
            }
        });
        ordersButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onHidden();
                }
            }
        });
    }

    /**
     * The cart button calls onVisible, the order list button onHidden.
     */
    public void setOnFloatingClickListener(VisibilityCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows a copy of the image where the image is and moves it into the cart button, shrinking;
     * the copy is hidden when the move ends. A move still running is ended first.
     */
    public void attachImage(ImageView image) {
        if (fadeAnimator != null) {
            fadeAnimator.end();
        }
        ImageView flying = new ImageView(getContext());
        flying.setImageDrawable(image.getDrawable());
        int[] from = new int[2];
        int[] to = new int[2];
        int[] self = new int[2];
        image.getLocationInWindow(from);
        cartButton.getLocationInWindow(to);
        getLocationInWindow(self);
        addView(flying, new LayoutParams(Math.max(image.getWidth(), 1), Math.max(image.getHeight(), 1)));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(flying, View.TRANSLATION_X, from[0] - self[0], to[0] - self[0]),
                ObjectAnimator.ofFloat(flying, View.TRANSLATION_Y, from[1] - self[1], to[1] - self[1]),
                ObjectAnimator.ofFloat(flying, View.SCALE_X, 1f, 0.2f),
                ObjectAnimator.ofFloat(flying, View.SCALE_Y, 1f, 0.2f),
                ObjectAnimator.ofFloat(flying, View.ALPHA, 1f, 0.3f));
        set.addListener(new FloatingViewFadeListener(this, flying));
        fadeAnimator = set;
        set.start();
    }

    void onDataChanged() {
        invalidate();
    }
}
