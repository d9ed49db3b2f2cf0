/*
 * Exposes the request parameters and token seed of a loaded cellular token block through two
 * getters. onDataLoaded does nothing, and both getters read the block unchecked, so the block must
 * be present.
 */
package com.evnovia.discount_business.data.servicesRegistration;

import com.evnovia.discount_business.data.BaseResponseData;

public class AddToCellularResponse extends BaseResponseData{

    private AddToCellularToken AddToCellularToken;

    @Override
    public void onDataLoaded() {

    }

    public String getReqParams(){
        return AddToCellularToken.ReqParams;
    }

    public String getTokenSeed(){
        return AddToCellularToken.TokenSeed;
    }


    private class AddToCellularToken {
        private String ReqParams;
        private String TokenSeed;
    }
}
