/*
 * Shows and hides the floating views container by sliding it down and up by its own height, with
 * an enabled switch that overrides show and hide requests from callers. The visible flag flips as
 * soon as a transition starts and is shared with HideAnimationListener. That listener sets GONE
 * only if the flag is still false when a hide ends. Starting either animation cancels the other,
 * so the latest request wins part way through a slide.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.view.FloatingViews;

public class FloatingViewsPresenter {
    private static final Interpolator INTERPOLATOR;
    private FloatingViews floatingViews;
    private Animator hideAnimator;
    private boolean enabled;
    private Animator showAnimator;
    View view;
    boolean visible;

    static {
        INTERPOLATOR = new AccelerateDecelerateInterpolator();
    }

    public FloatingViewsPresenter(FloatingViews floatingViews) {
        super();
        this.visible = true;
        this.enabled = true;
        this.floatingViews = floatingViews;
        this.view = floatingViews.findViewById(R.id.dynamic_floating_views);
        // Replaces the initial true with the inflated state, so a container that starts GONE or
        // INVISIBLE counts as hidden and the first show() animates it.
        this.visible = (this.view.getVisibility() == View.VISIBLE);
        Class<Hack> hack = Hack.class;
    }

    private void show() {
        if (!this.visible) {
            // Set before the hide animation is cancelled, because cancel() also fires
            // onAnimationEnd, and the listener must then read true so it does not set the view to
            // GONE.
            this.visible = true;
            this.view.setVisibility(View.VISIBLE);
            if (this.hideAnimator != null) {
                this.hideAnimator.cancel();
            }
            AnimatorSet set = new AnimatorSet();
            // With a height of 120 px the view slides from translationY 120 up to 0. A height of
            // 0, as before layout, gives no visible motion.
            set.play(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, this.view.getHeight(), 0f));
            set.setInterpolator(FloatingViewsPresenter.INTERPOLATOR);
            this.showAnimator = set;
            this.showAnimator.start();
        }
    }

    private void hide() {
        if (this.visible) {
            this.visible = false;
            if (this.showAnimator != null) {
                this.showAnimator.cancel();
            }
            AnimatorSet set = new AnimatorSet();
            set.play(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, 0f, this.view.getHeight()));
            set.setInterpolator(FloatingViewsPresenter.INTERPOLATOR);
            this.hideAnimator = set;
            set.addListener(new HideAnimationListener(this));
            this.hideAnimator.start();
        }
    }

    public void attachImage(ImageView imageView) {
        if (this.isEnabled()) {
            this.show();
        }

        this.floatingViews.attachImage(imageView);
    }

    public void setShown(boolean shown) {
        if (this.enabled) {
            if (shown) {
                this.show();
            } else {
                this.hide();
            }
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Enabling always calls show() and disabling always calls hide(), so re-enabling undoes an
        // earlier setShown(false).
        if (this.enabled) {
            this.show();
        } else {
            this.hide();
        }
    }
}
