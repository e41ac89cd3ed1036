package com.prilerio.xmlife.customer.android.utils;

import java.text.DecimalFormat;

/**
 * String utility class.
 */
public class StringUtils {
    /**
     * Example: 1234.567 gives "1,234.57" and then "1234.57". Whole numbers print without decimals.
     */
    public static String formatNumber(Double value) {
        // at most two fraction digits, with the grouping separator removed from the result.
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance();
        formatter.setMinimumFractionDigits(0);
        formatter.setMaximumFractionDigits(2);
        return formatter.format(value).replace(String.valueOf(formatter.getDecimalFormatSymbols().getGroupingSeparator()), "");
    }

    /**
     * CJK characters take two units and others one. A character that would overflow the width is
     * dropped. Example: "ab中d" with width 4 gives "ab中", and with width 3 gives "ab". A width of 0
     * or less gives "". A string that fits is returned whole. null gives null.
     */
    public static String truncateByWidth(String str, int width) {
        String result;
        if (str != null) {
            char[] chars = str.toCharArray();
            int length = 0;
            for (char c : chars) {
                length += 1;
                width-=1;
                if (isCjkChar(c)) {
                    width-=1;
                }

                if (width>0) {
                    continue;
                }else {
                    if (width < 0) {
                        length-=1;
                    }
                    break;
                }
            }

            result = str.substring(0, length);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Also counts CJK punctuation, general punctuation and halfwidth/fullwidth forms as wide.
     */
    public static boolean isCjkChar(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
    }

    /**
     * Checks whether the string is null or contains only whitespace.
     *
     * @param s the string to check.
     * @return true if the string is null or blank.
     */
    @Deprecated
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Compare two string.
     *
     * @param s1 the first string to compare.
     * @param s2 the second to compare.
     * @return true if s1 and s2 are exactly the same (s1.equals(s2));
     */
    @Deprecated
    public static boolean equalsSafe(String s1, String s2) {
        return s1 == s2 || (s1 != null && s1.equals(s2));
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Return the length of string where the CJK characters are taken two unit long.
     *
     * @param text the string to measure.
     * @return the length of the string
     */
    public static int cjkAwareLength(String text) {
        // Uses the same widths as truncateByWidth. null measures 0.
        int length = 0;
        if (text != null) {
            for (char c : text.toCharArray()) {
                length++;
                if (isCjkChar(c)) {
                    length++;
                }
            }
        }
        return length;
    }

}
