/*
 * A RelativeLayout that inflates the action bar layout into itself and attaches its click
 * listeners once, in the constructor. Every applyOptions or setOptions call stores the given
 * ActionBarOptions and redraws the whole bar from it. runAction is a static helper that runs a
 * Runnable only when it is non-null.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;

/**
 * The bar at the top of the home screens. It shows what an {@link ActionBarOptions} holds: the
 * first (left) action, the icon, the title, a clickable subtitle, the second and third actions on
 * the right, and a badge moved by the options' progress. A later change of the options shows when
 * they are applied again.
 */
public class ActionBar extends RelativeLayout {

    ActionBarOptions options;

    private ImageView firstButton;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView secondButton;
    private ImageView thirdButton;
    private View badgeView;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this bar, and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.action_bar_view, this, true);
        firstButton = (ImageView) findViewById(R.id.action_bar_first);
        iconView = (ImageView) findViewById(R.id.action_bar_icon);
        titleView = (TextView) findViewById(R.id.action_bar_title);
        subtitleView = (TextView) findViewById(R.id.action_bar_subtitle);
        secondButton = (ImageView) findViewById(R.id.action_bar_second);
        thirdButton = (ImageView) findViewById(R.id.action_bar_third);
        badgeView = findViewById(R.id.action_bar_badge);
        // The listener class names do not follow the view order. The subtitle gets
        // ActionBarThirdClickListener, and the third button gets ActionBarFourthClickListener.
        firstButton.setOnClickListener(new ActionBarFirstClickListener(this));
        secondButton.setOnClickListener(new ActionBarSecondClickListener(this));
        subtitleView.setOnClickListener(new ActionBarThirdClickListener(this));
        thirdButton.setOnClickListener(new ActionBarFourthClickListener(this));
    }

    static void runAction(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

    /**
     * A null options value is stored but redraws nothing, so the views keep showing the previous
     * options.
     */
    public void applyOptions(ActionBarOptions options) {
        this.options = options;
        showOptions();
    }

    public void setOptions(ActionBarOptions options) {
        applyOptions(options);
    }

    /**
     * An id of 0 means there is no action: the button is set to GONE and takes no space. Any other
     * id is used as a drawable resource for the button's image.
     */
    private static void showAction(ImageView button, int actionId) {
        button.setVisibility(actionId != 0 ? View.VISIBLE : View.GONE);
        if (actionId != 0) {
            button.setImageResource(actionId);
        }
    }

    private void showOptions() {
        if (options == null) {
            return;
        }
        showAction(firstButton, options.firstId);
        showAction(secondButton, options.secondId);
        showAction(thirdButton, options.thirdId);
        // A null icon clears the image and hides the view.
        iconView.setImageDrawable(options.icon);
        iconView.setVisibility(options.icon != null ? View.VISIBLE : View.GONE);
        titleView.setText(options.title);
        subtitleView.setText(options.subtitle);
        // A subtitle that is null or empty hides the view, so it cannot be clicked.
        subtitleView.setVisibility(options.subtitle == null || options.subtitle.length() == 0 ? View.GONE : View.VISIBLE);
        // progress is a horizontal offset in pixels. For example, a progress of 40 draws the badge
        // 40 px to the right of its laid-out place.
        badgeView.setTranslationX(options.progress);
        // A null color leaves the previous background as it was, so switching to options without a
        // color does not reset it.
        if (options.backgroundColor != null) {
            setBackgroundColor(options.backgroundColor);
        }
    }
}
