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

    public rx.Observable<Customer> getCustomer() {
        return ObservableUtil.toObservable(new ClearAllTask(this, new CustomerInfoRequest()));
    }

    public rx.Observable<BalanceInfo> getSettings() {
        return ObservableUtil.toObservable(new SettingsTask(this, new CustomerAccountInfoRequest()));
    }

    public rx.Observable<List<ModuleTitleInfo>> listCoupons() {
        return ObservableUtil.toObservable(new ReloadTask(this, new IndividualPageConfigRequest()));
    }

    public rx.Observable<String> getText() {
        return ObservableUtil.toObservable(new ResetTask(this, new LunchImageRequest()));
    }

    /**
     * The functionIds list is handed to SetItemListTask as given, not copied here.
     */
    public rx.Observable<CustomerBalanceInfo> getRewards(final List<String> functionIds) {
        return ObservableUtil.toObservable(new SetItemListTask(this, new CustomerBalanceInfoRequest(), functionIds));
    }

    public rx.Observable<Boolean> checkExists(final String cardNos) {
        return ObservableUtil.toObservable(new SetNameTask(this, new SetBirthdayRequest(), cardNos));
    }

    /**
     * The byte array goes as given to SetPayloadTask with an UploadPicRequest; it is not copied
     * here.
     */
    public rx.Observable<String> uploadImage(final byte[] content) {
        return ObservableUtil.toObservable(new SetPayloadTask(this, new UploadPicRequest(), content));
    }

    public rx.Observable<BillRecord[]> getBanners(final int type, final int pageIndex) {
        return ObservableUtil.toObservable(new SetCountTask(this, new CustomerCashflowRecordsRequest(), type, pageIndex));
    }

    /**
     * The five arguments go to SaveDetailTask in declaration order; qq is a ListSource, and source
     * is the only one not final.
     */
    public rx.Observable<Void> insertWantedProduct(final String content, final String phone, final String wechat, final
    ListSource qq, String source) {
        return ObservableUtil.toObservable(new SaveDetailTask(this, new InsertWantedProductRequest(), content, phone,
                wechat, qq, source));
    }

    /**
     * offset is an int and size a list of strings; both are passed to SetItemsTask.
     */
    public rx.Observable<List<HomePageModuleWrapper>> getGlobalNotifications(final int offset, final List<String> size) {
        return ObservableUtil.toObservable(new SetItemsTask(this, new GlobalInformConfigRequest(), offset, size));
    }

    public rx.Observable<ShopperInfo> getStore(final long userId) {
        return ObservableUtil.toObservable(new SetIdTask(this, new ShopperLocInfoRequest(), userId));
    }

    public rx.Observable<PayWayConfig> getHomeInfo() {
        return ObservableUtil.toObservable(new HomeInfoTask(this, new PayWayDetailsRequest()));
    }

    /**
     * tag, row and page reach UpdateCountTask in that order.
     */
    public rx.Observable<List<StoreSearchResult>> listMessages(final String tag, final int row, final int page) {
        return ObservableUtil.toObservable(new UpdateCountTask(this, new NearbyBuyInfosRequest(), tag, row, page));
    }

    public rx.Observable<ShareConfigData> getShareConfig() {
        return ObservableUtil.toObservable(new RefreshListTask(this, new ShareConfigRequest()));
    }

    /**
     * Returns the address package's ShopperInfo, not the deal ShopperInfo imported above.
     */
    public rx.Observable<List<com.prilerio.xmlife.dto.address.ShopperInfo>> listNotices() {
        return ObservableUtil.toObservable(new NoticeListTask(this, new RecentSuperShoppersRequest()));
    }

    public rx.Observable<List<MessageDto>> listFavorites(final int size, final int note) {
        return ObservableUtil.toObservable(new SetRangeTask(this, new RefundsRequest(), size, note));
    }

    public rx.Observable<List<Long>> listFollowing() {
        return ObservableUtil.toObservable(new ClearSelectionTask(this, new UnAppraisedDealIdsRequest()));
    }

    /**
     * code goes to SetTitleTask with a SetReferrerRequest, and the result is typed as an Integer.
     */
    public rx.Observable<Integer> getPoints(final String code) {
        return ObservableUtil.toObservable(new SetTitleTask(this, new SetReferrerRequest(), code));
    }



}
