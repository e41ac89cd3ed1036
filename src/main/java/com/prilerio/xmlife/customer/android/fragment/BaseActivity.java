/*
 * Keeps a list of BaseFragment objects that mirrors the FragmentManager back stack: index 0 is the
 * root fragment from the layout, and each push adds one back-stack entry above it. Push and pop
 * requests go through runWhenResumed, which queues them after onSaveInstanceState and replays them
 * in onResume. Each back-stack change calls trimStack, which shortens the list, and scheduleNotify
 * then posts one deferred onTopFragmentChanged call on the main looper. initFragments must run
 * before any push or pop, because the tasks use the fragment manager and container id it sets.
 */
package com.prilerio.xmlife.customer.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class BaseActivity extends AppCompatActivity {
    private static final String PREFIX = "f";
    /**
     * Slot 0 is the root, which has no back-stack entry, so the size is normally the back-stack
     * count plus one.
     */
    ArrayList<BaseFragment> fragmentStack = new ArrayList<>();
    FragmentManager fragmentManager;
    int containerId;
    /**
     * True from onSaveInstanceState until onCreate, onStart, onRestoreInstanceState or onResume
     * clears it; while it is true, runWhenResumed queues work instead of running it.
     */
    private boolean stateSaved = false;
    private Queue<Runnable> pendingActions = new LinkedList<>();
    private FragmentManager.OnBackStackChangedListener backStackListener = new BackStackListener(this);
    private Handler handler = new Handler(Looper.getMainLooper(), new ActivityMessageCallback(this));
    /**
     * A single shared runnable, so scheduleNotify can remove an earlier post before adding a new
     * one.
     */
    private Runnable topFragmentTask = new TopFragmentNotifyTask(this);

    /**
     * Rebuilds the list from keys made of the prefix and an index, so "f2" fills slot 2.
     */
    private void restoreStack(Bundle savedInstanceState) {
        Set<String> keys = savedInstanceState.keySet();
        for (String key : keys) {

            if (key.startsWith(PREFIX)) {
                // Every saved key that begins with the prefix must be followed by a decimal index,
                // or parseInt throws NumberFormatException.
                int index = Integer.parseInt(key.substring(PREFIX.length()));
                BaseFragment fragment = (BaseFragment) fragmentManager.getFragment(savedInstanceState, key);
                if (fragment != null) {
                    // Keys come in no fixed order, so the list is padded with nulls up to the
                    // index; reading "f2" first into an empty list adds three nulls before set(2).
                    while (fragmentStack.size() <= index) {
                        fragmentStack.add(null);
                    }
                    fragmentStack.set(index, fragment);
                }
            }
        }
    }

    /**
     * Only ever shrinks the list. With 5 entries and a back-stack count of 2, it removes indices 4
     * and 3 and leaves the root and two pushed fragments.
     */
    void trimStack() {
        int backStackSize = fragmentManager.getBackStackEntryCount();
        while (fragmentStack.size() - 1 > backStackSize) {
            fragmentStack.remove(fragmentStack.size() - 1);
        }
        scheduleNotify();
    }

    /**
     * Runs from the posted task, so it reports the top as it is when the looper reaches it; a null
     * top produces no call.
     */
    void notifyTopFragment() {
        BaseFragment top = getTopFragment();
        if (top != null) {
            onTopFragmentChanged(top);
        }
    }

    /**
     * The listener is registered before the stack is filled. The root found by rootFragmentId must be a
     * BaseFragment, or the cast throws.
     */
    protected void initFragments(Bundle savedInstanceState, int containerId, int rootFragmentId) {
        this.containerId = containerId;
        fragmentManager = this.getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(backStackListener);
        // Clearing makes a repeated call start from an empty list instead of appending to the old
        // one.
        fragmentStack.clear();
        if (savedInstanceState != null) {
            restoreStack(savedInstanceState);
        } else {
            // With no saved state the list holds only the layout's root, which is null if
            // rootFragmentId matches no fragment.
            BaseFragment rootFragment = (BaseFragment) fragmentManager.findFragmentById(rootFragmentId);
            fragmentStack.add(rootFragment);
        }
        // The first notification runs on a later main-looper turn, not inside this call.
        scheduleNotify();
    }


    /**
     * Deferred while state is saved, because FragmentManager rejects a commit made after
     * onSaveInstanceState.
     */
    public void pushFragment(BaseFragment fragment) {
        runWhenResumed(new AddFragmentTask(this, fragment));
    }

    /**
     * Queued tasks run in onResume in the order they were offered.
     */
    protected void runWhenResumed(Runnable runnable) {
        if (stateSaved) {
            pendingActions.offer(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Hook for messages sent to getHandler(). Returning false leaves a message unhandled, so the
     * Handler's own handleMessage gets it next.
     */
    protected boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Scans down from the top for the nearest entry whose class is exactly fragmentClass, so
     * subclasses do not match, then has each entry above it call requestPop. For [A, B, C, D] with
     * target B, D and C each request one pop. If no entry matches, it returns false and pops
     * nothing.
     */
    public <T extends BaseFragment> boolean popTo(Class<T> fragmentClass) {
        int targetIndex = fragmentStack.size() - 1;
        while (targetIndex >= 0 &&
                fragmentStack.get(targetIndex).getClass() != fragmentClass) {
            targetIndex--;
        }

        boolean found = (targetIndex != -1);
        if (found) {
            for (int i = fragmentStack.size() - 1; i > targetIndex; i--) {
                fragmentStack.get(i).requestPop();
            }
        }

        return found;
    }

    /**
     * Returns null when fragment is the root at index 0 or is not in the list, where indexOf gives
     * -1.
     */
    public BaseFragment getPreviousFragment(BaseFragment fragment) {
        List<BaseFragment> stack = getFragmentStack();
        int index = stack.indexOf(fragment);

        return index >= 1 ? stack.get(index - 1) : null;
    }

    public boolean isTopFragment(BaseFragment fragment) {
        return fragmentStack.indexOf(fragment) == fragmentStack.size() - 1;
    }

    /**
     * Called only with a non-null top fragment; the default does nothing.
     */
    protected void onTopFragmentChanged(BaseFragment topFragment) {

    }

    /**
     * The list itself shrinks later, when the back-stack listener calls trimStack.
     */
    public void popBackStack() {
        runWhenResumed(new PopBackStackTask(this));
    }

    public void popToRoot() {
        runWhenResumed(new PopToRootTask(this));
    }

    public BaseFragment getTopFragment() {
        return fragmentStack.size() > 0 ? fragmentStack.get(fragmentStack.size() - 1) : null;
    }

    /**
     * Returns the live list, not a copy, so callers see later pushes and trims.
     */
    public List<BaseFragment> getFragmentStack() {
        return fragmentStack;
    }

    @Override
    public void onBackPressed() {
        // The top fragment is asked first: if consumesBackPress returns true the activity does
        // nothing, otherwise the default handling runs.
        BaseFragment top = getTopFragment();
        if (top == null || !top.consumesBackPress()) {

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateSaved = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and posted runnable, including a queued
        // top-fragment notification.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateSaved = false;
        // stateSaved is cleared first, so each replayed task runs directly, and a task it requests
        // runs at once instead of being queued again.
        while (!pendingActions.isEmpty()) {
            pendingActions.poll().run();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super, so any stack action requested from now on waits for onResume.
        stateSaved = true;

        // Each non-null entry is stored under its index, with the root under "f0"; null slots are
        // skipped, and restoreStack pads them with null again.
        for (int i = 0; i < fragmentStack.size(); i++) {
            Fragment fragment = fragmentStack.get(i);
            if (fragment != null) {
                String key = PREFIX + i;
                fragmentManager.putFragment(outState, key, fragment);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        stateSaved = false;
    }

    /**
     * Removing any earlier post first merges several changes in one looper turn into a single
     * notification.
     */
    public void scheduleNotify() {
        handler.removeCallbacks(topFragmentTask);
        handler.post(topFragmentTask);
    }

    public final Handler getHandler() {
        return handler;
    }

}
