/*
 * An EditText that rolls back any insertion leaving the full text outside a character-class
 * pattern picked by the filterMode attribute. The XML constructors install a FilterTextWatcher,
 * which checks each edit and forwards every event to a single user watcher held in userWatcher.
 * While that filter is installed, addTextChangedListener only stores the watcher there instead of
 * registering it.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;

import java.util.regex.Pattern;

public class FilterEditText extends EditText {
    public final Pattern wordPattern = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]+");
    public final Pattern wordOrPunctPattern = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5\\p{P}]+");

    FilterMode filterMode = FilterMode.WORD;
    TextWatcher userWatcher;
    boolean filterInstalled;

    public FilterEditText(Context context) {
        super(context);
    }

    public FilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterEditText);
        // A missing attribute gives 0, which is WORD mode.
        int mode = typedArray.getInt(R.styleable.FilterEditText_filterMode, 0);
        typedArray.recycle();

        setFilterMode(mode);
    }

    public FilterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterEditText, defStyle, 0);
        int mode = typedArray.getInt(R.styleable.FilterEditText_filterMode, 0);
        typedArray.recycle();

        setFilterMode(mode);
    }

    /**
     * Runs once in each XML constructor. Setting filterInstalled sends later user watchers through
     * the filter watcher instead of adding them to the base class.
     */
    private void setFilterMode(int filterMode) {
        this.filterMode = FilterMode.fromValue(filterMode);

        super.addTextChangedListener(new FilterTextWatcher(this));
        filterInstalled = true;
    }

    public boolean matchesWordOrPunct(String string) {
        return wordOrPunctPattern.matcher(string).matches();
    }

    public boolean matchesWord(String string) {
        return wordPattern.matcher(string).matches();
    }

    /**
     * Keeps a single user watcher and replaces any earlier one. FilterTextWatcher forwards events
     * to it; without a filter it is registered with the base class directly.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (!filterInstalled) {
            if (userWatcher != null) {
                super.removeTextChangedListener(userWatcher);
            }
            if (watcher != null) {
                super.addTextChangedListener(watcher);
            }
        }
        this.userWatcher = watcher;
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // Clearing userWatcher stops the filter watcher from forwarding to it. The base removal
        // still runs, which covers the unfiltered case where the watcher was registered directly.
        if (watcher == userWatcher) {
            userWatcher = null;
        }
        super.removeTextChangedListener(watcher);
    }
}
