package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Builder class for BasicDialog objects. This class contains all the public API which are used to construct a Dialog.
 * To get a Dialog use the create() method.
 */

public class BasicDialogBuilder {
    /**
     * Collects all settings. Nothing reaches a dialog until create() calls apply().
     */
    private final AlertParams P;

    /**
     * Constructor using a context for this builder and the {@link com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog} it creates.
     */
    public BasicDialogBuilder(Context context) {
        P = new AlertParams(context);
    }

    /**
     * Creates a {@link com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog} with the arguments supplied to this builder. It does not
     * show the dialog. This allows the user to do any extra processing before the
     * dialog is shown.
     */
    public BasicDialog create() {
        // Always uses the default theme and a cancelable dialog; the builder has no setting for
        // either.
        final BasicDialog dialog = new BasicDialog(P.context);
        // Applied before the dialog is shown, so the controller holds every setting by the time
        // onCreate calls installContent.
        P.apply(dialog.controller);
        return dialog;
    }

    /**
     * @param messageId The resource id of the string to display in the message area of the dialog
     */
    public BasicDialogBuilder setMessage(int messageId) {
        // The string is resolved right away from the builder's context, as are the other id
        // overloads.
        return setMessage(P.context.getString(messageId));
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is pressed.
     * 
     * @param textId The resource id of the text to display in the positive button
     * @param listener The DialogInterface.OnClickListener to use.
     */
    public BasicDialogBuilder setPositiveButton(int textId,
            final DialogInterface.OnClickListener listener) {
        return setPositiveButton(P.context.getString(textId), listener);
    }

    /**
     * Sets a custom view to be the contents of the alert dialog.
     * 
     * @param view The view to use as the contents of the alert dialog.
     */
    public BasicDialogBuilder setView(View view) {
        // Replaced by the layout from setContentLayout when that layout id is valid, because apply()
        // inflates it afterwards.
        P.customView = view;
        return this;
    }

    /**
     * Set a list of items to be displayed in the dialog as the content, you will be notified of the selected item via the
     * supplied listener.
     * 
     * @param adapter The adapter used to create the list that should be shown in the dialog.
     * @param listener The listener that will be called when an item is clicked.
     */
    public BasicDialogBuilder setAdapter(ListAdapter adapter,
            final DialogInterface.OnClickListener listener) {
        // Shares itemClickListener with setItems, so the later of the two sets the listener. In
        // single-choice mode a non-null adapter is used instead of the items.
        P.adapter = adapter;
        P.itemClickListener = listener;
        return this;
    }

    /**
     * Sets the message to display.
     * 
     * @param message The message to display in the dialog.
     */
    public BasicDialogBuilder setMessage(CharSequence message) {
        // A non-list custom view or a list replaces the whole content panel, and with it this
        // message.
        P.message = message;
        return this;
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is pressed.
     * 
     * @param text The text to display in the positive button
     * @param listener The DialogInterface.OnClickListener to use.
     */
    public BasicDialogBuilder setPositiveButton(String text,
            final DialogInterface.OnClickListener listener) {
        P.positiveText = text;
        P.positiveListener = listener;
        return this;
    }

    /**
     * Set a list of items to be displayed in the dialog as the content, you will be notified of the selected item via the
     * supplied listener.
     * 
     * @param items The items to be displayed.
     * @param listener The listener that will be called when an item is clicked.
     */
    public BasicDialogBuilder setItems(CharSequence[] items,
            DialogInterface.OnClickListener listener) {
        P.items = items;
        P.itemClickListener = listener;
        return this;
    }

    /**
     * Set the title using the given resource id.
     * 
     * @param titleId The resource id of the text to display in the title of the dialog box
     */
    public BasicDialogBuilder setTitle(int titleId) {
        // An empty title is skipped by apply(), so the title panel keeps its layout default.
        P.title = P.context.getString(titleId);
        return this;
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is pressed.
     * 
     * @param textId The resource id of the text to display in the negative button
     * @param listener The DialogInterface.OnClickListener to use.
     */ 
    public BasicDialogBuilder setNegativeButton(int textId,
            final DialogInterface.OnClickListener listener) {
        return setNegativeButton(P.context.getString(textId), listener);
    }

    /**
     * Set the title.
     * 
     * @param title The title to display in the dialog box
     */
    public BasicDialogBuilder setTitle(CharSequence title) {
        P.title = title;
        return this;
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is pressed.
     * 
     * @param text The text to display in the negative button
     * @param listener The DialogInterface.OnClickListener to use.
     */
    public BasicDialogBuilder setNegativeButton(String text,
            final DialogInterface.OnClickListener listener) {
        // The buttons always dismiss the dialog after calling the listener, and null listeners are
        // allowed.
        P.negativeText = text;
        P.negativeListener = listener;
        return this;
    }

    /**
     * Set the layout id of the custom view.
     * 
     * @param layoutId The layout id of the view to display
     */
    public BasicDialogBuilder setContentLayout(int layoutId) {
        // Stores a layout id, not an icon. apply() inflates it only when it is at least
        // 0x01000000, so the default -1 is skipped.
        P.customViewId = layoutId;
        return this;
    }
}
