/*
 * Deposit amount response built on BaseResponseData; two getters take an order type, but every
 * getter returns null for any argument, so callers must handle a null amount.
 */
package com.evnovia.discount_business.data.depsoits;

import app.welvito.WelviToFragment;
import com.evnovia.discount_business.data.BaseResponseData;

public class DepositAmountsResponse extends BaseResponseData {

    public String getMaxAmount(WelviToFragment.OrderType orderType) {

        return null;

    }

    public String getMinAmount(WelviToFragment.OrderType orderType) {

        return null;

    }

    public String getMultiplePlacementAmount() {

        return null;

    }
}
