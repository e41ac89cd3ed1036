/*
 * A compat dialog whose content is built by an AlertController. The builder fills the controller
 * before the dialog is shown, and onCreate then tells the controller to lay out the window.
 * Titles, buttons and the custom view are all routed to the controller.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.KeyEvent;
import android.view.View;

/**
 * A dialog that can display a title, a message, a custom view and buttons.
 */
public class BasicDialog extends AppCompatDialog {

    private boolean cancelable;
    /**
     * Field initializers run after the superclass constructor, so getContext() and getWindow()
     * already return this dialog's values here.
     */
    AlertController controller = new AlertController(getContext(), this,
            getWindow());

    public BasicDialog(Context context) {
        this(context, 0);
    }

    public BasicDialog(Context context, int theme) {
        this(context, theme, true);
    }

    /**
     * cancelable sets outside-touch cancelling and is kept for the key handling in onKeyDown.
     */
    public BasicDialog(Context context, int theme, boolean cancelable) {
        super(context, theme);
        setCanceledOnTouchOutside(cancelable);
        this.cancelable = cancelable;
    }

    public void setButton(int whichButton, CharSequence text,
            DialogInterface.OnClickListener listener) {
        controller.setButton(whichButton, text, listener);
    }

    public void setCustomView(View view) {
        controller.setCustomView(view);
    }

    public View getCustomView() {
        return controller.getCustomView();
    }

    /**
     * Views are built here on the first show, so content must reach the controller before then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }

    // 菜单键总被拦截；不可取消时返回键和搜索键也被拦截
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_SEARCH:
                // A cancelable dialog falls through to the default handling for back and search.
                if (!cancelable) {
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the controller's title panel instead of the window title.
        controller.setTitle(title);
    }
}
