/*
 * Deal and receipt operations exposed as RxJava Observables. Each method creates a new request
 * object, wraps it together with its arguments in a Task subclass, and hands that task to
 * ObservableUtil.toObservable. No state is kept between calls, since every call builds its own
 * request and task. The service passes itself into each task, and the shown tasks forward the
 * arguments to their request unchanged.
 */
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

public class PoiService {
    /**
     * Takes no arguments; LoadCountTask calls getActiveDealsNumDefault on the fresh
     * ActiveDealsNumRequest built here.
     */
    public rx.Observable<Integer> getActiveDealsNum() {
        return ObservableUtil.toObservable(new LoadCountTask(this, new ActiveDealsNumRequest()));
    }

    /**
     * Each call builds a new MyDealsRequest, so two pages fetched at once use separate request
     * objects.
     */
    public rx.Observable<List<DealInfo>> getMyDeals(final int offset, final int count) {
        return ObservableUtil.toObservable(new LoadPageTask(this, new MyDealsRequest(), offset, count));
    }

    /**
     * The deal id goes to cancelDealWithLimitDefault.
     */
    public rx.Observable<CancelResult> cancelDeal(final long dealId) {
        return ObservableUtil.toObservable(new LoadByIdTask(this, new CancelDealRequest(), dealId));
    }

    /**
     * starNum, serviceProblem and ratingNote reach the task in that order.
     */
    public rx.Observable<Void> completeDeal(final long dealId, final int starNum, final int serviceProblem, final String ratingNote) {
        // The Observable's type is Void, so it carries no result value for a completed deal.
        return ObservableUtil.toObservable(new SaveWithPositionTask(this, new CompleteDealRequest(), dealId, starNum, serviceProblem, ratingNote));
    }

    /**
     * payAllByBalance and payWay reach the task in that order.
     */
    public rx.Observable<PayResult> checkPay(final long dealId, final boolean payAllByBalance, final int payWay, final PaymentType paymentType) {
        // dealId comes first and paymentType last, matching the parameter order of
        // SaveWithFlagTask's constructor.
        return ObservableUtil.toObservable(new SaveWithFlagTask(this, new CheckPayRequest(), dealId, payAllByBalance, payWay, paymentType));
    }

    /**
     * The caller's WithdrawRequest is stored in SaveRecordTask as given and later passed to
     * issueReceiptCheck.
     */
    public rx.Observable<StatusResponse> issueReceiptCheck(final WithdrawRequest request) {
        return ObservableUtil.toObservable(new SaveRecordTask(this, new IssueReceiptCheckRequest(), request));
    }

    /**
     * isUseNewCard is a boxed Boolean and is passed on as is, null included.
     */
    public rx.Observable<DeliverySchedule> getDeliverTime(final String shopId, final Boolean isUseNewCard) {
        return ObservableUtil.toObservable(new SetNameByFlagTask(this, new DeliverTimeRequest(), shopId, isUseNewCard));
    }

    /**
     * Needs no arguments; the request's answer is typed as a BalanceLimit.
     */
    public rx.Observable<BalanceLimit> getReceiptConstraint() {
        return ObservableUtil.toObservable(new LoadStatusTask(this, new ReceiptConstraintRequest()));
    }

    /**
     * dealId is fixed in LoadDetailTask at call time, so the Observable always asks about that one
     * deal.
     */
    public rx.Observable<OrderInfo> getDealDetail(final long dealId) {
        return ObservableUtil.toObservable(new LoadDetailTask(this, new DealDetailRequest(), dealId));
    }

    /**
     * isReceiptEnabled, getRefundInfo, getStarNumDescription and getDisplayConsumeStat each send their request with sendDefault and no
     * arguments.
     */
    public rx.Observable<Boolean> isReceiptEnabled() {
        return ObservableUtil.toObservable(new LoadFlagTask(this, new ReceiptEnabledRequest()));
    }

    /**
     * The deal id is handed to hideDeal.
     */
    public rx.Observable<Void> hideDeal(final long dealId) {
        return ObservableUtil.toObservable(new DeleteByIdTask(this, new HideDealRequest(), dealId));
    }

    public rx.Observable<String> getRefundInfo() {
        return ObservableUtil.toObservable(new LoadNameTask(this, new RefundInfoRequest()));
    }

    public rx.Observable<List<String>> getStarNumDescription() {
        return ObservableUtil.toObservable(new LoadListTask(this, new StarNumDescriptionRequest()));
    }

    public rx.Observable<String> getDisplayConsumeStat() {
        return ObservableUtil.toObservable(new LoadSummaryTask(this, new DisplayConsumeStatRequest()));
    }
}
