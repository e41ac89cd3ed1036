/*
 * Declares the title bar calls that BaseTitleFragment forwards and DefaultTitleBarOperations
 * applies to a TitleBar.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.view.View;

/**
 * Title bar interface.
 *
 */
public interface TitleBarOperations {

    /**
     * 传0不显示
     */
    public void setLeftButton(int resId, View.OnClickListener l);

    public void setTitle(CharSequence title);
    
    /**
     * 传0不显示
     */
    public void setRightFirstButton(int resId, View.OnClickListener l);
    
    /**
     * 传0不显示
     */
    public void setRightSecondButton(int resId, View.OnClickListener l);

    /**
     * Takes a resource id, whereas setTitle takes the text itself.
     */
    public void setTitleRes(int resource);

    public void setBackgroundRes(int resource);

    public void setTextColor(int color);
}
