/*
 * List adapter for bottom page rows. It inflates or reuses a ProfitListItem row, binds the
 * ProfitItem at that position, and sets a status label chosen by the fragment's profitType.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.ui.profile.view.ProfitListItem;

class PromoItemAdapter extends BaseListAdapter<ProfitItem> {
  final SecretCodeBottomPagerFragment fragment;
  private PromoItemAdapter(SecretCodeBottomPagerFragment fragment) { this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  PromoItemAdapter(SecretCodeBottomPagerFragment fragment, PromoRewardCallback callback) { this(fragment);
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Recycled rows skip inflation. A new row is inflated against parent without being attached,
    // because the list attaches it itself.
    if (convertView == null) {
      convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.secret_code_bottom_item,
          parent, false);
    }
    ProfitListItem item = (ProfitListItem) convertView;
    item.bind(getItem(position));
    // A profitType of 0 selects the profited label, and any other value selects the profiting
    // label.
    item.setStatusText(fragment.getString(fragment.profitType == 0 ? R.string.status_profited : R.string.status_profiting));
    return convertView;
  }
}
