/*
 * Stand-in for the pull-to-refresh library's PullToRefreshBase: a container around a scrolling view
 * (the refreshable view) that calls its listener when the view is pulled past its start or end, as
 * the mode allows, and shows it refreshing until onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view may be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean fromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean fromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Called when the view is pulled past its start (down) or its end (up). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far, in dp, a pull must go to start a refresh. */
    private static final int PULL_DISTANCE_DP = 48;

    private final T refreshableView;
    private final float pullDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes the view that this container scrolls and refreshes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view shows its start, so that a pull down begins there. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view shows its end, so that a pull up begins there. */
    protected abstract boolean isReadyForPullEnd();

    /** Shows that a refresh runs, from the start or the end. */
    protected void onRefreshing(boolean fromStart) {
    }

    /** Shows that no refresh runs any more. */
    protected void onReset() {
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Ends the refresh that a pull started. */
    public void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            onReset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            pulled(event.getY() - downY);
        }
        return true;
    }

    /** Starts a refresh when a pull of dy went far enough from an end that the mode allows. */
    private boolean pulled(float dy) {
        if (dy > pullDistance && mode.fromStart() && isReadyForPullStart()) {
            startRefresh(true);
            return true;
        }
        if (-dy > pullDistance && mode.fromEnd() && isReadyForPullEnd()) {
            startRefresh(false);
            return true;
        }
        return false;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        onRefreshing(fromStart);
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }
}
