/*
 * Applies TitleBarOperations calls to the one TitleBar given at construction. For the three button
 * setters, a resource id of 0 hides the button. Any other id shows the button, sets its image or
 * text, and installs the click listener only when one is given.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.view.View;

import com.prilerio.xmlife.customer.android.ui.basic.titlebar.TitleBar;

public class DefaultTitleBarOperations implements TitleBarOperations {

    /**
     * Every call in this class writes to this bar.
     */
    private TitleBar titleBar;

    public DefaultTitleBarOperations(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    /**
     * A null listener leaves whatever listener the button already had, so passing null does not
     * clear an earlier click handler.
     */
    @Override
    public void setLeftButton(int leftResId, View.OnClickListener l) {
        if (leftResId == 0) {
            this.titleBar.setLeftButtonVisible(false);
        } else {
            this.titleBar.setLeftButtonVisible(true);
            if (leftResId != 0) {
                this.titleBar.setLeftButtonDrawable(leftResId);
            }
            if (l != null) {
                this.titleBar.getLeftButton().setOnClickListener(l);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.titleBar.setTitleText(title);
    }

    /**
     * Same rule as setLeftButton: 0 hides the button, and a null listener keeps the previous one.
     */
    @Override
    public void setRightFirstButton(int rightFirstResId, View.OnClickListener l) {
        if (rightFirstResId == 0) {
            this.titleBar.setRightButtonFirstVisible(false);
        } else {
            this.titleBar.setRightButtonFirstVisible(true);
            if (rightFirstResId != 0) {
                this.titleBar.setRightButtonFirstDrawable(rightFirstResId);
            }
            if (l != null) {
                this.titleBar.getRightButtonFirst().setOnClickListener(l);
            }
        }
        
    }

    /**
     * Unlike the other two buttons, the id here goes to setRightButtonSecondText rather than to a
     * drawable setter.
     */
    @Override
    public void setRightSecondButton(int rightSecondResId, View.OnClickListener l) {
        if (rightSecondResId == 0) {
            this.titleBar.setRightButtonSecondVisible(false);
        } else {
            this.titleBar.setRightButtonSecondVisible(true);
            if (rightSecondResId != 0) {
                this.titleBar.setRightButtonSecondText(rightSecondResId);
            }
            if (l != null) {
                this.titleBar.getRightButtonSecond().setOnClickListener(l);
            }
        }
    }

    /**
     * Passes the resource id to the int overload of setTitleText; setTitle uses the CharSequence
     * overload instead.
     */
    @Override
    public void setTitleRes(int titleRes) {
        this.titleBar.setTitleText(titleRes);
    }

    @Override
    public void setBackgroundRes(int backgroundRes) {
        this.titleBar.setBackgroundResource(backgroundRes);
    }

    @Override
    public void setTextColor(int textColor) {
        this.titleBar.setTextColor(textColor);
    }

}
