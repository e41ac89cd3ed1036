/*
 * Keeps the settings a BasicDialogBuilder gathers in public fields and copies them into an
 * AlertController through apply, which the builder's create calls on the new dialog's controller.
 * Besides copying texts and listeners, apply can inflate a custom view from a layout id, build a
 * ListView with its adapter and click listener, and inflate one checkbox row per text. The
 * listener objects it creates keep a reference to this instance, so later changes to checkedItems,
 * checkedListener or the item listeners are seen at click time.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.R;

/**
 *  跟builder绑定的数据
 */
public class AlertParams {

    public final Context context;
    public final LayoutInflater inflater;

    // 自定义view的layout id
    public int customViewId = -1;
    /**
     * Replaced by the inflated layout when customViewId passes the check in apply.
     */
    public View customView;

    public ListAdapter adapter;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;

    public CharSequence title;
    public CharSequence message;
    public String positiveText;
    public String neutralText;
    public String negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener neutralListener;
    public DialogInterface.OnClickListener negativeListener;

    /**
     * Per-row checked flags for a multi-choice list; read when each row is drawn and updated on
     * each click.
     */
    public boolean[] checkedItems;  
    /**
     * Copied to the controller, which preselects this row; -1 selects none.
     */
    public int checkedItem = -1;  
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;  
    public boolean isMultiChoice = false;
    public boolean isSingleChoice = false;

    // 给多个checkbox设置初始化状态
    public boolean[] checkBoxStates;
    // 给多个checkbox设置初始化字符串
    public String[] checkBoxTexts;

    // 给多个checkbox设置点击事件
    public OnItemCheckedListener checkedListener;

    public AlertParams(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Multi-choice uses a CheckedArrayAdapter over items and ignores adapter. Otherwise a supplied
     * adapter wins over items, and the list is in single-choice mode even for plain items.
     */
    private void createListView(final AlertController dialog) {
        final ListView listView = (ListView)inflater.inflate(R.layout.dialog_listview, null);
        ListAdapter adapter;
        if (isMultiChoice) {
            adapter = new CheckedArrayAdapter(
                    this, context, R.layout.dialog_simple_multi_choice, items, listView);
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            int layout = isSingleChoice ? R.layout.dialog_simple_single_choice
            : R.layout.dialog_simple_item;

            if (this.adapter == null) {
                adapter = new ArrayAdapter<CharSequence>(context, layout, items);
            } else {
                adapter = this.adapter;
            }
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }
        dialog.listAdapter = adapter;
        dialog.checkedItem = checkedItem;

        // itemClickListener takes precedence over multiChoiceListener; with neither set, no item
        // click listener is installed.
        if (itemClickListener != null) {
            listView.setOnItemClickListener(
                    new SingleChoiceItemClickListener(this, dialog));
        } else if (multiChoiceListener != null) {
            listView.setOnItemClickListener(
                    new MultiChoiceItemClickListener(this, listView, dialog));
        }
        dialog.listView = listView;
    }

    private void createCheckBoxes(final AlertController dialog) {
        // One view per text, in order, so each change listener's index matches the position of its
        // text.
        View[] views = new View[this.checkBoxTexts.length];
        for(int i = 0; i < this.checkBoxTexts.length; i++) {
            View view = inflater.inflate(R.layout.dialog_check_box, null);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.dialog_checkbox);
            checkBox.setText(this.checkBoxTexts[i]);
            // When non-null, checkBoxStates must be at least as long as checkBoxTexts, or the
            // indexed read below throws ArrayIndexOutOfBoundsException.
            if(this.checkBoxStates != null) {
                checkBox.setChecked(this.checkBoxStates[i]);
            }
            checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this, i));

            views[i] = view;
        }

        dialog.checkBoxViews = views;
    }

    public void apply(AlertController dialog) {
        // A null title or the String "" leaves the controller's title unset.
        if(!(title == null || "".equals(title))) {
            dialog.setTitle(title);
        }

        if(positiveText != null) {
            dialog.setPositiveButton(positiveText, positiveListener);
        }

        if(neutralText != null) {
            dialog.setNeutralButton(neutralText, neutralListener);
        }

        if(negativeText != null) {
            dialog.setNegativeButton(negativeText, negativeListener);
        }

        if (message != null) {
            dialog.setMessage(message);
        }

        // Only ids of at least 0x01000000 are inflated, so the default -1 keeps any view given
        // through setView, while an inflated layout replaces it.
        if(customViewId >= 0x01000000) {
            customView = inflater.inflate(customViewId, null);
        }

        if(customView != null) {
            dialog.setCustomView(customView);
        }

        // List View.
        if ((items != null) || (adapter != null)) {
            // Either items or an adapter is enough to build a list.
            createListView(dialog);
        }

        // Checkbox View
        if (checkBoxTexts != null) {
            // Checkboxes are built independently of the list, so a dialog can have both.
            createCheckBoxes(dialog);
        }

    }

}
