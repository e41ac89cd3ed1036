/*
 * Renders a remaining time as a spannable "dd:hh:mm:ss" string with a text label placed in front.
 * The label and the amount depend on whether saleTimeMs is positive and smaller than the first
 * argument. The view's spanBuilder styles the digits.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.customer.android.ui.countdown.TimeFormatter;

import java.util.Locale;

class CrazyBuyingCountdownFormatter implements TimeFormatter {

    final CrazyBuyingTitleModuleView view;

    private CrazyBuyingCountdownFormatter(CrazyBuyingTitleModuleView view) {
        this.view = view;
    }

    /**
     * Package-visible entry point. The marker argument is ignored and only tells this signature
     * apart from the private constructor.
     */
    CrazyBuyingCountdownFormatter(
            CrazyBuyingTitleModuleView view, ConstructorMarker marker
    ) {
        this(view);
    }

    @Override
    public CharSequence format(long currentTimeMs, long saleTimeMs) {

        String saleStatus;
        // The first label is used and saleTimeMs is subtracted only when saleTimeMs is positive
        // and the first argument exceeds it. Otherwise the second label is used and the first
        // argument is formatted as it is.
        if (saleTimeMs > 0 && currentTimeMs > saleTimeMs) {
            saleStatus = "距开始: ";
            currentTimeMs -= saleTimeMs;
        } else {
            saleStatus = "距结束: ";
        }

        // Example: 90061000 ms is 90061 s, giving 1 s, 1 min, 1 h and 1 day, so the text is
        // "01:01:01:01". Days do not wrap, and %02d only sets a minimum width.
        long seconds = currentTimeMs / 1000 % 60;
        long minutes = currentTimeMs / 1000 / 60 % 60;
        long hour = currentTimeMs / 1000 / 60 / 60 % 24;
        long day = currentTimeMs / 1000 / 60 / 60 / 24;
        return view.spanBuilder.buildSpannable(
                String.format(
                        Locale.getDefault(),
                        "%02d:%02d:%02d:%02d", day, hour, minutes, seconds
                )
        ).insert(0, saleStatus);
    }
}
