package com.evnovia.discount_business.network.requests.DeclaresActions;

import androidx.lifecycle.v_2;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.DeclaresActions.QuadeDexResponse;
import com.evnovia.discount_business.data.DeclaresActions.DeclarationRequest;

import app.livedata.ResponseHolder;

/**
 * The raw supertype makes getResponse untyped, so the success path casts to
 * QuadeDexResponse.
 */
public class NewQuadeDexRequest extends BusinessCaseDeclaresBaseRequest {
    private final v_2<ResponseHolder<QuadeDexResponse>> data;
    private static final String REQUEST_NAME = "businessCase/newQuadeDex";

    public NewQuadeDexRequest(v_2<ResponseHolder<QuadeDexResponse>> data) {
        // This class must match the cast in onStatusSuccess or success throws ClassCastException.
        super("", QuadeDexResponse.class);
        this.data = data;
        requestName = REQUEST_NAME;
    }

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError e) {
        data.l(new ResponseHolder<QuadeDexResponse>(e));
    }

    @Override
    protected void onStatusSuccess() {
        QuadeDexResponse response = (QuadeDexResponse) responseHandler.getResponse();
        data.l(new ResponseHolder<QuadeDexResponse>(response));
    }

    public void setParams(DeclarationRequest declarationReques) {
        // Base params first, then the declaration as the POST body.
        super.setParams();
        setBody(declarationReques);

    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
