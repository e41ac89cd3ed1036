/*
 * Binds the shop icon, name and count views of an OtherShopItemView by resource id through
 * findRequiredView and castView, so a missing view or wrong widget type fails at bind time naming
 * the field. unbind nulls the same three fields.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class OtherShopItemView$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.products.view.OtherShopItemView> implements ViewBinder<T> {
  public OtherShopItemView$$ViewBinder() {
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mShopIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.shop_icon, "field 'mShopIcon'"), R.id.shop_icon, "field 'mShopIcon'");
    target.mShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'"), R.id.shop_name, "field 'mShopName'");
    target.mShopProductCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shop_product_count, "field 'mShopProductCount'"), R.id.shop_product_count, "field 'mShopProductCount'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these drops the references to the view tree; onBind must not run again until bind
    // has.
    target.mShopIcon = null;
    target.mShopName = null;
    target.mShopProductCount = null;
  }
}
