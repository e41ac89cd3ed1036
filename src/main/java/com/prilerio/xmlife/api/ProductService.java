package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.coupon.AmountSummary;
import com.prilerio.xmlife.dto.coupon.CouponCheckResult;
import com.prilerio.xmlife.dto.coupon.CouponPackage;
import com.prilerio.xmlife.dto.coupon.PromoCodeDto;
import com.prilerio.xmlife.dto.coupon.UserAccount;
import com.prilerio.xmlife.dto.coupon.UserCouponList;
import com.prilerio.xmlife.dto.coupon.UserProfile;

import java.util.List;

/**
 * Each method pairs a new request client with its task per call. The request class decides the
 * call made.
 */
public class ProductService {

    /**
     * The three arrays are passed through in this order and are not copied.
     */
    public rx.Observable<CouponCheckResult> queryAvailableCoupons(String[] productIds, int[] prices, int[] counts) {
        return ObservableUtil.toObservable(new ProductSearchTask(this, new AvailableCouponsRequest(), productIds,
                prices, counts));
    }

    public rx.Observable<AmountSummary> getPromoRewardStat() {
        return ObservableUtil.toObservable(new CartSummaryTask(this, new PromoRewardStatRequest()));
    }

    public rx.Observable<CouponPackage> getCouponByPromoCode(final String promoCode) {
        return ObservableUtil.toObservable(new ProductDetailTask(this, new CouponByPromoCodeRequest(), promoCode));
    }

    /**
     * offset and count go to queryRewardRecords in that order.
     */
    public rx.Observable<List<UserAccount>> listRewardRecords(final int offset, final int count) {
        return ObservableUtil.toObservable(new ReviewListTask(this, new RewardRecordsRequest(), offset, count));
    }

    public rx.Observable<PromoCodeDto> getPromoInfo() {
        return ObservableUtil.toObservable(new ProfileTask(this, new PromoInfoRequest()));
    }

    public rx.Observable<String> modifyPromoCode(final String promoCode) {
        return ObservableUtil.toObservable(new CategoryTask(this, new ModifyPromoCodeRequest(), promoCode));
    }

    public rx.Observable<CouponPackage> getCoupon(final String couponId) {
        return ObservableUtil.toObservable(new CouponTask(this, new ScanCouponsRequest(), couponId));
    }

    public rx.Observable<Boolean> isPromoCodeValid() {
        return ObservableUtil.toObservable(new AvailabilityTask(this, new PromoCodeValidRequest()));
    }

    public rx.Observable<List<UserProfile>> listRelationUsers(final int offset, final int count) {
        return ObservableUtil.toObservable(new ProductListTask(this, new RelationUsersRequest(), offset, count));
    }

    /**
     * offset and count are stored in StatsTask and then sent to queryUserCoupons.
     */
    public rx.Observable<UserCouponList> listUserCoupons(final int offset, final int count) {
        return ObservableUtil.toObservable(new StatsTask(this, new UserCouponsRequest(), offset, count));
    }
}
