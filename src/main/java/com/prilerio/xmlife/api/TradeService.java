/*
 * Offers charge card operations as rx observables and keeps no state of its own. Each method pairs
 * a new request object with a task that holds this service and the arguments, then returns
 * ObservableUtil.toObservable of that task.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.payment.BatchInfo;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;
import com.prilerio.xmlife.dto.payment.CardRechargeResult;

public class TradeService {

    /**
     * Has the same String-to-BatchRefundResult shape as chargeCardDetail, but its task calls
     * rechargeByChargeCard rather than queryChargeCardDetailDefault.
     */
    public rx.Observable<BatchRefundResult> rechargeByChargeCard(final String code) {
        return ObservableUtil.toObservable(new OrderByCodeTask(this, new OrderByCodeRequest(), code));
    }

    public rx.Observable<BatchInfo[]> getChargeCardBatches() {
        return ObservableUtil.toObservable(new OrderListTask(this, new OrderListRequest()));
    }

    public rx.Observable<BatchRefundResult> chargeCardDetail(final String code) {
        return ObservableUtil.toObservable(new OrderByIdTask(this, new ChargeCardDetailService(), code));
    }

    /**
     * batchId is a long and payWay an int; OrderPageTask passes them on in that order.
     */
    public rx.Observable<CardRechargeResult> buyChargeCard(final long batchId, final int payWay) {
        return ObservableUtil.toObservable(new OrderPageTask(this, new OrderPageRequest(), batchId, payWay));
    }

    /**
     * The chargeId argument reaches getChargeStatus as the task's chargeId.
     */
    public rx.Observable<Integer> getChargeStatus(final long chargeId) {
        return ObservableUtil.toObservable(new OrderCountTask(this, new OrderCountRequest(), chargeId));
    }

    /**
     * Takes an int batchId, while buyChargeCard takes a long one; OrderItemTask keeps the int.
     */
    public rx.Observable<BatchInfo> getChargeCardBatch(final int batchId) {
        return ObservableUtil.toObservable(new OrderItemTask(this, new OrderItemRequest(), batchId));
    }
}
