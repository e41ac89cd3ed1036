package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.payment.BatchInfo;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;
import com.prilerio.xmlife.dto.payment.CardRechargeResult;

/**
 * Each query builds a new request client and task per call, so each returned value maps to one
 * request.
 */
public class TradeService {

    public rx.Observable<BatchRefundResult> getOrderStatus(final String code) {
        return ObservableUtil.toObservable(new OrderByCodeTask(this, new OrderByCodeRequest(), code));
    }

    public rx.Observable<BatchInfo[]> listOrders() {
        return ObservableUtil.toObservable(new OrderListTask(this, new OrderListRequest()));
    }

    public rx.Observable<BatchRefundResult> getOrderByCode(final String orderId) {
        return ObservableUtil.toObservable(new OrderByIdTask(this, new ChargeCardDetailService(), orderId));
    }

    /**
     * orderId is a long and code an int; OrderPageTask passes them on as orderId and index.
     */
    public rx.Observable<CardRechargeResult> getOrderDetail(final long orderId, final int code) {
        return ObservableUtil.toObservable(new OrderPageTask(this, new OrderPageRequest(), orderId, code));
    }

    /**
     * The index argument reaches queryOrderCount as the task's userId.
     */
    public rx.Observable<Integer> countOrders(final long index) {
        return ObservableUtil.toObservable(new OrderCountTask(this, new OrderCountRequest(), index));
    }

    public rx.Observable<BatchInfo> getOrder(final int id) {
        return ObservableUtil.toObservable(new OrderItemTask(this, new OrderItemRequest(), id));
    }
}
