/*
 * Base for fragments held in the BaseActivity stack; navigation calls are forwarded to the
 * attached activity, which owns the stack. While an enter animation runs, runWhenReady queues work
 * that endAnimation replays. endAnimation also hides the view of the fragment just below, which
 * onViewCreated records through getPreviousFragment, and an exit animation shows that view again.
 * blockFor sets a flag that a delayed task on the fragment's main-looper handler clears.
 */
package com.prilerio.xmlife.customer.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import java.util.LinkedList;
import java.util.Queue;

public class BaseFragment extends Fragment {
    private View containerView;
    private Handler handler = new Handler(Looper.getMainLooper(), new FragmentMessageCallback(this));
    private Runnable delayResetTask = new ResetDelayTask(this);

    /**
     * Package-visible because ResetDelayTask clears it.
     */
    boolean delayPending = false;
    /**
     * Set only in onAttach, and only when the host is a BaseActivity; requestPop, popTo and
     * pushFragment dereference it without a check.
     */
    private BaseActivity activity;
    private boolean animating = false;
    private Queue<Runnable> pendingTasks = new LinkedList<>();
    /**
     * The fragment directly below this one when its view was created; null for the root.
     */
    private BaseFragment parentFragment;

    protected boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Each call pops one back-stack entry, whichever fragment is on top; popTo and PopToRootTask
     * depend on one call per fragment above the target.
     */
    protected void requestPop() {

        activity.popBackStack();
    }

    protected void blockInputBriefly() {
        blockFor(500);
    }

    /**
     * Values below 0x01000000, including this default of -1, keep the standard inflater in
     * getLayoutInflater.
     */
    public int getThemeResId() {
        return -1;
    }

    public <T extends BaseFragment> boolean popTo(Class<T> fragmentClass) {
        return activity.popTo(fragmentClass);
    }

    public BaseFragment getPreviousFragment() {
        if (activity != null) {
            return activity.getPreviousFragment(this);
        } else {
            return null;
        }
    }

    public void pushFragment(BaseFragment fragment) {
        activity.pushFragment(fragment);
    }


    public void hideParentView() {
        if (parentFragment != null && parentFragment.containerView != null) {
            parentFragment.containerView.setVisibility(View.INVISIBLE);
        }
    }

    public void showParentView() {
        if (parentFragment != null && parentFragment.containerView != null) {
            parentFragment.containerView.setVisibility(View.VISIBLE);
        }
    }

    public void restoreParentView() {
        showParentView();
    }

    protected Animation createEnterAnimation() {
        return null;
    }

    protected Animation createExitAnimation() {
        return null;
    }

    public void beginAnimation() {
        animating = true;
    }

    /**
     * The flag is cleared first, so tasks replayed below, and any that they pass to runWhenReady,
     * run directly.
     */
    public void endAnimation() {
        animating = false;
        // Once this fragment has finished entering, the one beneath it is made invisible.
        hideParentView();
        while (!pendingTasks.isEmpty()) {
            pendingTasks.poll().run();
        }
    }

    public void runWhenReady(Runnable runnable) {
        if (!animating) {
            runnable.run();
        } else {
            pendingTasks.offer(runnable);
        }
    }

    public boolean consumesBackPress() {
        return false;
    }

    /**
     * Sets the flag now; the shared ResetDelayTask clears it after duration milliseconds on the
     * main looper.
     */
    public void blockFor(long duration) {
        delayPending = true;
        handler.postDelayed(delayResetTask, duration);
    }

    public boolean isDelayPending() {
        return delayPending;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * One listener shared by every enter animation; it brackets the animation with beginAnimation
     * and endAnimation.
     */
    private Animation.AnimationListener animationListener = new FragmentAnimationListener(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
        }
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        int themeResId = getThemeResId();
        // The inflater comes from a ContextThemeWrapper only at or above the threshold, so views
        // inflate with that theme.
        if (themeResId < 0x01000000) {
            return super.getLayoutInflater(savedInstanceState);
        }

        return (LayoutInflater) new ContextThemeWrapper(getActivity(), themeResId)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Final, so subclasses customise animations only through createEnterAnimation and
     * createExitAnimation; transit and nextAnim are ignored. Only an enter animation gets the
     * listener, so a null enter animation leaves animating false and runWhenReady runs tasks at
     * once.
     */
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;

        if (enter) {
            animation = createEnterAnimation();
            if (animation != null) {

                animation.setAnimationListener(animationListener);
            }
        } else {
            animation = createExitAnimation();
            if (animation != null) {
                // The parent view is shown as soon as a non-null exit animation exists, so it is
                // visible behind this fragment while it leaves.
                restoreParentView();
            }
        }

        return animation;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (containerView != null) {
            // Saved only once a view exists; onViewCreated reads the flag back with true as its
            // default.
            outState.putBoolean("ContainerViewIsVisible", (containerView.getVisibility() == View.VISIBLE));
        }
    }

    @Override
    public void onViewCreated(View containerView, Bundle savedInstanceState) {
        super.onViewCreated(containerView, savedInstanceState);
        // The parent is fixed here, as the entry below this one at view creation; it is null for
        // the root or when no activity is attached.
        parentFragment = getPreviousFragment();
        this.containerView = containerView;

        // restore container view visibility state.
        if (savedInstanceState != null && !savedInstanceState.getBoolean("ContainerViewIsVisible", true)) {
            // Only a saved false hides the view; a fresh view or a missing flag leaves it visible.
            containerView.setVisibility(View.INVISIBLE);
        } else {
            containerView.setVisibility(View.VISIBLE);
        }
    }
}
