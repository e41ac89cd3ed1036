/*
 * A stepper view that inflates a layout with an increment button, a decrement button and a
 * disabled text field showing the current integer value. Button clicks go through
 * StepClickListener to changeValueBy, which calls setValue. setValue either reports a limit to the
 * OnReachLimitListener, or stores the new value, rewrites the text and reports the old and new
 * values to the OnValueChangedListener. Styled XML attributes set the text size, the text color
 * and the two button backgrounds.
 */
package com.prilerio.xmlife.customer.android.ui.basic.numberpicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilerio.xmlife.customer.android.R;

public class NumberPicker extends FrameLayout {

	/**
	 * Lower bound checked by setValue; both bounds must be non-negative when changed through their
	 * setters.
	 */
	private int minValue = 0;
	
	private int maxValue = Integer.MAX_VALUE;
	
	/**
	 * Starts at 0, the same as the default minValue, which is also the text shown after
	 * construction.
	 */
	private int value;
	
	private OnReachLimitListener reachLimitListener;
	
	/**
	 * Package-private so StepClickListener can call onIncrement and onDecrement directly.
	 */
	OnValueChangedListener valueChangedListener;
	
	private EditText input;
	
	private ImageView incrementButton;
	
	private ImageView decrementButton;
	
	/**
	 * When false, button clicks leave the value unchanged and only the listener's onIncrement or
	 * onDecrement runs, so the host can do the stepping itself.
	 */
	private boolean changeCurrentByOne = true;
	
    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the layout to this view lets the findViewById calls below find its children.
        inflater.inflate(R.layout.number_picker, this, true);

        final OnClickListener clickListener = new StepClickListener(this);

        ColorStateList textColor = null;
        // Treated as a pixel size, because it is applied with COMPLEX_UNIT_PX.
        int textSize = 14;
        int incrementButtonId = R.drawable.icon_num_picker_increase_big_selector;
        int decrementButtonId = R.drawable.icon_num_picker_decrease_big_selector;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker_basic);
        final int nIndex = a.getIndexCount();
        for (int i = 0; i < nIndex; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
            // text size
            case R.styleable.NumberPicker_basic_numberTextSize:
                textSize = a.getDimensionPixelSize(attr, 14);
                break;

            // text color
            case R.styleable.NumberPicker_basic_numberTextColor:
                textColor = a.getColorStateList(attr);
                break;

            // decrement button drawable
            case R.styleable.NumberPicker_basic_numberDecrementDrawable:
                decrementButtonId = a.getResourceId(attr, R.drawable.icon_num_picker_decrease_big_selector);
                break;

            // increment button drawable
            case R.styleable.NumberPicker_basic_numberIncrementDrawable:
                incrementButtonId = a.getResourceId(attr, R.drawable.icon_num_picker_increase_big_selector);
                break;
            }
        }
        // Hands the TypedArray back to the framework once every attribute has been read.
        a.recycle();

        incrementButton = (ImageView) findViewById(R.id.increment);
        incrementButton.setFocusable(false);
        incrementButton.setOnClickListener(clickListener);
        incrementButton.setBackgroundResource(incrementButtonId);

        decrementButton = (ImageView) findViewById(R.id.decrement);
        decrementButton.setFocusable(false);
        decrementButton.setOnClickListener(clickListener);
        decrementButton.setBackgroundResource(decrementButtonId);

        input = (EditText) findViewById(R.id.numberpicker_input);
        input.setText(String.valueOf(minValue));
        // Disabled so the value can change only through the buttons or setValue, not by typing.
        input.setEnabled(false);
        if (null != textColor) {
            input.setTextColor(textColor);
        }
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    }

    private void notifyMaxReached() {

        if (null != reachLimitListener) {
            reachLimitListener.onMaxReached();
        }
    }

    private void notifyValueChanged(int oldVal, int newVal) {

        if (null != valueChangedListener) {
            valueChangedListener.onValueChanged(this, oldVal, newVal);
        }
    }

    /**
     * Steps by exactly one and leaves limits to setValue; with maxValue 5, an increment from 5
     * asks for 6 and only triggers onMaxReached.
     */
    final void changeValueBy(final boolean increment) {

        if (changeCurrentByOne) {
            if (increment) {
                setValue(value + 1);
            }
            else {
                setValue(value - 1);
            }
        }
    }

    private void notifyMinReached() {

        if (null != reachLimitListener) {
            reachLimitListener.onMinReached();
        }
    }

    private void updateInputText() {

        input.setText(String.valueOf(value));
        // Puts the cursor after the last digit.
        input.setSelection(input.getText().length());
    }

    /**
    * getter of attribute "maxValue"
    */
    public int getMaxValue() {
        return maxValue;
    }

    /**
    * getter of attribute "minValue"
    */
    public int getMinValue() {
        return minValue;
    }

    /**
    * getter of attribute "value"
    */
    public int getValue() {
        return value;
    }

    public void setChangeCurrentByOne(final boolean changeCurrentByOne) {
        this.changeCurrentByOne = changeCurrentByOne;
    }

    /**
    * setter of attribute "maxValue"
    */
    public void setMaxValue(final int maxValue) {
        if (this.maxValue != maxValue) {
            if (maxValue < 0) {
                throw new IllegalArgumentException("maxValue must be >= 0");
            }

            // The current value is not clamped to the new bound; only its text is redrawn.
            this.maxValue = maxValue;
            updateInputText();
        }
    }

    /**
    * setter of attribute "minValue"
    */
    public void setMinValue(final int minValue) {
        if (this.minValue != minValue) {
            if (minValue < 0) {
                throw new IllegalArgumentException("minValue must be >= 0");
            }

            this.minValue = minValue;
            updateInputText();
        }
    }

    public void setOnReachLimitListener(final OnReachLimitListener listener) {
        reachLimitListener = listener;
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    /**
    * setter of attribute "value"
    */
    public void setValue(final int value) {
        if (this.value != value) {
            // Setting the same value does nothing. A move is refused only in the direction of the
            // bound it crosses: with value 5 and maxValue 5, setValue(6) calls onMaxReached and
            // keeps 5. A value outside the range is never clamped to the bound.
            if (this.value > value && value < minValue) {
                notifyMinReached();
            }
            else if (this.value < value && value > maxValue) {
                notifyMaxReached();
            }
            else {
                // Only this branch changes the value, and the text is updated before listeners are
                // told, so a listener reading the view sees the new number.
                int preValue = this.value;
                this.value = value;
                updateInputText();
                notifyValueChanged(preValue, value);
            }
        }
    }
}
