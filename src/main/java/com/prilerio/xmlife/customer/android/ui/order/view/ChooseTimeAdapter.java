/*
 * Supplies the rows of ChooseTimeDialog's delivery-time list. Each DeliveryTimeItem is either a
 * divider or a time entry, and the two kinds get separate layouts and separate pools of recycled
 * views.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;

class ChooseTimeAdapter extends BaseListAdapter<DeliveryTimeItem> {
  final ChooseTimeDialog dialog;

  private LayoutInflater inflater;

  public ChooseTimeAdapter(ChooseTimeDialog dialog, Context context) {
    this.dialog = dialog;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    Class<Hack> hack = Hack.class;
  }

  @Override
  public int getItemViewType(int position) {
    DeliveryTimeItem item = getItem(position);
    // Dividers get index 0 of ChooseTimeDialog.viewTypes and all other items get index 1.
    // getViewTypeCount returns the size of that same list, so the list needs at least two entries.
    return item.isDivider() ? ChooseTimeDialog.viewTypes.get(0) : ChooseTimeDialog.viewTypes.get(1);
  }

  @Override
  public int getViewTypeCount() {
    return ChooseTimeDialog.viewTypes.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    BindableLayout view;
    if (convertView == null) {
      // Only a new row looks up its layout by type, and layoutByType needs an entry for every type
      // or unboxing a null throws. A recycled convertView already matches the type, because the
      // list reuses views per type, so it is only rebound.
      int layoutId = ChooseTimeDialog.layoutByType.get(getItemViewType(position));
      view = (BindableLayout) inflater.inflate(layoutId, parent, false);
    } else {
      view = (BindableLayout) convertView;
    }
    DeliveryTimeItem entry = getItem(position);
    view.bind(entry);
    return view;
  }
}
