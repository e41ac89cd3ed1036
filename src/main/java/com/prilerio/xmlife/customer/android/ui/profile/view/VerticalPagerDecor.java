package com.prilerio.xmlife.customer.android.ui.profile.view;

/**
 * Marker interface for decor child views of a {@link VerticalViewPager}.
 */
interface VerticalPagerDecor {
}
