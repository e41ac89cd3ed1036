/*
 * A layout bound to a Promotion that shows its banner, a remaining-days label coloured by urgency,
 * and an optional block with the name and date range. Butter Knife fills the fields in
 * onFinishInflate. onBind sets the banner and remaining time. showInfo and hideInfo toggle the
 * info block and read the bound data through getData, so they rely on a prior bind.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.BindDimen;

import cn.jiajixin.nuwa.Hack;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.dto.promotion.Promotion;
import com.prilerio.xmlife.dto.promotion.PromotionBanner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PromotionGroupItemView extends BindableLayout<Promotion> {

  /**
   * One formatter is shared by every instance. The pattern prints month and day without zero
   * padding, in the locale that is default when the class loads.
   */
  private static final DateFormat dateFormat = new SimpleDateFormat("yyyy.M.d", Locale.getDefault());

  @Bind(R.id.banner)
  PromotionBannerView promotionBannerView;
  @Bind(R.id.remaining_time)
  TextView remainingTimeView;
  @Bind(R.id.info_container)
  View infoContainer;
  @Bind(R.id.name)
  TextView name;
  @Bind(R.id.time)
  TextView time;
  @BindDimen(R.dimen.promotion_group_item_min_height)
  int minHeight;
  /**
   * Each view passes this listener to its banner instead of the banner view's own default
   * listener.
   */
  private RequestListener<String, GlideDrawable> bannerListener = new PromotionGroupLoadListener(this);

  public PromotionGroupItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  private CharSequence formatDate(long timestamp) {
    return dateFormat.format(new Date(timestamp));
  }

  /**
   * getData() must be non-null here; onBind tolerates null, but this method does not.
   */
  final void showInfo() {
    infoContainer.setVisibility(VISIBLE);
    name.setText(getData().getName());
    time.setText(formatTimeRange(getData()));
  }

  final void hideInfo() {
    infoContainer.setVisibility(GONE);
  }

  private void bindBanner(Promotion data) {
    PromotionBanner banner = data.getPromotionBanner();
    if (banner != null) {
      // 3.2 is the fallback ratio, used only when the banner is not visible. A null banner leaves
      // the banner view untouched.
      promotionBannerView.setBannerWithRatio(banner, 3.2F, bannerListener);
    }
  }

  private void bindRemainingTime(Promotion data) {
    long now = ServerClock.now();
    long endTime = data.getEndTime();

    // Whole days left, truncated toward zero, plus one. For example, 36 hours left gives 1 + 1 = 2
    // and the days text, while 20 hours left, or up to a day past the end, gives 1. Further past
    // the end, the value drops to 0 or below; all of these fall to the last-day branch.
    long remainingDays = TimeUnit.MILLISECONDS.toDays(endTime - now) + 1;

    int colorResId;
    CharSequence remainingTime;

    if (remainingDays > 1) {
      colorResId = R.color.font_color_primary;
      remainingTime = getResources().getString(R.string.promotion_group_remaining_days, remainingDays);
    } else {
      colorResId = R.color.font_color_alert;
      remainingTime = getResources().getString(R.string.promotion_group_last_day);
    }

    remainingTimeView.setText(remainingTime);
    remainingTimeView.setTextColor(getResources().getColorStateList(colorResId));
  }

  private CharSequence formatTimeRange(Promotion data) {
    return getResources().getString(R.string.promotion_group_time,
            formatDate(data.getBeginTime()), formatDate(data.getEndTime()));
  }

  @Override
  protected void onBind(Promotion data) {
    // Null data leaves the previous banner and remaining-time text in place.
    if (data != null) {
      bindBanner(data);
      bindRemainingTime(data);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding must wait until inflation has added the child views, or the required-view lookups
    // fail.
    ButterKnife.bind(this);
  }
}
