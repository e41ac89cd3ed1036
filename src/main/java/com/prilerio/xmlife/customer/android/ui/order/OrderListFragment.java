/*
 * Shows the signed-in customer's orders as a pull-to-refresh list loaded 25 at a time, and routes
 * row actions to appraisal, detail, payment, sharing, shopper-profile and hiding. onViewCreated
 * reads the arguments, builds the list and, when logged in, loads page 0. Each reply passes
 * through onOrdersLoaded, which fills the adapter and advances pageIndex, and onLoadComplete,
 * which sets the pull modes and picks the placeholder. Row actions arrive as handler messages,
 * while bus events for finished appraisals and deal updates patch matching rows in place.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.DealCompletedEvent;
import com.prilerio.xmlife.customer.android.di.DealUpdateEvent;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyViewListener;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeJumpType;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderListAdapter;
import com.prilerio.xmlife.customer.android.ui.share.ShareDealDialog;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.api.InfoService;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.ProductDto;
import com.prilerio.xmlife.dto.message.MessageInfo;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseHomeFragment
    implements PullToRefreshBase.OnRefreshListener2<ListView> {

  /**
   * Page length for getMyDeals. A reply this long is taken to mean more may follow, so pulling up
   * stays enabled.
   */
  private static final int PAGE_SIZE = 25;
  @Bind(R.id.swipe_container)
  PullToRefreshListView mRefreshList;
  @Bind(R.id.loading_view)
  View mLoadingView;
  @Bind(R.id.empty_view)
  EmptyView mEmptyView;
  /**
   * Pages loaded since the last refresh. The next request starts at pageIndex * PAGE_SIZE, so
   * after two full pages it asks from offset 50. Zero marks a first-page load in onOrdersLoaded
   * and onLoadComplete.
   */
  private int pageIndex = 0;
  private boolean needsRefresh;
  private boolean showWeatherConfig;
  /**
   * Set only when the arguments carry KEY_PAID_DEAL_ID, and null otherwise, since Bundle.getLong
   * would give 0 for a missing key.
   */
  private Long paidDealId;
  private OrderListAdapter adapter;
  /**
   * Row last chosen for appraisal or sharing. promptShareIfEligible reads it once the appraisal
   * screen returns.
   */
  DealInfo selectedOrder;
  private ShopperProfileDialog shopperProfileDialog;
  /**
   * Filled by loadCustomerInfo once its request succeeds.
   */
  String customerId;

  private ShareDealDialog shareDialog;

  public OrderListFragment() {
    Class<Hack> ignore = Hack.class;
  }

  /**
   * Appends the statistic page and the current customerId to the "Apph5" config value.
   */
  final String getStatisticUrl() {
    return AppConfig.getValue("Apph5") + "statistic.html?cid=" + customerId;
  }

  @Subscribe
  public void onDealRespCompleted(DealCompletedEvent event) {
    markOrderAppraised(event);
  }

  /**
   * Marks the first row with the event's deal id as appraised and stores the event's star count.
   * The list is redrawn even if no row matches. Nothing happens before setupList
   * has created the adapter.
   */
  private void markOrderAppraised(DealCompletedEvent event) {
    if (adapter != null) {
      List<Object> dealList = adapter.getItems();
      for (Object obj : dealList) {
        DealInfo item = (DealInfo) obj;
        if (item.getDealId() == event.getDealId()) {
          item.setHasAppraised(true);
          item.setStarNum(event.getStarNum());
          break;
        }
      }
      adapter.notifyDataSetChanged();
    }
  }

  @Subscribe
  public void onDealDetail(DealUpdateEvent event) {
    updateOrderInfo(event.getDeal());
  }

  private void updateOrderInfo(OrderInfo deal) {
    long dealId = deal.getDealId();
    if (adapter != null) {
      List<Object> dealList = adapter.getItems();
      // Only the first row with the same deal id is patched.
      for (int i = 0; i < dealList.size(); i++) {
        Object obj = dealList.get(i);
        DealInfo item = (DealInfo) obj;
        if (item.getDealId() == dealId) {
          int newStatus = deal.getStatus();
          if (item.getStatus() != newStatus) {
            item.setStatus(newStatus);
          }
          if (deal.getDealSupperShopperInfo() != null) {
            item.setSuperShopperName(deal.getDealSupperShopperInfo().getName());
            item.setSuperShopperIcon(deal.getDealSupperShopperInfo().getAvatar());
          }
          List<ProductDto> products = deal.getItems();
          if (products != null) {
            // The row's add count becomes the sum over the deal's products, so products adding 1
            // and 2 give 3. With no product list, the old count is kept.
            int addNum = 0;
            for (ProductDto product:products){
              addNum+=product.getAddNum();
            }
            item.setAddNum(addNum);
          }
          // The add price is copied every time, but the delivery time only changes once the deal
          // has a positive completion time.
          item.setAddPrice(deal.getAddPrice());
          if (deal.getCompleteTime() > 0) {
            item.setDeliveryTime(deal.getCompleteTime());
          }
          break;
        }
      }
      // Redraws even when no row matched.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.frag_order_list2, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views must be bound before setupList touches mEmptyView and mRefreshList.
    ButterKnife.bind(this, view);
    Bundle bundle = getArguments();
    if (bundle != null) {
      showWeatherConfig = bundle.getBoolean(KEY_WEATHER);
      if (bundle.containsKey(KEY_PAID_DEAL_ID)) {
        paidDealId = bundle.getLong(KEY_PAID_DEAL_ID);
      }
    }
    // Orders are fetched only for a logged-in user. Otherwise the adapter stays empty and the list
    // keeps showing its loading view.
    needsRefresh = isLoggedIn();
    setupList();
    if (needsRefresh) {
      refreshOrders();
    }
    loadWeatherConfig();
    // The paid deal's id is recorded in the stored share list that isInPaidList checks later. Its
    // detail is then fetched so a DealUpdateEvent can refresh its row.
    if (paidDealId != null) {
      addDealId(getServices().getShareDealIds(), paidDealId);
      loadDealDetail(paidDealId);
    }
  }

  private void setupList() {
    // The empty view is configured to send the user home, then hidden until a load finds no
    // orders.
    mEmptyView.reset();
    mEmptyView.setPromptImageRes(R.drawable.img_order)
        .setPromptTextRes(R.string.order_null_data)
        .setPositiveTextRes(R.string.order_null_go_shopping)
        .setListener(new EmptyViewListener() {
          @Override
          public void onPositiveClick() {
            openHome();
          }

          @Override
          public void onNegativeClick() {
          }
        })
        .refresh();
    mEmptyView.setVisibility(View.GONE);
    // Until the first reply, only pulling from the end is allowed; onOrdersLoaded and
    // onLoadComplete change the mode afterwards.
    mRefreshList.setMode(Mode.PULL_FROM_END);
    mRefreshList.setOnRefreshListener(this);
    // The adapter receives the fragment's handler, whose messages handleMessage below decodes.
    adapter = new OrderListAdapter(getActivity(), getHandler(), R.layout.frag_order_list_item);
    adapter.setSwipeMode(com.daimajia.swipe.util.Attributes.Mode.Single);
    mRefreshList.getListView().setAdapter(adapter);
    // The loading view stands in while the adapter is empty. onLoadComplete swaps in mEmptyView
    // when the first page brings no orders.
    mRefreshList.getListView().setEmptyView(mLoadingView);
  }

  @Override
  public boolean handleMessage(Message msg) {
    DealInfo bean;
    // The message code picks a row action, with the row's DealInfo in obj: 0 appraise, 2 open
    // detail, 3 pay, 4 share, 5 shopper profile, 6 hide the order.
    switch (msg.what) {
      case 0:
        bean = (DealInfo) msg.obj;
        selectedOrder = bean;
        // Request code 1 is what onActivityResult checks before offering to share.
        startActivityForResult(OrderAppraiseActivity.createIntent(getActivity(), bean), 1);
        break;
      case 2:
        if (msg.obj != null && msg.obj instanceof DealInfo) {
          bean = (DealInfo) msg.obj;
          Intent intent = null;
          // Deals for which isGoldMagpie holds open OrderDetailJinXiQueActivity; all others open
          // OrderDetailActivity.
          if (bean.isGoldMagpie()) {
            intent = OrderDetailJinXiQueActivity.createIntent(getActivity(), bean.getDealId());
          } else {
            intent = OrderDetailActivity.newIntent(getActivity(), bean.getDealId());
          }
          startActivity(intent);
        }
        break;
      case 3:
        if (msg.obj != null && msg.obj instanceof DealInfo) {
          bean = (DealInfo) msg.obj;
          // Payment is started for the deal's add price.
          startActivity(OrderPayActivity.createPayByDealIdIntent(getActivity(), bean.getDealId(), bean.getAddPrice()));
        }
        break;
      case 4:
        selectedOrder = (DealInfo) msg.obj;
        showShareDialog();
        break;
      case 5:
        bean = (DealInfo) msg.obj;
        // The profile dialog opens only when the row has a shopper icon.
        if (!TextUtils.isEmpty(bean.getSuperShopperIcon())) {
          showProfileDialog(bean);
        }
        break;
      case 6:
        DealInfo cancelBean = (DealInfo) msg.obj;
        cancelOrder(cancelBean.getDealId());
        break;
      default:
        break;
    }
    return super.handleMessage(msg);
  }

  final void openHome() {
    // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task forward and closes the
    // activities above it, instead of stacking a new one.
    startActivity(HomeActivity.createHomeIntent(getActivity(), HomeJumpType.TO_HOME_PAGE).addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP));
  }

  private void showProfileDialog(DealInfo bean) {
    // A dialog already showing is left alone, so a second tap does not switch it to another
    // shopper.
    if (!shopperProfileDialog.isShowing()) {
      shopperProfileDialog.show();
      shopperProfileDialog.setShopperFromSummary(bean);
    }
  }

  private static final String KEY_WEATHER = "weather_config";
  private static final String KEY_PAID_DEAL_ID = "paid_dealid";

  /**
   * paidDealId is left out of the arguments when null, so onViewCreated can tell it was absent.
   */
  public static OrderListFragment newInstance(boolean showWeather, Long paidDealId) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle args = new Bundle();
    args.putBoolean(KEY_WEATHER, showWeather);
    if (paidDealId != null) {
      args.putLong(KEY_PAID_DEAL_ID, paidDealId);
    }
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    refreshOrders();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Loads the next page from the current offset, for example offset 25 after one full page.
    loadOrderPage(pageIndex * PAGE_SIZE, PAGE_SIZE);
  }

  /**
   * Resets to page 0 so onOrdersLoaded replaces the rows instead of appending, and fetches the
   * customer id again.
   */
  private void refreshOrders() {
    pageIndex = 0;
    loadOrderPage(pageIndex * PAGE_SIZE, PAGE_SIZE);
    loadCustomerInfo();
  }

  private void loadCustomerInfo() {
    PoiService srv = new PoiService();
    subscribe(srv.getDisplayConsumeStat(), new ServiceRequestSubscriber<String>(getActivity()
        .getApplicationContext()) {
      @Override
      protected void handleSuccess(String ret) {
        // The summary request answers with the customer id the statistic page takes. Until this
        // returns, customerId is null and getStatisticUrl builds "cid=null".
        customerId = ret;
      }
    });
  }

  private void loadWeatherConfig() {
    // The request is made only when the fragment was created with showWeather set.
    if (showWeatherConfig) {
      InfoService srv = new InfoService();
      subscribe(srv.getWeatherConfig(), new ServiceRequestSubscriber<MessageInfo>(getActivity()) {
        @Override
        protected void handleSuccess(MessageInfo bean) {
          showWeatherDialog(bean);
        }
      });
    }
  }

  void showWeatherDialog(MessageInfo bean) {
    // A null reply shows no dialog.
    if (bean != null) {
      View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_weather_config, null);
      ImageView img = (ImageView) content.findViewById(R.id.weather_img);
      GlideImageLoader.loadImage(getActivity(), bean.getImgId()).placeholder(R.drawable.img_default)
          .error(R.drawable.img_error).into(img);
      TextView title = (TextView) content.findViewById(R.id.weather_content);
      title.setText(bean.getContent());
      BasicDialogBuilder builder = new BasicDialogBuilder(getActivity()).setView(content);
      builder.setPositiveButton(R.string.dialog_btn_got_it, null).create().show();
    }
  }

  private void loadDealDetail(Long dealId) {
    // Non-positive ids are not requested.
    if (dealId > 0) {
      PoiService srv = new PoiService();
      subscribe(srv.getDealDetail(dealId), new ServiceRequestSubscriber<OrderInfo>(getActivity()) {
        @Override
        protected void handleSuccess(OrderInfo ret) {
          if (ret != null) {
            // Posting a DealUpdateEvent lets subscribers such as onDealDetail patch the row, if it
            // is already in the list.
            OrderListFragment.this.getComponent().getBus().post(new DealUpdateEvent(ret, 0));
          }
        }
      });
    }
  }

  private void loadOrderPage(int start, int count) {
    PoiService srv = new PoiService();
    subscribe(srv.getMyDeals(start, count),
        new ServiceRequestSubscriber<List<DealInfo>>(getActivity().getApplicationContext()) {
          @Override
          public void onNext(List<DealInfo> ret) {
            super.onNext(ret);
            onLoadComplete();
          }

          @Override
          protected void handleSuccess(List<DealInfo> ret) {
            onOrdersLoaded(ret);
          }
        });
  }

  final void onLoadComplete() {
    mRefreshList.onRefreshComplete();
    // With pageIndex still 0, the loading view is hidden. If the adapter is also empty, pulling is
    // disabled and mEmptyView becomes the list's empty view.
    if (pageIndex == 0) {
      mLoadingView.setVisibility(View.GONE);
      if (adapter.getCount() == 0) {
        mRefreshList.setMode(Mode.DISABLED);
        mRefreshList.getListView().setEmptyView(mEmptyView);
      }
    } else {
      // Later pages enable both directions, unless onOrdersLoaded already limited the list to
      // PULL_FROM_START after a short page.
      if (mRefreshList.getMode() != Mode.PULL_FROM_START) {
        mRefreshList.setMode(Mode.BOTH);
      }
      mEmptyView.setVisibility(View.GONE);
    }
  }

  void onOrdersLoaded(Object result) {
    // Replies that arrive after the views or adapter are gone are dropped.
    if (adapter == null || mRefreshList == null) {
      return;
    }
    mRefreshList.onRefreshComplete();
    // A first page that is null, not a List or empty clears the rows and shows the empty state
    // with pulling disabled.
    if (pageIndex == 0 && (result == null || !(result instanceof List) || ((List) result).size()
        == 0)) {
      adapter.clear();
      adapter.notifyDataSetChanged();
      mEmptyView.setVisibility(View.VISIBLE);
      mLoadingView.setVisibility(View.GONE);
      mRefreshList.setMode(Mode.DISABLED);
    } else {
      mEmptyView.setVisibility(View.GONE);
      List<DealInfo> data = (List<DealInfo>) result;
      // A first page replaces the rows; later pages are appended.
      if (pageIndex == 0) {
        adapter.clear();
      }
      if (data != null) {
        adapter.addItems(data);
        // pageIndex advances only when rows arrived, so a null later page repeats the same offset
        // next time.
        pageIndex++;
      }
      adapter.notifyDataSetChanged();
      // A full page of 25 enables pulling up for more. A shorter page, such as 10, leaves only
      // pull-down refresh.
      if (data != null && PAGE_SIZE <= data.size()) {
        mRefreshList.setMode(Mode.BOTH);
      } else {
        mRefreshList.setMode(Mode.PULL_FROM_START);
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // showShareDialog and showProfileDialog rely on these two dialogs, so both need this method to
    // have run first.
    shareDialog = new ShareDealDialog(getActivity(), getComponent().getShareManager());
    shopperProfileDialog = new ShopperProfileDialog(getActivity());
    getTitleBar().setTitle(R.string.order_me_title);
  }

  private void cancelOrder(final Long dealId) {
    // Non-positive ids, and calls while isDelayPending holds, are ignored.
    if (dealId > 0 && !isDelayPending()) {
      blockInputBriefly();
      // Swiped-open rows are closed before the request goes out.
      adapter.closeAllItems();
      PoiService service = new PoiService();
      subscribe(service.hideDeal(dealId),
          new ServiceRequestSubscriber<Void>(getActivity()) {
            @Override
            protected void handleSuccess(Void bean) {
              // The row leaves the list only after the server call succeeds.
              removeOrder(dealId);
            }
          });
    }
  }

  void removeOrder(long dealId) {
    if (adapter != null) {
      List<Object> dealList = adapter.getItems();
      for (Object obj : dealList) {
        DealInfo item = (DealInfo) obj;
        if (item.getDealId() == dealId) {
          // The loop breaks right after the removal, so the iterator never steps over the changed
          // list.
          dealList.remove(obj);
          break;
        }
      }
      adapter.notifyDataSetChanged();
      // Removing the last row triggers a refresh from page 0, which shows the empty state if
      // nothing remains.
      if (dealList.size() == 0) {
        refreshOrders();
      }
    }
  }

  final void showShareDialog() {
    if (selectedOrder != null) {
      if (!shareDialog.isShowing()) {
        shareDialog.show();
      }
      // The deal id is set on every call, so an open dialog is pointed at the newly selected
      // order.
      shareDialog.setDealId(selectedOrder.getDealId());
      ProfileStatsUtils.trackShare(getActivity(), "订单列表", -1);
    }
  }

  private void promptShareIfEligible(int starNum) {
    // Sharing is offered only when all four hold: four stars or more, an order created within ten
    // days, one with a shared coupon, and an id in the stored share list, as onViewCreated records
    // for a paid deal.
    if (starNum >= 4 && isWithinTenDays(selectedOrder) && isPaidOrder(selectedOrder)
        && isInPaidList(selectedOrder)) {
      showShareDialog();
    }
  }

  private void addDealId(com.f2prateek.rx.preferences.Preference<List<Long>> listHolder, Long dealId) {
    // The stored list is read, created when absent, appended to and written back. The same id can
    // be added twice.
    List<Long> dealIds = listHolder.get();
    if (dealIds == null) {
      dealIds = new ArrayList<Long>();
    }
    dealIds.add(dealId);
    listHolder.set(dealIds);
  }

  private boolean isInPaidList(DealInfo selectedOrder) {
    return selectedOrder != null && containsDealId(getServices().getShareDealIds(),
        selectedOrder.getDealId());
  }

  private boolean isPaidOrder(DealInfo order) {
    return order != null && order.hasSharedCoupon();
  }

  public static boolean containsDealId(com.f2prateek.rx.preferences.Preference<List<Long>> listHolder, Long dealId) {
    // contains compares with equals, so a boxed Long matches by value.
    return listHolder.get() != null && listHolder.get().contains(dealId);
  }

  public static boolean isWithinTenDays(DealInfo dealInfo) {
    // Ten days is 10*24*3600*1000 = 864,000,000 ms. The last factor is long, so the product is
    // computed as a long before comparing with the age in milliseconds.
    return dealInfo != null && System.currentTimeMillis() - dealInfo.getCreated()
        <= 10 * 24 * 3600 * 1000L;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1) {
        // A missing star extra counts as 5.
        promptShareIfEligible(data.getIntExtra("return_star_num", 5));
      }
    }
  }
}
