/*
 * Gathers customer profile, balance, configuration and deal lookups as rx observables, and keeps
 * no fields. Each method creates a new request object, wraps it with this service and the call's
 * arguments in a task, and returns ObservableUtil.toObservable of that task. The task class names
 * do not match the operations, so the request type and the task's process method are what tie a
 * method to its call.
 */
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

public class UserProfileService {

    /**
     * Takes no arguments and pairs ClearAllTask with a CustomerInfoRequest.
     */
    public rx.Observable<Customer> getCustomer() {
        return ObservableUtil.toObservable(new ClearAllTask(this, new CustomerInfoRequest()));
    }

    /**
     * SettingsTask calls queryCustomerAccountInfo on the request, and the result is typed
     * BalanceInfo.
     */
    public rx.Observable<BalanceInfo> getCustomerAccountInfo() {
        return ObservableUtil.toObservable(new SettingsTask(this, new CustomerAccountInfoRequest()));
    }

    public rx.Observable<List<ModuleTitleInfo>> getIndividualPageConfig() {
        return ObservableUtil.toObservable(new ReloadTask(this, new IndividualPageConfigRequest()));
    }

    /**
     * Takes no arguments and pairs ResetTask with a LunchImageRequest; the result is typed as a
     * String.
     */
    public rx.Observable<String> getLunchImage() {
        return ObservableUtil.toObservable(new ResetTask(this, new LunchImageRequest()));
    }

    /**
     * The productIds list is handed to SetItemListTask as given, not copied here.
     */
    public rx.Observable<CustomerBalanceInfo> getCustomerBalanceInfo(final List<String> productIds) {
        return ObservableUtil.toObservable(new SetItemListTask(this, new CustomerBalanceInfoRequest(), productIds));
    }

    /**
     * The birthday string is passed as given to SetNameTask with a SetBirthdayRequest, and no
     * format is checked here.
     */
    public rx.Observable<Boolean> setBirthday(final String birthday) {
        return ObservableUtil.toObservable(new SetNameTask(this, new SetBirthdayRequest(), birthday));
    }

    /**
     * The byte array is handed to SetPayloadTask by reference and is not copied here.
     */
    public rx.Observable<String> uploadImage(final byte[] content) {
        return ObservableUtil.toObservable(new SetPayloadTask(this, new UploadPicRequest(), content));
    }

    /**
     * offset comes before count in the SetCountTask constructor. Both are ints, so swapping them
     * would still compile.
     */
    public rx.Observable<BillRecord[]> getCustomerCashflowRecords(final int offset, final int count) {
        return ObservableUtil.toObservable(new SetCountTask(this, new CustomerCashflowRecordsRequest(), offset, count));
    }

    /**
     * The five arguments go to SaveDetailTask in declaration order; source is a ListSource, and
     * sourceDetail is the only one not final.
     */
    public rx.Observable<Void> insertWantedProduct(final String pic, final String note, final String shopId, final
    ListSource source, String sourceDetail) {
        return ObservableUtil.toObservable(new SaveDetailTask(this, new InsertWantedProductRequest(), pic, note,
                shopId, source, sourceDetail));
    }

    /**
     * cityCode is an int and shopIds a list of strings; both are passed to SetItemsTask.
     */
    public rx.Observable<List<HomePageModuleWrapper>> getGlobalNotifications(final int cityCode, final List<String> shopIds) {
        return ObservableUtil.toObservable(new SetItemsTask(this, new GlobalInformConfigRequest(), cityCode, shopIds));
    }

    /**
     * dealId is a long passed to SetIdTask, and the ShopperInfo returned here is the deal package
     * type.
     */
    public rx.Observable<ShopperInfo> getShopperLocInfo(final long dealId) {
        return ObservableUtil.toObservable(new SetIdTask(this, new ShopperLocInfoRequest(), dealId));
    }

    /**
     * HomeInfoTask calls requestPayWayDetailsDefault on the PayWayDetailsRequest, and the result
     * is typed PayWayConfig.
     */
    public rx.Observable<PayWayConfig> getPayWayDetails() {
        return ObservableUtil.toObservable(new HomeInfoTask(this, new PayWayDetailsRequest()));
    }

    /**
     * shopId, start and limit reach UpdateCountTask in that order.
     */
    public rx.Observable<List<StoreSearchResult>> getNearbyBuyInfos(final String shopId, final int start, final int limit) {
        return ObservableUtil.toObservable(new UpdateCountTask(this, new NearbyBuyInfosRequest(), shopId, start, limit));
    }

    /**
     * Takes no arguments and pairs RefreshListTask with a ShareConfigRequest.
     */
    public rx.Observable<ShareConfigData> getShareConfig() {
        return ObservableUtil.toObservable(new RefreshListTask(this, new ShareConfigRequest()));
    }

    /**
     * Names the address package ShopperInfo in full because the deal package ShopperInfo is
     * imported for getShopperLocInfo. NoticeListTask calls requestRecentSuperShoppersDefault.
     */
    public rx.Observable<List<com.prilerio.xmlife.dto.address.ShopperInfo>> getRecentSuperShoppers() {
        return ObservableUtil.toObservable(new NoticeListTask(this, new RecentSuperShoppersRequest()));
    }

    /**
     * offset and count are both ints, so the compiler does not check the order in which
     * SetRangeTask receives them.
     */
    public rx.Observable<List<MessageDto>> getRefunds(final int offset, final int count) {
        return ObservableUtil.toObservable(new SetRangeTask(this, new RefundsRequest(), offset, count));
    }

    /**
     * Takes no arguments and pairs ClearSelectionTask with an UnAppraisedDealIdsRequest; the
     * result is typed as a list of Long.
     */
    public rx.Observable<List<Long>> getUnAppraisedDealIds() {
        return ObservableUtil.toObservable(new ClearSelectionTask(this, new UnAppraisedDealIdsRequest()));
    }

    /**
     * referrerId goes to SetTitleTask with a SetReferrerRequest, and the result is typed as an Integer.
     */
    public rx.Observable<Integer> setReferrer(final String referrerId) {
        return ObservableUtil.toObservable(new SetTitleTask(this, new SetReferrerRequest(), referrerId));
    }



}
