/*
 * A toggle row for a PromotionMoreRowsItem that shows expand or collapse text and an arrow
 * matching the item's expanded flag. A click flips that flag on the item, refreshes the label, and
 * sends a message carrying the item.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.GenericRelativeModuleView;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionMoreRowsItem;

public class PromotionMoreRowsModuleView extends GenericRelativeModuleView {

  @Bind(R.id.more_rows_text)
  TextView moreRowsText;
  @Bind(R.id.more_rows_indicator)
  ImageView moreRowsIndicator;

  public PromotionMoreRowsModuleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  private void updateExpandLabel(boolean expanded) {
    // Expanded shows the collapse text with an up arrow; collapsed shows the expand text with a
    // down arrow.
    moreRowsText.setText(expanded ? R.string.promotion_list_collapse_more : R.string.promotion_list_expand_more);
    moreRowsIndicator.setImageResource(expanded ? R.drawable.icon_arrow_up_green : R.drawable.icon_arrow_down_green);
  }

  @Override
  public void setData(Object data) {
    // The cast requires a PromotionMoreRowsItem; any other data type throws ClassCastException.
    bindMoreRows((PromotionMoreRowsItem) data);
  }

  public void bindMoreRows(PromotionMoreRowsItem data) {
    super.setData(data);
    // The label is read from the item's flag, so a recycled view shows the right state after
    // rebinding.
    updateExpandLabel(data.isExpanded());
  }

  @OnClick
  void onClicked() {
    PromotionMoreRowsItem data = (PromotionMoreRowsItem) getData();
    data.setExpanded(!data.isExpanded());
    updateExpandLabel(data.isExpanded());
    // The message carries -3 as its what and the item as its obj. The label has already changed by
    // the time the message is sent.
    sendMessage(getHandler().obtainMessage(-3, getData()));

  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }
}
