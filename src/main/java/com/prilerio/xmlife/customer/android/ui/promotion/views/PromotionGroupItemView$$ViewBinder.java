/*
 * A Butter Knife binder that fills PromotionGroupItemView's view fields from its inflated layout
 * and resolves its minimum-height dimension. unbind clears only the view references.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class PromotionGroupItemView$$ViewBinder<T extends PromotionGroupItemView> implements ViewBinder<T> {

  public PromotionGroupItemView$$ViewBinder() {
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(Finder finder, final T target, Object source) {
    // View R.id.banner
    target.promotionBannerView = finder.castView((View) finder.findRequiredView(
                    source, R.id.banner, "field 'promotionBannerView'"), R.id.banner,
            "field 'promotionBannerView'");

    // View R.id.remaining_time
    target.remainingTimeView = finder.castView((View) finder.findRequiredView(
            source, R.id.remaining_time, "field 'remainingTimeView'"),
            R.id.remaining_time,
            "field 'remainingTimeView'");

    // View R.id.info_container
    target.infoContainer = (View) finder.findRequiredView(
            source, R.id.info_container, "field 'infoContainer'");

    // View R.id.name
    target.name = finder.castView((View) finder.findRequiredView(
                    source, R.id.name, "field 'name'"), R.id.name, "field 'name'"
    );

    // View R.id.time
    target.time = finder.castView((View) finder.findRequiredView(
                    source, R.id.time, "field 'time'"), R.id.time, "field 'time'"
    );

    // Resources are read from the source's context, so the dimension follows the current
    // configuration.
    Resources res = finder.getContext(source).getResources();
    target.minHeight = res.getDimensionPixelSize(R.dimen.promotion_group_item_min_height);
  }

  @Override
  public void unbind(T target) {
    // minHeight is a primitive and is left as is; only the view references are dropped.
    target.promotionBannerView = null;
    target.remainingTimeView = null;
    target.infoContainer = null;
    target.name = null;
    target.time = null;
  }
}
