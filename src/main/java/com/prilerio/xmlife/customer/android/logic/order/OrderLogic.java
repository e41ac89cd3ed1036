package com.prilerio.xmlife.customer.android.logic.order;

import android.content.Context;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.api.CompleteDealRequest;
import com.prilerio.xmlife.api.DeliverTimeRequest;
import com.prilerio.xmlife.api.OrderCheckApi;
import com.prilerio.xmlife.api.OrderSubmitApi;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.customer.android.logic.BaseLogic;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.dto.deal.CheckResult;
import com.prilerio.xmlife.dto.deal.CreateDealResult;
import com.prilerio.xmlife.dto.deal.DealDeliverTimeResult;
import com.prilerio.xmlife.dto.deal.DealItemInfo;
import com.prilerio.xmlife.dto.deal.OrderSubmit;

import java.util.ArrayList;
import java.util.List;

/**
 * An order from the cart to the rating: the check of its prices and coupons, its delivery times,
 * its creation, the deal's detail and its rating, through the order and deal services. The note
 * typed for the order being made is kept here until it is sent.
 */
public class OrderLogic extends BaseLogic {

    public static final int ORDER_CHECKED = 385875969;
    public static final int ORDER_CHECK_FAILED = 385875970;
    public static final int COMMENT_SUCCESS = 385875973;
    public static final int COMMENT_FAILED = 385875974;
    public static final int ORDER_CREATED = 385875975;
    public static final int ORDER_CREATE_FAILED = 385875976;
    public static final int DEAL_DETAIL_LOADED = 385875977;
    public static final int DEAL_DETAIL_FAILED = 385875978;
    public static final int DELIVER_TIMES_LOADED = 385875990;
    public static final int DELIVER_TIMES_FAILED = 385875991;

    private String orderNote;

    public OrderLogic(Context context) {
        super(context);
    }

    public void saveOrderNote(String note) {
        orderNote = note;
    }

    public String getOrderNote() {
        return orderNote;
    }

    /**
     * Checks the products for the delivery district; answered as a CheckResult. A deliverTime of
     * -1 leaves the time open. The order service's check takes no coupons: the chosen ones (one
     * per product, null for none) go with the deal when it is created.
     */
    public void submitOrder(final String districtId, String[] productIds, int[] prices, int[] counts,
                            long deliverTime, String[] couponIds) {
        final OrderSubmit order = buildOrder(productIds, prices, counts, deliverTime, null);
        OrderCheckApi request = new OrderCheckApi() {
            @Override
            public Object parseResponse() {
                return CheckResult.createFrom(getPayload(), false, false);
            }
        };
        send(ObservableUtil.toObservable(new Task<OrderCheckApi>(request) {
            @Override
            protected void process(OrderCheckApi target) {
                target.checkOrder(districtId, order);
            }
        }), ORDER_CHECKED, ORDER_CHECK_FAILED);
    }

    /**
     * Creates the deal for the address; answered as a CreateDealResult. deliverType 1 is within
     * one hour, 2 at deliverTime. The address carries contact, phone and place, so only its id
     * goes out; the first chosen coupon is the deal's coupon.
     */
    public void createOrder(String userToken, String[] productIds, int[] prices, int[] counts, int totalPrice,
                            final String addressId, String contacts, String phone, final String addressDetail,
                            String note, long deliverTime, final int deliverType, boolean hasSendTime,
                            String[] couponIds) {
        final OrderSubmit order = buildOrder(productIds, prices, counts, deliverType == 2 ? deliverTime : -1L,
                note);
        order.setDealPayPrice(totalPrice);
        order.setIsPrescheduled(deliverType == 2);
        String coupon = null;
        for (int i = 0; couponIds != null && i < couponIds.length && coupon == null; i++) {
            coupon = couponIds[i];
        }
        final String couponId = coupon;
        final double[] location = LocationLogic.getSavedLocation();
        OrderSubmitApi request = new OrderSubmitApi() {
            @Override
            public Object parseResponse() {
                return CreateDealResult.createFrom(getPayload(), false, false);
            }
        };
        send(ObservableUtil.toObservable(new Task<OrderSubmitApi>(request) {
            @Override
            protected void process(OrderSubmitApi target) {
                target.submitOrder(addressId, order, couponId, null, null,
                        location != null ? location[0] : 0, location != null ? location[1] : 0,
                        addressDetail, deliverType == 1, null);
            }
        }), ORDER_CREATED, ORDER_CREATE_FAILED);
    }

    /**
     * The delivery slots of today and tomorrow, answered as a DealDeliverTimeResult. The deal
     * service's call names a shop; these products are not one shop's, so none is named.
     */
    public void requestDeliverTimes(int userId, String[] productNames) {
        DeliverTimeRequest request = new DeliverTimeRequest() {
            @Override
            public Object parseResponse() {
                return DealDeliverTimeResult.createFrom(getPayload(), false, false);
            }
        };
        send(ObservableUtil.toObservable(new Task<DeliverTimeRequest>(request) {
            @Override
            protected void process(DeliverTimeRequest target) {
                target.getDeliverTimeDefault(null, null);
            }
        }), DELIVER_TIMES_LOADED, DELIVER_TIMES_FAILED);
    }

    public void loadDealDetail(long dealId) {
        send(new PoiService().getDealDetail(dealId), DEAL_DETAIL_LOADED, DEAL_DETAIL_FAILED);
    }

    /**
     * Rates the deal: rating 1 is good (five stars), -1 bad (one star) with the problems picked:
     * the shoppers (serverIds) as 1, the deliverer (targetId) as 2.
     */
    public void commentDeal(final long dealId, long[] serverIds, long targetId, int rating, final String note) {
        final int stars = rating > 0 ? 5 : 1;
        final int problems = (serverIds != null && serverIds.length > 0 ? 1 : 0) | (targetId != 0 ? 2 : 0);
        send(ObservableUtil.toObservable(new Task<CompleteDealRequest>(new CompleteDealRequest()) {
            @Override
            protected void process(CompleteDealRequest target) {
                target.completeDealDefault(dealId, stars, problems, note);
            }
        }), COMMENT_SUCCESS, COMMENT_FAILED);
    }

    private static OrderSubmit buildOrder(String[] productIds, int[] prices, int[] counts, long deliverTime,
                                          String note) {
        List<DealItemInfo> items = new ArrayList<DealItemInfo>();
        for (int i = 0; i < productIds.length; i++) {
            DealItemInfo item = new DealItemInfo();
            item.setProductId(productIds[i]);
            item.setPrice(prices[i]);
            item.setNumber(counts[i]);
            items.add(item);
        }
        OrderSubmit order = new OrderSubmit();
        order.setOrderItems(items);
        order.setDeliverTime(deliverTime);
        order.setNote(note);
        return order;
    }
}
