/*
 * Common base for business-case requests sent through the business portfolio gateway. Subclasses
 * set requestName and their params. This class supplies four fixed headers, suppresses the UUID
 * header, and replaces whatever url is passed to setUrl with one built from the portfolio url, the
 * gateway path and getComplexUrl().
 */
package com.evnovia.discount_business.network.requests.DeclaresActions;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public abstract class BusinessCaseDeclaresBaseRequest<ResponseClass extends BaseResponseData> extends DiscountGsonRequest<ResponseClass> {
    public BusinessCaseDeclaresBaseRequest(String url, Class responseClass) {
        super(url, responseClass);
    }

    @Override
    public void addHeaderToRequest() {
        addRequestHeader("t", "P");
        addRequestHeader("caller", "Mobile");
        addRequestHeader("site", "mobRetail");
        addRequestHeader("clientVer", "2.49.0");
    }

    // The passed url is ignored; requests always go through the business portfolio gateway.
    @Override
    public void setUrl(String businessPortfolioServerUrl) {
        try {
            // Any exception while building the address is dropped, and super.setUrl is then not
            // called by this method.
            super.setUrl(DiscountApplication.networkManager.getBusinessPortfolioUrl() + "/Titan/gatewayAPI" + getComplexUrl());
        } catch (Exception e) {
        }
    }

    @Override
    protected boolean isNeedToAddUUIDToHeader() {
        return false;
    }
}
