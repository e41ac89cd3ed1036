/*
 * Connects an OrderDetailItem to its row layout. bind finds the image, name, count and price views
 * and the divider by id and stores each in the target's field. unbind sets all five back to null
 * so the row drops those references.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class OrderDetailItem$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.order.view.OrderDetailItem> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_goods_iv, "field 'mGoodsImg'");
    target.mGoodsImg = finder.castView(view, R.id.order_goods_iv, "field 'mGoodsImg'");
    view = finder.findRequiredView(source, R.id.order_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.order_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.order_goods_num, "field 'mGoodsNum'");
    target.mGoodsNum = finder.castView(view, R.id.order_goods_num, "field 'mGoodsNum'");
    view = finder.findRequiredView(source, R.id.order_goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.order_goods_price, "field 'mGoodsPrice'");
    // The divider goes straight into the field with no cast, which matches that field's plain View
    // type.
    view = finder.findRequiredView(source, R.id.order_detail_line, "field 'mLine'");
    target.mLine = view;
  }

  @Override
  public void unbind(T target) {
    target.mGoodsImg = null;
    target.mGoodsName = null;
    target.mGoodsNum = null;
    target.mGoodsPrice = null;
    target.mLine = null;
  }
}
