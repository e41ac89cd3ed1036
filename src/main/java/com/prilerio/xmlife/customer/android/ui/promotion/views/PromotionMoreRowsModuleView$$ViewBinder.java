/*
 * A Butter Knife binder that fills PromotionMoreRowsModuleView's label text and arrow image, then
 * attaches a click listener to the whole view. unbind clears the two views but leaves the listener
 * attached.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class PromotionMoreRowsModuleView$$ViewBinder<T extends PromotionMoreRowsModuleView> implements ViewBinder<T> {

  public PromotionMoreRowsModuleView$$ViewBinder() {
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(Finder finder, final T target, Object source) {
    // View R.id.more_rows_text
    target.moreRowsText = finder.castView((View) finder.findRequiredView(
                    source, R.id.more_rows_text, "field 'moreRowsText'"), R.id.more_rows_text,
            "field 'moreRowsText'"
    );

    // View R.id.more_rows_indicator
    target.moreRowsIndicator = finder.castView((View) finder.findRequiredView(
            source, R.id.more_rows_indicator, "field 'moreRowsIndicator'"),
            R.id.more_rows_indicator,
            "field 'moreRowsIndicator'");

    // the whole view handles clicks
    target.setOnClickListener(new PromotionMoreClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.moreRowsText = null;
    target.moreRowsIndicator = null;
  }
}
