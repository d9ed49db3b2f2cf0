/*
 * Wraps the initialization info inside a holder and forwards each read to it, so every accessor
 * dereferences CheckBookOrderInitialize and its info and throws if either is null. onDataLoaded
 * only delegates to the info's own onDataLoaded, which must run before the derived getters return
 * anything other than default values. The class also turns a missing branch extension into an
 * empty string and builds a branch key from the number and the extension.
 */
package com.evnovia.discount_business.data.checkBookOrder.CheckBookOrderInitialize;

import app.format.FormatUtils;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.checkBookOrder.NegotiabilityData;

public class CheckBookOrderInitializeResponse extends BaseResponseData {

    /**
     * Stays null until it is populated, and every method here reads through it.
     */
    public CheckBookOrderInitializeHolder CheckBookOrderInitialize;

    public CheckBookOrderInitializeInfo getCheckBookOrderInitializeInfo() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo;
    }

    public int getCheckBooksCopies() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getCheckbookCopies();
    }

    public String getDeliveryAddress() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getDeliveryAddress();
    }

    /**
     * Turns null into "", so callers and getDeliveryBranchUniqueNumber never receive null from
     * this getter.
     */
    public String getDeliveryBranchExtentionNumber() {
        String extentionNumber = CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getDeliveryBranchExtentionNumber();

        if (extentionNumber == null || extentionNumber.isEmpty()) {
            return "";
        }

        return extentionNumber;
    }

    public String getDeliveryBranchName() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getDeliveryBranchName();
    }

    public String getDeliveryBranchNumber() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getDeliveryBranchNumber();
    }

    public String getDeliveryBranchNumberFormatted() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getDeliveryBranchNumberFormatted();
    }

    /**
     * Combines this reply's branch number with the extension from the getter above, which is never
     * null.
     */
    public String getDeliveryBranchUniqueNumber() {
        return getDeliveryBranchUniqueNumber(getDeliveryBranchNumber(), getDeliveryBranchExtentionNumber());
    }

    public int getMaxCheckBooksInOrder() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getMaxCheckBooksInOrder();
    }

    public int getMinCheckBooksInOrder() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getMinCheckBooksInOrder();
    }

    public String getModelType() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getModelType();
    }

    public NegotiabilityData getNegotiabilityData() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getNegotiabilityData();
    }

    public int getPreviousOrderCheckbookQuantity() {
        return CheckBookOrderInitialize.CheckBookOrderInitializeInfo.getPrevOrderCheckbookQuantity();
    }

    @Override
    public void onDataLoaded() {
        CheckBookOrderInitialize.CheckBookOrderInitializeInfo.onDataLoaded();
    }

    public class CheckBookOrderInitializeHolder {
        public CheckBookOrderInitializeInfo CheckBookOrderInitializeInfo;
    }

    /**
     * Both parts pass through FormatUtils.trimLeadingZeros. When the extension is null or trims to
     * empty, the key is the branch number alone; otherwise the two trimmed parts are joined as
     * branch, underscore, extension.
     */
    public static String getDeliveryBranchUniqueNumber(String branchNumber, String extentionNumber) {
        if (extentionNumber == null || FormatUtils.trimLeadingZeros(extentionNumber).isEmpty()) {
            return FormatUtils.trimLeadingZeros(branchNumber);
        } else {
            return FormatUtils.trimLeadingZeros(branchNumber) + "_" + FormatUtils.trimLeadingZeros(extentionNumber);
        }
    }
}
