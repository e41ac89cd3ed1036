/*
 * Mutable, chainable description of an action bar: icon, title, subtitle with its click action,
 * progress, background color and three id-plus-Runnable actions. Each setter except setListener
 * stores its value, notifies the single registered OnOptionsChangedListener and returns this, so a
 * chain of n setters fires n notifications. Click listeners in this package read firstAction,
 * secondAction, thirdAction and subtitleAction at click time, so changes apply to the next click.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Action Bar样式描述类，类中包含了有关Action Bar样式的描述参数
 *
 */
public class ActionBarOptions {

    final Resources resources;
    /**
     * At most one listener; setting another replaces it, and null silences notifications.
     */
    private OnOptionsChangedListener listener;

    Drawable icon = null;

    /**
     * Stays 0 until an action is set; secondId and thirdId follow the same rule.
     */
    int firstId = 0;

    String title = "";

    int secondId = 0;

    String subtitle = "";
    /**
     * Run by ActionBarThirdClickListener when the subtitle is clicked.
     */
    Runnable subtitleAction;

    int progress = 0;

    int thirdId = 0;
    /**
     * Null means no color was ever set; only setBackgroundColor assigns it.
     */
    Integer backgroundColor;

    /**
     * Run by ActionBarFirstClickListener; secondAction is run by ActionBarSecondClickListener and
     * thirdAction by ActionBarFourthClickListener.
     */
    Runnable firstAction;
    Runnable secondAction;
    Runnable thirdAction;

    public ActionBarOptions(Resources resources) {
        this.resources = resources;
    }

    private void notifyChanged() {
        if (this.listener != null) {
            this.listener.onOptionsChanged();
        }
    }

    public ActionBarOptions setIcon(int iconId) {
        // Loads through Resources.getDrawable, so an unknown id throws Resources.NotFoundException
        // before anything changes or notifies.
        icon = resources.getDrawable(iconId);
        notifyChanged();
        return this;
    }

    public ActionBarOptions setProgress(int progress) {
        this.progress = progress;
        notifyChanged();
        return this;
    }

    public ActionBarOptions setFirstAction(int actionId, Runnable action) {
        firstId = actionId;
        firstAction = action;
        notifyChanged();
        return this;
    }

    public ActionBarOptions setTitle(String title) {
        this.title = title;
        notifyChanged();
        return this;
    }

    public ActionBarOptions setTitleRes(int titleRes) {
        // Resolves the string and goes through setTitle(String), so exactly one notification
        // fires.
        return setTitle(resources.getString(titleRes));
    }

    public ActionBarOptions setSecondAction(int actionId, Runnable action) {
        secondId = actionId;
        secondAction = action;
        notifyChanged();
        return this;
    }

    public ActionBarOptions setSubtitle(String subtitle, Runnable action) {
        this.subtitle = subtitle;
        subtitleAction = action;
        notifyChanged();
        return this;
    }

    public ActionBarOptions setSubtitleRes(int subtitleRes, Runnable action) {
        return setSubtitle(resources.getString(subtitleRes), action);
    }

    public void setListener(OnOptionsChangedListener listener) {
        this.listener = listener;
    }

    public ActionBarOptions setThirdAction(int actionId, Runnable action) {
        thirdId = actionId;
        thirdAction = action;
        notifyChanged();
        return this;
    }

    /**
     * Same as setTitleRes: the int overload treats its argument as a string resource id, not as
     * text.
     */
    public ActionBarOptions setTitle(int titleRes) {
        return setTitleRes(titleRes);
    }

    /**
     * The left button is the first action.
     */
    public ActionBarOptions setLeftButton(int actionId, Runnable action) {
        return setFirstAction(actionId, action);
    }

    /**
     * The right button is the second action.
     */
    public ActionBarOptions setRightButton(int actionId, Runnable action) {
        return setSecondAction(actionId, action);
    }

    /**
     * The second right button is the third action.
     */
    public ActionBarOptions setRightSecondButton(int actionId, Runnable action) {
        return setThirdAction(actionId, action);
    }

    /**
     * The right title is the clickable subtitle.
     */
    public ActionBarOptions setRightTitle(int titleRes, Runnable action) {
        return setSubtitleRes(titleRes, action);
    }

    public ActionBarOptions setBackgroundColor(int color) {
        backgroundColor = color;
        notifyChanged();
        return this;
    }
}
