/*
 * Applies loaded promo code details to the top fragment. It stores the details and the current
 * code, fills the input with the code, refills the income list, and loads the banner with Glide,
 * whose listener sizes and shows the bitmap. Finishing hides the loading indicator.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.coupon.PromoCodeDto;

class PromoInfoCallback extends ErrorAwarePresenter {
  final SecretCodeTopFragment fragment;
  PromoInfoCallback(SecretCodeTopFragment fragment, Context context) { super(context);
    this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  public void onInfoLoaded(PromoCodeDto codeInfo) {
    fragment.codeInfo = codeInfo;
    // promoCode is set before setText, so the watcher sees the new text as unchanged and keeps
    // commit disabled.
    fragment.promoCode = codeInfo.getPromoCode();
    fragment.mInputText.setText(codeInfo.getPromoCode());

    if (codeInfo.getUserPromoteIncomeList() != null && codeInfo.getUserPromoteIncomeList()
        .size() > 0) {
      // The larger divider is applied only when there is at least one income entry.
      fragment.listView.setDividerHeight(fragment.getResources()
          .getDimensionPixelSize(R.dimen.margin_xlarge));
    }
    // Clearing before adding replaces the earlier list instead of appending to it.
    fragment.adapter.clear();
    fragment.adapter.addItems(codeInfo.getUserPromoteIncomeList());
    fragment.adapter.notifyDataSetChanged();
    com.bumptech.glide.Glide.with(fragment)
        .load(ImageUrlType.BANNERIMAGE_ORIGINAL.getUrl(codeInfo.getImg()))
        .asBitmap()
        .placeholder(R.drawable.background)
        .error(R.drawable.background)
        .dontAnimate()
        .listener(new GlideImageListener(this))
        .into(fragment.mImageView);
  }
  @Override public void onSuccess(Object result) {
    onInfoLoaded((PromoCodeDto) result);
  }

  @Override public void onFinish() {
    super.onFinish();
    fragment.dismissLoadingHelper();
  }
}
