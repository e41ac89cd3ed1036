/*
 * Inflates a fixed layout into itself and keeps the four child views it finds there. Callers
 * change the bar through these setters instead of looking up views themselves. The visibility
 * setters use GONE, so a hidden button also gives up its space in the RelativeLayout. The shared
 * text color reaches only the title and the second right button; the image buttons keep their
 * look.
 */
package com.prilerio.xmlife.customer.android.ui.basic.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;

/**
 * The title bar of titled screens: a left button, the title and two right buttons (the first an
 * image, the second text).
 */
public class TitleBar extends RelativeLayout {

    private ImageView leftButton;
    private TextView titleView;
    private ImageView rightButtonFirst;
    private TextView rightButtonSecond;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views go directly under this RelativeLayout. The
        // lookups below need those views present, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.title_bar_view, this, true);
        // The casts assume the layout gives these ids these view types, and a wrong type throws
        // ClassCastException here. If an id is absent, findViewById returns null and the setters
        // that use that field would throw.
        leftButton = (ImageView) findViewById(R.id.title_bar_left_btn);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        rightButtonFirst = (ImageView) findViewById(R.id.title_bar_right_btn_first);
        rightButtonSecond = (TextView) findViewById(R.id.title_bar_right_btn_second);
    }

    /**
     * Returns the view itself, so callers can attach listeners or change it beyond what the
     * setters offer. Only the left button has its own click-listener setter.
     */
    public View getLeftButton() {
        return leftButton;
    }

    public View getRightButtonFirst() {
        return rightButtonFirst;
    }

    public View getRightButtonSecond() {
        return rightButtonSecond;
    }

    public void setLeftButtonVisible(boolean visible) {
        leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLeftButtonDrawable(int resId) {
        leftButton.setImageResource(resId);
    }

    public void setLeftButtonClickListener(View.OnClickListener l) {
        leftButton.setOnClickListener(l);
    }

    public void setRightButtonFirstVisible(boolean visible) {
        rightButtonFirst.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonFirstDrawable(int resId) {
        rightButtonFirst.setImageResource(resId);
    }

    public void setRightButtonSecondVisible(boolean visible) {
        rightButtonSecond.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    public void setRightButtonSecondText(int resId) {
        rightButtonSecond.setText(resId);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
        rightButtonSecond.setTextColor(color);
    }

    /**
     * Hides the whole bar with GONE, not just its children, so the bar also gives up its layout
     * space.
     */
    public void hide() {
        setVisibility(View.GONE);
    }
}
