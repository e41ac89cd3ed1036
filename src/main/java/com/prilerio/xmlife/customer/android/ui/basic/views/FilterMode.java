/*
 * Maps the integer filterMode attribute to an input filter: 0 allows words only, 1 also allows
 * punctuation, and any other value gives null.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

public enum FilterMode {

    WORD(0),
    WORDORPUNCT(1);

    private final int value;

    FilterMode(int value) {
        this.value = value;
    }

    public static FilterMode fromValue(int value) {
        switch (value) {
            case 0:
                return WORD;
            case 1:
                return WORDORPUNCT;
        }

        return null;
    }

}
