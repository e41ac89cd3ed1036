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
 * Each method pairs a new request client with its task per call. The request class, not the method
 * name, decides the call made; for example, searchProducts queries available coupons.
 */
public class ProductService {

    /**
     * filter reaches ProductSearchTask as its prices array; the three arrays are passed through in
     * this order and are not copied.
     */
    public rx.Observable<CouponCheckResult> searchProducts(String[] keywords, int[] categories, int[] filter) {
        return ObservableUtil.toObservable(new ProductSearchTask(this, new AvailableCouponsRequest(), keywords,
                categories, filter));
    }

    public rx.Observable<AmountSummary> getCartSummary() {
        return ObservableUtil.toObservable(new CartSummaryTask(this, new PromoRewardStatRequest()));
    }

    public rx.Observable<CouponPackage> getProductDetail(final String productId) {
        return ObservableUtil.toObservable(new ProductDetailTask(this, new CouponByPromoCodeRequest(), productId));
    }

    /**
     * page and pageSize go to queryRewardRecords in that order.
     */
    public rx.Observable<List<UserAccount>> listReviews(final int page, final int pageSize) {
        return ObservableUtil.toObservable(new ReviewListTask(this, new RewardRecordsRequest(), page, pageSize));
    }

    public rx.Observable<PromoCodeDto> getProfile() {
        return ObservableUtil.toObservable(new ProfileTask(this, new PromoInfoRequest()));
    }

    public rx.Observable<String> getCategoryName(final String promoCode) {
        return ObservableUtil.toObservable(new CategoryTask(this, new ModifyPromoCodeRequest(), promoCode));
    }

    public rx.Observable<CouponPackage> getCoupon(final String couponId) {
        return ObservableUtil.toObservable(new CouponTask(this, new ScanCouponsRequest(), couponId));
    }

    public rx.Observable<Boolean> isAvailable() {
        return ObservableUtil.toObservable(new AvailabilityTask(this, new PromoCodeValidRequest()));
    }

    public rx.Observable<List<UserProfile>> listProducts(final int page, final int pageSize) {
        return ObservableUtil.toObservable(new ProductListTask(this, new RelationUsersRequest(), page, pageSize));
    }

    /**
     * type and page are stored as from and to in StatsTask and then sent to queryUserCoupons.
     */
    public rx.Observable<UserCouponList> getStats(final int type, final int page) {
        return ObservableUtil.toObservable(new StatsTask(this, new UserCouponsRequest(), type, page));
    }
}
