/*
 * Shows system messages in a pull-to-refresh list and opens the target of a tapped message.
 * Messages come through a loader with id 1, which is started when the view is created and
 * restarted on each pull, with results going to MessageLoaderCallbacks. The loader is destroyed in
 * onDestroy. A tap reaches handleMessage, which parses the payload by message type and opens an
 * order detail screen or a home screen entry point.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.widget.ListView;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.message2.DealMessage;
import com.prilerio.message2.LinkMessage;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeJumpType;
import com.prilerio.xmlife.customer.android.ui.order.OrderDetailActivity;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

import java.util.List;

public class SystemMessageFragment extends BaseTitleFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
  PullToRefreshListView listView;
  /**
   * 空视窗
   */
  EmptyView emptyView;
  InflatingAdapter adapter;
  /**
   * Paging position. A pull-down resets it to 0 so the next load starts from the first page.
   */
  int page = 0;

  /**
   * 消息加载回调
   */
  private LoaderManager.LoaderCallbacks<List<MessageEntity>> loaderCallbacks = new MessageLoaderCallbacks(SystemMessageFragment.this);

  public SystemMessageFragment() {
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }

  private void showContentView() {
    // The first call creates loader 1, and later calls restart it, so a pull reloads the data
    // instead of handing back the loader's earlier result.
    if (getLoaderManager().getLoader(1) == null) {
      AppLogger.logInfo("SystemMessageFragment", "------initLoader");
      getLoaderManager().initLoader(1, null, loaderCallbacks);
    } else {
      AppLogger.logInfo("SystemMessageFragment", "------restartLoader");
      getLoaderManager().restartLoader(1, null, loaderCallbacks);
    }
  }

  private void destroyLoader() {
    AppLogger.logInfo("SystemMessageFragment", "------destroyLoader");
    // Uses the same loader id 1 as showContentView.
    getLoaderManager().destroyLoader(1);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.profile_notifycentre_main;
  }

  /**
   * Clears the new-message flag in preferences, but only for a logged-in user. apply writes the
   * change asynchronously.
   */
  final void markMessagesRead() {
    if (isLoggedIn()) {
      getServices().getPreferences().edit()
          .putBoolean("is_has_new_message", false)
          .apply();
    }
  }

  /**
   * 传入订单信息，跳转到订单详情页
   */
  private void openOrderDetail(DealMessage message) {
    startActivity(OrderDetailActivity.newIntent(getActivity(), message.getDealId()));
  }

  /**
   * 根据系统消息的链接类型跳转
   * @param message system message.
   */
  private void openSystemMessage(LinkMessage message) {
    Intent homeIntent = null;
    // Link type 2 builds a web intent from the message URL. Type 3 maps internal types 4, 5 and 6
    // to the coupon, wallet and DM jumps. Any other combination leaves homeIntent null.
    switch (message.getLinkType()) {
      case 2:
        homeIntent = HomeActivity.createWebIntent(getActivity(), message.getUrl());
        break;
      case 3:
        switch (message.getInternalType()) {
            case 4:
                homeIntent = HomeActivity.createHomeIntent(getActivity(), HomeJumpType.TO_COUPON);
                break;
            case 5:
                homeIntent = HomeActivity.createHomeIntent(getActivity(), HomeJumpType.TO_WALLET);
                break;
            case 6:
                homeIntent = HomeActivity.createHomeIntent(getActivity(), HomeJumpType.TO_DM);
                break;
        }
        break;
    }
    // Unmatched link or internal types open nothing.
    if (homeIntent != null) {
      startActivity(homeIntent);
    }
  }

  void handleMessage(MessageEntity message) {
    // Type 107 payloads are parsed as deal messages and type 115 as link messages, both from the
    // toUser string. Other types do nothing on tap.
    switch (message.getMsgType()) {
        case 107:
            DealMessage dealMessage = DealMessage.fromJson(message.getToUser());
            // A hidden deal message opens nothing.
            if (!dealMessage.isHidden()) {
                openOrderDetail(dealMessage);
            }
            break;

        case 115:
            LinkMessage linkMessage = LinkMessage.fromString(message.getToUser());
            openSystemMessage(linkMessage);
            break;
    }
  }

  /**
   * Static forwarder to handleMessage, so code outside the instance can route a tapped message
   * through it.
   */
  static void access$3000(SystemMessageFragment fragment, MessageEntity message) {
    fragment.handleMessage(message);
  }

  @Override protected void onContentViewCreated(View view) {
    listView = (PullToRefreshListView) view.findViewById(R.id.notifycentre_listview);
    // PULL_FROM_START mode allows only the pull-down gesture.
    listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
    listView.setOnRefreshListener(this);
    adapter = new InflatingAdapter(getActivity(), getHandler(), R.layout.profile_notifycentre_item);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new MessageItemClickListener(this));

    emptyView = (EmptyView) view.findViewById(R.id.empty_view);
    // The empty view starts hidden, and its prompt image and text are configured once here.
    emptyView.setVisibility(View.GONE);
    emptyView.reset();
    emptyView.setPromptImageRes(R.drawable.img_notification)
             .setPromptTextRes(R.string.profile_message_no_data)
             .refresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Destroying loader 1 after the base teardown stops further deliveries to loaderCallbacks.
    destroyLoader();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Starts or restarts loader 1 each time the view is created.
    showContentView();
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    // Resetting page to 0 before reloading restarts the list from the first page.
    page = 0;
    showContentView();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // A pull-up reloads with the current page value unchanged.
    showContentView();
  }

  @Override
  public boolean initTitleBar() {
    return false;
  }
}
