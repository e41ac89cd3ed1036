package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.deal.DeliverySchedule;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.PayResult;
import com.prilerio.xmlife.dto.payment.BalanceLimit;
import com.prilerio.xmlife.dto.payment.StatusResponse;
import com.prilerio.xmlife.dto.payment.WithdrawRequest;
import com.prilerio.xmlife.common.PaymentType;
import com.prilerio.xmlife.order.cancel.CancelResult;

import java.util.List;

/**
 * Each method wraps a fresh request in a fresh task, so no request object is shared between calls.
 */
public class PoiService {
    public rx.Observable<Integer> countUnread() {
        return ObservableUtil.toObservable(new LoadCountTask(this, new ActiveDealsNumRequest()));
    }

    public rx.Observable<List<DealInfo>> listPage(final int pageIndex, final int pageSize) {
        return ObservableUtil.toObservable(new LoadPageTask(this, new MyDealsRequest(), pageIndex, pageSize));
    }

    /**
     * This sends a cancel request: the id goes to cancelDealWithLimitDefault.
     */
    public rx.Observable<CancelResult> loadById(final long id) {
        return ObservableUtil.toObservable(new LoadByIdTask(this, new CancelDealRequest(), id));
    }

    /**
     * appraise, star and text reach the task as position, index and note, in that order.
     */
    public rx.Observable<Void> updateItem(final long dealId, final int appraise, final int star, final String text) {
        return ObservableUtil.toObservable(new SaveWithPositionTask(this, new CompleteDealRequest(), dealId, appraise, star, text));
    }

    /**
     * wechatPay and balance reach the task as flag and count.
     */
    public rx.Observable<PayResult> saveWithFlag(final long orderId, final boolean wechatPay, final int balance, final PaymentType type) {
        return ObservableUtil.toObservable(new SaveWithFlagTask(this, new CheckPayRequest(), orderId, wechatPay, balance, type));
    }

    public rx.Observable<StatusResponse> saveRecord(final WithdrawRequest service) {
        return ObservableUtil.toObservable(new SaveRecordTask(this, new IssueReceiptCheckRequest(), service));
    }

    /**
     * flag is a boxed Boolean and is passed on as is, null included.
     */
    public rx.Observable<DeliverySchedule> setNameByFlag(final String name, final Boolean flag) {
        return ObservableUtil.toObservable(new SetNameByFlagTask(this, new DeliverTimeRequest(), name, flag));
    }

    public rx.Observable<BalanceLimit> loadStatus() {
        return ObservableUtil.toObservable(new LoadStatusTask(this, new ReceiptConstraintRequest()));
    }

    public rx.Observable<OrderInfo> loadDetail(final long id) {
        return ObservableUtil.toObservable(new LoadDetailTask(this, new DealDetailRequest(), id));
    }

    /**
     * isReady, loadTitle, loadTags and loadSummary each send their request with sendDefault and no
     * arguments.
     */
    public rx.Observable<Boolean> isReady() {
        return ObservableUtil.toObservable(new LoadFlagTask(this, new ReceiptEnabledRequest()));
    }

    /**
     * The id is handed to hideDeal.
     */
    public rx.Observable<Void> deleteById(final long id) {
        return ObservableUtil.toObservable(new DeleteByIdTask(this, new HideDealRequest(), id));
    }

    public rx.Observable<String> loadTitle() {
        return ObservableUtil.toObservable(new LoadNameTask(this, new RefundInfoRequest()));
    }

    public rx.Observable<List<String>> loadTags() {
        return ObservableUtil.toObservable(new LoadListTask(this, new StarNumDescriptionRequest()));
    }

    public rx.Observable<String> loadSummary() {
        return ObservableUtil.toObservable(new LoadSummaryTask(this, new DisplayConsumeStatRequest()));
    }
}
