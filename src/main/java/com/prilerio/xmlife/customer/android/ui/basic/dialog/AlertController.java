/*
 * Holds the content of a BasicDialog and builds its views. The setters only record the title,
 * message, button texts, listeners and custom view, while AlertParams fills the package-private
 * list fields directly. installContent, run from BasicDialog.onCreate, sets the dialog_basic
 * layout on the window and then fills the title, button and content panels in that order. Button
 * clicks go through the positive, neutral and negative click listener classes, which read the
 * listener fields and the dialog from this object.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;

/**
 * 对话框的界面元素控制
 */
public class AlertController {
    
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button neutralButton;
    private Button negativeButton;

    private View customView;

    /**
     * Set by AlertParams.createListView, or in setupContent from a custom view that is itself a
     * ListView; the custom view wins because it is assigned later.
     */
    ListView listView;
    ListAdapter listAdapter;
    /**
     * One inflated checkbox row per text from AlertParams, appended to the content panel after
     * everything else.
     */
    View[] checkBoxViews;
    
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener neutralListener;
    DialogInterface.OnClickListener negativeListener;

    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence neutralText;
    private CharSequence negativeText;

    /**
     * -1 means no row is preselected; setupContent checks a row only when this value is above -1.
     */
    int checkedItem = -1;

    /**
     * Passed to every button and list listener, and dismissed after each button click.
     */
    final DialogInterface dialog;
    private final Window window;

    /**
     * Stores only the dialog and the window; no view is looked up until installContent runs.
     */
    public AlertController(Context context, DialogInterface dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
        
    }
    
    /**
     * The top panel is made visible only for a non-null title other than the String "". For any
     * other title it keeps the visibility the layout gives it.
     */
    private void setupTitle(LinearLayout topPanel) {
        if (title == null || "".equals(title)) {
        } else {
            topPanel.setVisibility(View.VISIBLE);
            titleView = (TextView) topPanel.findViewById(R.id.title);
            titleView.setText(title);
        }
    }
    
    /**
     * Each button is shown and wired only when its text is non-null, and any shown button makes
     * the panel visible. A null listener is allowed because the click listener classes check for
     * it.
     */
    private void setupButtons(LinearLayout buttonPanel) {
        // 设置确定按钮事件
        if (positiveText != null) {
            buttonPanel.setVisibility(View.VISIBLE);
            positiveButton = (Button) buttonPanel.findViewById(R.id.positiveButton);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new PositiveClickListener(this));
        }
        
        // 设置放弃选择按钮事件
        if (neutralText != null) {
            buttonPanel.setVisibility(View.VISIBLE);
            neutralButton = (Button) buttonPanel.findViewById(R.id.neutralButton);
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
            neutralButton.setOnClickListener(new NeutralClickListener(this));
        }
        
        // 设置取消按钮事件
        if (negativeText != null) {
            buttonPanel.setVisibility(View.VISIBLE);
            negativeButton = (Button) buttonPanel.findViewById(R.id.negativeButton);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new NegativeClickListener(this));
        }
        
        // 显示横线
        if(positiveText != null && neutralText != null && negativeText != null) {
            // All three buttons present: both dividers are shown.
            buttonPanel.findViewById(R.id.dialog_button_divider_1).setVisibility(View.VISIBLE);
            buttonPanel.findViewById(R.id.dialog_button_divider_2).setVisibility(View.VISIBLE);
        } else if ((positiveText != null && negativeText != null) || (positiveText != null && neutralText != null)) {
            // Positive plus exactly one other button shows divider 1 only; for example, positive
            // with negative.
            buttonPanel.findViewById(R.id.dialog_button_divider_1).setVisibility(View.VISIBLE);
        } else if (neutralText != null && negativeText != null) {
            // Reached only without a positive button, so neutral with negative shows divider 2
            // alone, and a single button shows no divider.
            buttonPanel.findViewById(R.id.dialog_button_divider_2).setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Each panel is looked up on the window, so installContent must have set dialog_basic before
     * this runs.
     */
    private void setupPanels() {
        LinearLayout topPanel = (LinearLayout) window.findViewById(R.id.topPanel);
        LinearLayout buttonPanel = (LinearLayout)window.findViewById(R.id.bottomPanel);
        LinearLayout contentPanel = (LinearLayout) window.findViewById(R.id.contentPanel);

        setupTitle(topPanel);
        setupButtons(buttonPanel);
        setupContent(contentPanel);
    }
    
    /**
     * The message goes into the scroll view, but a non-list custom view or any list later replaces
     * the whole panel, message included.
     */
    private void setupContent(LinearLayout contentPanel) {
        ScrollView scrollView = (ScrollView)contentPanel.findViewById(R.id.scrollView);

        if (message != null) {
            messageView = (TextView) scrollView.findViewById(R.id.message_text);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        if (customView != null) {
            if (customView instanceof ListView) {
                listView = (ListView)customView;
            } else {
                // Clears the scroll view and message so the custom view fills the panel. Its own
                // layout params are used when it has them; otherwise it fills both directions.
                contentPanel.removeAllViews();
                ViewGroup.LayoutParams lp = customView.getLayoutParams();
                if (lp != null) {
                    contentPanel.addView(customView, lp);
                }
                else {
                    contentPanel.addView(customView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            ViewGroup.LayoutParams.FILL_PARENT));
                }
            }
        }

        if (listView != null) {
            // listAdapter is set only when AlertParams built a list, and it then replaces the
            // adapter of whichever ListView is in use.
            if (listAdapter != null) {
                listView.setAdapter(listAdapter);
            }
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
            }
            // Removes the scroll view and any custom view added above, so the list alone fills the
            // panel.
            contentPanel.removeAllViews();
            contentPanel.addView(listView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));
        }
        
        // 把checkbox的view组合到UI里面去
        if(this.checkBoxViews != null) {
            // Checkboxes are appended after the message, custom view or list, each with
            // fill-parent params.
            for(View checkBoxView: this.checkBoxViews) {
                contentPanel.addView(checkBoxView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT));
            }
        }
    }
    
    /**
     * Later setter calls, except setTitle, do not change views that this method has already built.
     */
    public void installContent() {
        window.setContentView(R.layout.dialog_basic);
        setupPanels();
    }

    /**
     * Only positive and negative are accepted here; BUTTON_NEUTRAL or any other value throws
     * IllegalArgumentException.
     */
    public void setButton(
            int whichButton, CharSequence text, 
            DialogInterface.OnClickListener listener) {
        switch (whichButton) {            
            case DialogInterface.BUTTON_POSITIVE:
                setPositiveButton(text, listener);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                setNegativeButton(text, listener);
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    public void setCustomView(View view) {
        customView = view;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setPositiveButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * titleView exists only after installContent has shown a non-empty title, so only then does
     * the visible title change at once; otherwise the stored value is used when the views are
     * built.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        
        if (titleView != null) {
            titleView.setText(title);
        }
    }
    
    public void setNeutralButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        neutralText = text;
        neutralListener = listener;
    }
    
    public void setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }
}
