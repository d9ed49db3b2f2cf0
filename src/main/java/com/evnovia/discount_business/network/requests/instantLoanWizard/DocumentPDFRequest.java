/*
 * Requests a loan agreements document with a LoanAgreementsDocsWrapper body and hands the result
 * to a LiveData observer rather than a listener. After setParams fills the body, the base request
 * calls one of the two status hooks, and each wraps either the parsed response or the error in a
 * ResponseHolder.
 */
package com.evnovia.discount_business.network.requests.instantLoanWizard;

import androidx.lifecycle.MutableLiveData;

import app.livedata.ResponseHolder;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.LoanAgreementsDocsWrapper;
import com.evnovia.discount_business.data.instantLoanWizard.LoanAgreementsDocumentResponse;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

/**
 * Posts the loan agreement document request and publishes the outcome into MutableLiveData as a
 * ResponseHolder. Failure and success each deliver exactly one holder.
 */
public class DocumentPDFRequest extends DiscountGsonRequest<LoanAgreementsDocumentResponse> {

    /**
     * Supplied and observed by the caller; this class only writes to it.
     */
    private final MutableLiveData<ResponseHolder<LoanAgreementsDocumentResponse>> data;
    private static final String REQUEST_NAME = "fairCredit/getLoanAgreementsDocument";

    public DocumentPDFRequest(MutableLiveData<ResponseHolder<LoanAgreementsDocumentResponse>> data) {
        super("", LoanAgreementsDocumentResponse.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        // postValue hands the value to the main thread, so it may be called from a background
        // thread. If two values are posted before the main thread runs, observers receive only the
        // last one.
        data.postValue(new ResponseHolder<>(error));
    }

    @Override
    protected void onStatusSuccess() {
        data.postValue(new ResponseHolder<>(responseHandler.getResponse()));
    }

    public void setParams(LoanAgreementsDocsWrapper loanAgreementsDocsWrapper) {
        super.setParams();
        setBody(loanAgreementsDocsWrapper);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
