/*
 * Carries one cart line as plain values with no logic: the constructor and setters store each
 * argument unchanged and the getters return it. The product travels as a single String and its
 * quantity as productCount, and nothing here keeps the two in step or checks either; every field
 * is boxed and null after the empty constructor.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

/**
 * Entity for a cart line kept in shopping_cart: the product template id, the product as JSON and its count.
 */
public class ShoppingCartEntity {

    /**
     * Null until a caller sets it; no member here assigns an id.
     */
    private Long id;
    private String productTemplateId;
    /**
     * Serialized product kept as text; any parsing is left to callers.
     */
    private String product;
    /**
     * No range check: zero, negative or null counts are stored as given, and unboxing a null to
     * int throws NullPointerException.
     */
    private Integer productCount;
    /**
     * Stored as text, so its format is up to whoever writes it.
     */
    private String timeStamp;
    /**
     * Like the other reserve fields, touched only by the constructor and accessors.
     */
    private Integer reserveInt1;
    private Integer reserveInt2;
    private Long reserveLong1;
    private Long reserveLong2;
    private String reserveStr1;
    private String reserveStr2;
    private String reserveStr3;
    private String reserveStr4;

    public ShoppingCartEntity() {
    }

    /**
     * Thirteen positional arguments; productTemplateId, product, timeStamp and the four reserveStr
     * values are all String, so swapping two compiles but stores them in the wrong fields.
     */
    public ShoppingCartEntity(Long id, String productTemplateId, String product, Integer productCount, String timeStamp, Integer reserveInt1, Integer reserveInt2, Long reserveLong1, Long reserveLong2, String reserveStr1, String reserveStr2, String reserveStr3, String reserveStr4) {
        this.id = id;
        this.productTemplateId = productTemplateId;
        this.product = product;
        this.productCount = productCount;
        this.timeStamp = timeStamp;
        this.reserveInt1 = reserveInt1;
        this.reserveInt2 = reserveInt2;
        this.reserveLong1 = reserveLong1;
        this.reserveLong2 = reserveLong2;
        this.reserveStr1 = reserveStr1;
        this.reserveStr2 = reserveStr2;
        this.reserveStr3 = reserveStr3;
        this.reserveStr4 = reserveStr4;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductTemplateId() {
        return productTemplateId;
    }

    public void setProductTemplateId(String productTemplateId) {
        this.productTemplateId = productTemplateId;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public Integer getProductCount() {
        return productCount;
    }

    /**
     * Replaces the count outright; to add one to a count of 2 and get 3, the caller reads
     * getProductCount first and passes the sum.
     */
    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Integer getReserveInt1() {
        return reserveInt1;
    }

    public void setReserveInt1(Integer reserveInt1) {
        this.reserveInt1 = reserveInt1;
    }

    public Integer getReserveInt2() {
        return reserveInt2;
    }

    public void setReserveInt2(Integer reserveInt2) {
        this.reserveInt2 = reserveInt2;
    }

    public Long getReserveLong1() {
        return reserveLong1;
    }

    public void setReserveLong1(Long reserveLong1) {
        this.reserveLong1 = reserveLong1;
    }

    public Long getReserveLong2() {
        return reserveLong2;
    }

    public void setReserveLong2(Long reserveLong2) {
        this.reserveLong2 = reserveLong2;
    }

    public String getReserveStr1() {
        return reserveStr1;
    }

    public void setReserveStr1(String reserveStr1) {
        this.reserveStr1 = reserveStr1;
    }

    public String getReserveStr2() {
        return reserveStr2;
    }

    public void setReserveStr2(String reserveStr2) {
        this.reserveStr2 = reserveStr2;
    }

    public String getReserveStr3() {
        return reserveStr3;
    }

    public void setReserveStr3(String reserveStr3) {
        this.reserveStr3 = reserveStr3;
    }

    public String getReserveStr4() {
        return reserveStr4;
    }

    public void setReserveStr4(String reserveStr4) {
        this.reserveStr4 = reserveStr4;
    }
}
