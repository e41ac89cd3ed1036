package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.common.ListSource;
import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;
import com.prilerio.xmlife.dto.module.ModuleTitleInfo;
import com.prilerio.xmlife.dto.deal.ShopperInfo;
import com.prilerio.xmlife.dto.deal.StoreSearchResult;
import com.prilerio.xmlife.dto.payment.BalanceInfo;
import com.prilerio.xmlife.dto.payment.BillRecord;
import com.prilerio.xmlife.dto.payment.CustomerBalanceInfo;
import com.prilerio.xmlife.dto.payment.MessageDto;
import com.prilerio.xmlife.dto.payment.PayWayConfig;

import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.share.ShareConfigData;

import java.util.List;

/**
 * Each method creates a new request client and task per call. The request class decides the query;
 * for example, getCustomer runs ClearAllTask over CustomerInfoRequest.
 */
public class UserProfileService {

    public i.a_2<Customer> getCustomer() {
        return ObservableUtil.toObservable(new ClearAllTask(this, new CustomerInfoRequest()));
    }

    public i.a_2<BalanceInfo> getSettings() {
        return ObservableUtil.toObservable(new SettingsTask(this, new CustomerAccountInfoRequest()));
    }

    public i.a_2<List<ModuleTitleInfo>> listCoupons() {
        return ObservableUtil.toObservable(new ReloadTask(this, new IndividualPageConfigRequest()));
    }

    public i.a_2<String> getText() {
        return ObservableUtil.toObservable(new TextTask(this, new TextRequest()));
    }

    /**
     * The functionIds list is handed to SetItemListTask as given, not copied here.
     */
    public i.a_2<CustomerBalanceInfo> getRewards(final List<String> functionIds) {
        return ObservableUtil.toObservable(new SetItemListTask(this, new CustomerBalanceInfoRequest(), functionIds));
    }

    public i.a_2<Boolean> checkExists(final String cardNos) {
        return ObservableUtil.toObservable(new SetNameTask(this, new SetBirthdayRequest(), cardNos));
    }

    /**
     * The byte array goes as given to SetPayloadTask with an UploadPicRequest; it is not copied
     * here.
     */
    public i.a_2<String> uploadImage(final byte[] content) {
        return ObservableUtil.toObservable(new SetPayloadTask(this, new UploadPicRequest(), content));
    }

    public i.a_2<BillRecord[]> getBanners(final int type, final int pageIndex) {
        return ObservableUtil.toObservable(new SetCountTask(this, new CustomerCashflowRecordsRequest(), type, pageIndex));
    }

    /**
     * The five arguments go to SaveDetailTask in declaration order; qq is a ListSource, and source
     * is the only one not final.
     */
    public i.a_2<Void> insertWantedProduct(final String content, final String phone, final String wechat, final
    ListSource qq, String source) {
        return ObservableUtil.toObservable(new SaveDetailTask(this, new InsertWantedProductRequest(), content, phone,
                wechat, qq, source));
    }

    /**
     * offset is an int and size a list of strings; both are passed to SetItemsTask.
     */
    public i.a_2<List<HomePageModuleWrapper>> listComments(final int offset, final List<String> size) {
        return ObservableUtil.toObservable(new SetItemsTask(this, new GlobalInformConfigRequest(), offset, size));
    }

    public i.a_2<ShopperInfo> getStore(final long userId) {
        return ObservableUtil.toObservable(new SetIdTask(this, new ShopperLocInfoRequest(), userId));
    }

    public i.a_2<PayWayConfig> getHomeInfo() {
        return ObservableUtil.toObservable(new HomeInfoTask(this, new PayWayDetailsRequest()));
    }

    /**
     * tag, row and page reach UpdateCountTask in that order.
     */
    public i.a_2<List<StoreSearchResult>> listMessages(final String tag, final int row, final int page) {
        return ObservableUtil.toObservable(new UpdateCountTask(this, new NearbyBuyInfosRequest(), tag, row, page));
    }

    public i.a_2<ShareConfigData> getShareConfig() {
        return ObservableUtil.toObservable(new RefreshListTask(this, new ShareConfigRequest()));
    }

    /**
     * Returns the address package's ShopperInfo, not the deal ShopperInfo imported above.
     */
    public i.a_2<List<com.prilerio.xmlife.dto.address.ShopperInfo>> listNotices() {
        return ObservableUtil.toObservable(new NoticeListTask(this, new RecentSuperShoppersRequest()));
    }

    public i.a_2<List<MessageDto>> listFavorites(final int size, final int note) {
        return ObservableUtil.toObservable(new SetRangeTask(this, new RefundsRequest(), size, note));
    }

    public i.a_2<List<Long>> listFollowing() {
        return ObservableUtil.toObservable(new ClearSelectionTask(this, new UnAppraisedDealIdsRequest()));
    }

    /**
     * code goes to SetTitleTask with a SetReferrerRequest, and the result is typed as an Integer.
     */
    public i.a_2<Integer> getPoints(final String code) {
        return ObservableUtil.toObservable(new SetTitleTask(this, new SetReferrerRequest(), code));
    }



}
