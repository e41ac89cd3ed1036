/*
 * Loads the indicator color, width and padding from resources into a CategoryGroupsListItem;
 * unbind has nothing to release because only plain int values are set.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.content.res.Resources;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CategoryGroupsListItem$$ViewBinder<T extends CategoryGroupsListItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    Resources res = finder.getContext(source).getResources();
    target.indicatorColor = res.getColor(R.color.font_color_brand);
    // Dimension sizes are converted to whole pixels here.
    target.indicatorWidth = res.getDimensionPixelSize(R.dimen.category_drawer_group_indicator_width);
    target.indicatorPadding = res.getDimensionPixelSize(R.dimen.category_drawer_group_indicator_padding);
  }

  @Override
  public void unbind(T target) {
  }
}
