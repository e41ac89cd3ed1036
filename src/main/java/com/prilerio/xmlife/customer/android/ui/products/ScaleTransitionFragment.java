/*
 * Gives product-list fragments an animated entry and exit linked to an on-screen element. When the
 * arguments carry bounds under "extra_key_bounds", the source view animates from those bounds to
 * its laid-out position on entry, and a back press animates the target view back to them. Without
 * bounds, the slide-in and slide-out view animations are used instead. onAttach reads the bounds;
 * onActivityCreated, on first creation only, hides the root view and posts the entry animation so
 * it runs after layout. One animator is tracked in runningAnimator and is cancelled before each
 * new one replaces it.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.view.callback.Refreshable;

public abstract class ScaleTransitionFragment extends ProductListFragment {

    private View rootView;

    /**
     * Most recently started transition; runEnterAnimation, runExitAnimation and setRunningAnimator
     * all cancel it before replacing it, so two sets never drive the same properties at once.
     */
    Animator runningAnimator;

    /**
     * Bounds taken from the arguments in onAttach; null selects the slide animations instead of
     * the scale transition.
     */
    private Rect startBounds;
    private Rect currentBounds;

    /**
     * The only transition value written to the saved instance state and read back on restore.
     */
    private float startScale;
    private float endScale;

    /**
     * setSourceView also points targetView at the same view. A later setTargetView lets the exit
     * shrink a different view than the one the entry grew.
     */
    private View sourceView = null;
    private View targetView = null;
    private Refreshable targetListener = null;
    /**
     * Set once the exit animation starts, so createExitAnimation then returns null instead of
     * adding a slide on top.
     */
    private boolean exiting = false;

    protected void onAnimationsFinished() {
    }

    /**
     * The default finish is requestPop, which first refreshes the target fragment if it is
     * Refreshable.
     */
    protected void finishTransition() {
        requestPop();
    }

    protected boolean hasStartBounds() {
        return startBounds != null;
    }

    /**
     * Returns a copy, so callers cannot change the stored bounds; check hasStartBounds first.
     */
    protected Rect getStartBounds() {
        return new Rect(startBounds);
    }

    /**
     * Moves the view vertically by measuredHeight over 200 ms: from below into place when showing,
     * and from place down out of sight when hiding.
     */
    protected Animator createSlideAnimator(View sourceView, int measuredHeight, boolean isShow) {
        sourceView.setPivotX(sourceView.getMeasuredWidth());
        sourceView.setPivotY(sourceView.getMeasuredHeight());
        return isShow ? ObjectAnimator.ofFloat(sourceView, View.TRANSLATION_Y, measuredHeight, 0.0F).setDuration(200) : ObjectAnimator.ofFloat(sourceView, View.TRANSLATION_Y, 0.0f, (float) measuredHeight).setDuration(200);
    }

    /**
     * Rotates around the view's centre over 200 ms through the given angles.
     */
    protected Animator createRotateAnimator(View sourceView, float... values) {
        sourceView.setPivotX(sourceView.getWidth() / 2.0f);
        sourceView.setPivotY(sourceView.getHeight() / 2.0f);
        return ObjectAnimator.ofFloat(sourceView, View.ROTATION, values).setDuration(200);
    }

    /**
     * The target fragment is refreshed before the pop, so it shows current data once it is visible
     * again.
     */
    @Override
    protected void requestPop() {
        if (targetListener != null) {
            targetListener.refresh();
        }
        super.requestPop();
    }

    protected void onBeforeEnter() {
    }

    protected void setRunningAnimator(Animator animator) {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        runningAnimator = animator;
    }

    public void setSourceView(View sourceView) {
        this.sourceView = sourceView;
        targetView = sourceView;
    }

    /**
     * Makes the view visible before animating. The pivot at the bottom-right makes the Y scaling
     * grow or collapse toward the bottom edge.
     */
    protected Animator createScaleYAnimator(View view, float... values) {
        view.setVisibility(View.VISIBLE);
        view.setPivotX(view.getMeasuredWidth());
        view.setPivotY(view.getMeasuredHeight());
        return ObjectAnimator.ofFloat(view, View.SCALE_Y, values).setDuration(200);
    }

    public void setTargetView(View view) {
        this.targetView = view;
    }

    /**
     * No duration is set here, so the ObjectAnimator default applies unless the caller sets one.
     */
    protected Animator createAlphaAnimator(View view, float... values) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, values);
    }

    protected void onBeforeExit() {
    }

    /**
     * The root stays invisible until the posted runnable runs after layout; only then does
     * getGlobalVisibleRect return real end bounds, and the view does not flash at its final place
     * first.
     */
    private void prepareEnter() {
        rootView.setVisibility(View.INVISIBLE);
        getHandler().post(new EnterAnimationRunnable(this));
    }

    // Lets the package's helper classes start the private enter animation.
    static void runEnterAnimation(ScaleTransitionFragment fragment) {
        fragment.runEnterAnimation();
    }

    /**
     * Without a source view or bounds it returns early. Both rects are shifted by the view's
     * global offset into the view's own coordinates. computeScale then widens the start rect to
     * the end aspect ratio and returns the scale, which the view grows from up to 1. The pivot at
     * 0,0 keeps the top-left corner on the translated path. The root fades in from alpha 0 over
     * the same 200 ms.
     */
    private void runEnterAnimation() {
        if (sourceView == null || startBounds == null) {
            return;
        }
        onBeforeEnter();
        rootView.setVisibility(View.VISIBLE);
        final View view = sourceView;
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        Rect startBounds = new Rect(this.startBounds);
        Rect endBounds = new Rect();
        Point globalOffset = new Point();
        view.getGlobalVisibleRect(endBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        endBounds.offset(-globalOffset.x, -globalOffset.y);
        float startScale = computeScale(startBounds, endBounds);
        float endScale = startScale;
        // Both scale fields get the same computed value; startScale is the one that is saved and
        // restored.
        this.endScale = endScale;
        this.startScale = endScale;
        this.currentBounds = new Rect(startBounds);
        view.setVisibility(View.VISIBLE);
        view.setPivotX(0F);
        view.setPivotY(0F);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startBounds.left, endBounds.left))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startBounds.top, endBounds.top))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_X, this.startScale, 1))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, this.startScale, 1))
                .with(ObjectAnimator.ofFloat(rootView, View.ALPHA, 0F, 1F));
        set.setDuration(200L);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new ProductAnimatorListener(this));
        set.start();
        runningAnimator = set;
    }

    /**
     * The root background is made transparent, with mutate so the drawable's shared state is left
     * alone, and the scene behind shows while the view shrinks. Scroll is added to the offset
     * before shifting both rects. The animators are given only end values, so they start from the
     * view's current translation and scale and end on the widened start bounds.
     */
    private void runExitAnimation() {
        onBeforeExit();
        Drawable background = rootView.getBackground();
        if (background != null) {
            background.mutate().setAlpha(0);
        }
        exiting = true;
        final View view = targetView;
        view.setAlpha(1);
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        Rect endBounds = new Rect();
        Point globalOffset = new Point();
        view.getGlobalVisibleRect(endBounds, globalOffset);
        globalOffset.offset(view.getScrollX(), view.getScrollY());
        endBounds.offset(-globalOffset.x, -globalOffset.y);
        Rect startBounds = new Rect(this.startBounds);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        endScale = computeScale(startBounds, endBounds);
        currentBounds = startBounds;
        view.setPivotX(0F);
        view.setPivotY(0F);
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, currentBounds.left))
                .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, currentBounds.top))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_X, endScale))
                .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, endScale));
        set.setDuration(200L);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new HideAnimationListener(this, view));
        set.start();
        runningAnimator = set;
    }

    /**
     * Fits the end rect into the start rect along the tighter side, widens bounds1 in place to the
     * end aspect ratio, and returns the scale. Example: bounds1 100x100, bounds2 400x200; 2.0 >
     * 1.0, so the scale is 100/200 = 0.5, the scaled width is 200, delta 50, and bounds1 becomes
     * 200x100. The compound assignments truncate the float delta to int.
     */
    private float computeScale(Rect bounds1, Rect bounds2) {
        float startScale;
        if ((float) bounds2.width() / bounds2.height() > (float) bounds1.width() / bounds1.height()) {
            startScale = (float) bounds1.height() / bounds2.height();
            float startWidth = startScale * bounds2.width();
            float deltaWidth = (startWidth - bounds1.width()) / 2;
            bounds1.left -= deltaWidth;
            bounds1.right += deltaWidth;
        } else {
            startScale = (float) bounds1.width() / bounds2.width();
            float startHeight = startScale * bounds2.height();
            float deltaHeight = (startHeight - bounds1.height()) / 2;
            bounds1.top -= deltaHeight;
            bounds1.bottom += deltaHeight;
        }
        return startScale;
    }

    /**
     * With bounds, the scale transition does the entry, so no view animation is returned.
     */
    @Override
    protected Animation createEnterAnimation() {
        if (!hasStartBounds()) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_bottom);
        }
        return null;
    }

    /**
     * Slides out unless a scale exit is already running.
     */
    @Override
    protected Animation createExitAnimation() {
        if (hasStartBounds() && exiting) {
            return null;
        }
        return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_to_bottom);
    }

    /**
     * With bounds, the press starts the exit animation and returns true to say it was handled
     * here; without bounds, the press is left to the default handling.
     */
    @Override
    public boolean consumesBackPress() {
        boolean consumed = false;
        if (hasStartBounds()) {
            runExitAnimation();
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean usesTitleBarMargin() {
        return false;
    }

    /**
     * On restore, no entry animation runs and only startScale is read back. The target fragment
     * becomes the refresh listener only when it implements Refreshable.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();
        if (getTargetFragment() instanceof Refreshable) {
            targetListener = (Refreshable) getTargetFragment();
        }
        if (savedInstanceState == null) {
            if (hasStartBounds()) {
                prepareEnter();
            }
        } else {
            startScale = savedInstanceState.getFloat("persistence_start_scale");
        }
    }

    /**
     * Reads the bounds on every attach; the fragment must have been given arguments.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        startBounds = getArguments().getParcelable("extra_key_bounds");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putFloat("persistence_start_scale", startScale);
    }
}
