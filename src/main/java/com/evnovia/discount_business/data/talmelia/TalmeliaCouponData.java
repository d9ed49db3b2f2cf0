package com.evnovia.discount_business.data.talmelia;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Response wrapper whose getters read through the nested GetTalmeliaCoupon block; every getter
 * throws NullPointerException when that block is absent from the loaded data.
 */
public class TalmeliaCouponData extends BaseResponseData {
    private CouponDetails GetTalmeliaCoupon;

    public String getCouponCode() {
        return GetTalmeliaCoupon.CouponCode;
    }

    public String getCouponDate() {
        return GetTalmeliaCoupon.CouponDate;
    }

    public String getCouponNumber() {
        return GetTalmeliaCoupon.CouponNumber;
    }

    public String getCouponStatus() {
        return GetTalmeliaCoupon.CouponStatus;
    }

    public String getDiscountAmount() {
        return GetTalmeliaCoupon.DiscountAmount;
    }

    public String getDiscountCurrency() {
        return GetTalmeliaCoupon.DiscountCurrency;
    }

    public String getPriceAmount() {
        return GetTalmeliaCoupon.PriceAmount;
    }

    public String getPriceCurrency() {
        return GetTalmeliaCoupon.PriceCurrency;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing
     * TalmeliaCouponData.
     */
    public class CouponDetails {
        private String CouponCode;
        private String CouponDate;
        private String CouponNumber;
        private String CouponStatus;
        private String DiscountAmount;
        private String DiscountCurrency;
        private String PriceAmount;
        private String PriceCurrency;
    }
}
