/*
 * A pull-to-refresh list that shows one promotion: a banner header and a countdown header, rows
 * built by PromotionItemBuilder, then a footer. setData rebuilds every row and rebinds both
 * headers. insertMoreRows and removeMoreRows splice a section's hidden rows in after their anchor
 * or take them back out. The scroll listener calls notifyVisibleGroup, which reports the group of
 * the top visible row to the callback, and the setSelection overloads scroll to a group or
 * section.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.countdown.CountDownView;
import com.prilerio.xmlife.customer.android.ui.home.view.BaseListView;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionGroupItem;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionItemBuilder;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionMoreRowsItem;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.promotion.Promotion;
import com.prilerio.xmlife.dto.promotion.PromotionRuleGroup;

import java.util.List;

/**
 * 优惠活动列表.
 */
public class PromotionList extends PullToRefreshListView {

  private PromotionRowAdapter adapter;
  private Promotion promotionData;

  private ListView listView;
  private PromotionBannerView bannerView;
  private CountDownView countDownView;

  PromotionListCallback callback;
  Handler itemHandler;

  public PromotionList(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Only pulling down from the top triggers refresh.
    setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    listView = getListView();
    listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    LayoutInflater inflater = LayoutInflater.from(getContext());

    // 头尾部
    bannerView = (PromotionBannerView) inflater.inflate(R.layout.promotion_banner_view, listView, false);
    // Both headers are added as non-selectable, so adapter positions are offset by
    // getHeaderViewsCount in the scroll and selection code.
    listView.addHeaderView(bannerView, null, false);

    View countDownView = inflater.inflate(R.layout.promotion_countdown_view, listView, false);
    // The whole inflated view is added as the header, but only the inner CountDownView is kept for
    // later visibility changes and starting.
    this.countDownView = (CountDownView) countDownView.findViewById(R.id.countdown_view);
    this.countDownView.setFormatter(new CountDownFormatter(context));
    listView.addHeaderView(countDownView, null, false);

    View footer = inflater.inflate(R.layout.list_footer, listView, false);
    listView.addFooterView(footer, null, false);

    // 初始化
    adapter = new PromotionRowAdapter(this);

    listView.setAdapter(adapter);
    // The cast holds because createRefreshableView returns a BaseListView.
    listView.setOnScrollListener(new PromotionListScrollListener(this, (BaseListView) listView));
    // referenced for Nuwa hot-fix patching
    Class<Hack> hackClass = Hack.class;
  }

  void notifyVisibleGroup(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // firstVisibleItem counts headers, so they are subtracted; for example, 5 with two headers
    // gives adapter position 3. The cast holds because findGroupRowAt returns only group rows.
    PromotionGroupItem item = (PromotionGroupItem) findGroupRowAt(firstVisibleItem - listView.getHeaderViewsCount());
    if (item != null) {
      PromotionRuleGroup group = item.getGroup();
      if (callback != null) {
        // Relies on setData having stored promotionData. The reported index comes from an
        // equals-based indexOf and is -1 when the group is not in the promotion's list.
        callback.onGroupVisible(group, promotionData.getPromotionSections().indexOf(group));
      }
    }
  }

  /**
   * Finds the nearest group row at or above the position, and otherwise the first one below it.
   * While headers are on screen the position is negative: -1 skips the first search, and the
   * second then scans from 0, returning the first group row, while -2 or less returns null.
   */
  private ColumnLayoutDto findGroupRowAt(int position) {
    if (position >= 0 && position < adapter.getCount()) {
      for (int i = position; i >= 0; i--) {
        ColumnLayoutDto item = adapter.getItem(i);
        if ("client_defined_type_group_row".equals(item.getType())) {
          return item;
        }
      }
    }

    if (position + 1 >= 0 && position + 1 < adapter.getCount()) {
      for (int i = position + 1; i < adapter.getCount(); i++) {
        ColumnLayoutDto item = adapter.getItem(i);
        if ("client_defined_type_group_row".equals(item.getType())) {
          return item;
        }
      }
    }
    return null;
  }


  private void bindBanner(Promotion data) {
    bannerView.setBanner(data.getPromotionBanner());
  }

  private void bindCountDown(Promotion data) {
    if (data.isShowCountdown()) {
      countDownView.setVisibility(VISIBLE);
      countDownView.startCountDown(data.getBeginTime(), data.getEndTime(), ServerClock.now());
    } else {
      countDownView.setVisibility(GONE);
    }
  }

  public void insertMoreRows(PromotionMoreRowsItem groupMoreRows) {
    // The hidden rows go directly after the anchor. If the anchor is not in the adapter, indexOf
    // gives -1, so they go in at position 0.
    adapter.insertAll(adapter.indexOf(groupMoreRows.getAnchor()) + 1, groupMoreRows.getHiddenItems());
    adapter.notifyDataSetChanged();
  }

  public void setData(Promotion data) {
    this.promotionData = data;
    List<ColumnLayoutDto> items = PromotionItemBuilder.buildPromotionItems(this.promotionData);
    // Every row is replaced, so hidden rows spliced in earlier and any more-rows items are rebuilt
    // from scratch.
    adapter.replaceAll(items);
    adapter.notifyDataSetChanged();
    bindBanner(data);
    bindCountDown(data);
  }

  public void removeMoreRows(PromotionMoreRowsItem groupMoreRows) {
    // Removes exactly the item objects that were inserted, since the item holds the same list.
    adapter.removeAll(groupMoreRows.getHiddenItems());
    adapter.notifyDataSetChanged();
  }

  public CountDownView getCountDownView() {
    return countDownView;
  }

  public void setCallback(PromotionListCallback callback) {
    this.callback = callback;
  }

  public void setItemHandler(Handler itemHandler) {
    this.itemHandler = itemHandler;
    adapter.notifyDataSetChanged();
  }

  public void setSelection(int position) {
    listView.setSelection(position);
  }

  /**
   * Matches the first group row whose group id equals the target. With no match, the index stays 0
   * and the list scrolls to the first row.
   */
  public void setSelection(PromotionRuleGroup group) {
    int index = 0;
    for (int i = 0; i < adapter.getCount(); i++) {
      ColumnLayoutDto item = adapter.getItem(i);
      if ("client_defined_type_group_row".equals(item.getType()) && ((PromotionGroupItem) item).getGroup().getId().equals(group.getId())) {
        index = i;
        break;
      }
    }
    // The header count turns the adapter index into a list position, and the -1 offset puts the
    // row one pixel above the top edge.
    listView.setSelectionFromTop(index + listView.getHeaderViewsCount(), -1);
  }

  /**
   * Same search as the group overload, but matched by section id.
   */
  public void setSelection(String sectionId) {
    int index = 0;
    for (int i = 0; i < adapter.getCount(); i++) {
      ColumnLayoutDto item = adapter.getItem(i);
      if ("client_defined_type_group_row".equals(item.getType()) && ((PromotionGroupItem) item).getSection().getId().equals(sectionId)) {
        index = i;
        break;
      }
    }
    listView.setSelectionFromTop(index + listView.getHeaderViewsCount(), -1);
  }

  /**
   * The scroll listener reads the list as a BaseListView.
   */
  @Override
  protected ListView createRefreshableView(Context context, AttributeSet attrs) {
    return new BaseListView(context, attrs);
  }
}
