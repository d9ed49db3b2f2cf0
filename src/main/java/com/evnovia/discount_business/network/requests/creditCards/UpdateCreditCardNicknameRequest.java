/*
 * Updates a card nickname by passing a NewCardRequest to setBody for
 * creditCards/updateCreditCardNickname and then notifying a listener. The class extends the raw
 * DiscountGsonRequest and reads the reply as plain BaseResponseData. As a result, success carries
 * no payload and the listener's received callback takes no arguments. Both hooks skip the listener
 * when it is null.
 */
package com.evnovia.discount_business.network.requests.creditCards;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.creditCards.NewCardRequest;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

public class UpdateCreditCardNicknameRequest extends DiscountGsonRequest {

    private static final String REQUEST_NAME = "creditCards/updateCreditCardNickname";

    public UpdateCreditCardNicknameRequest(UpdateCreditCardNicknameListener updateCreditCardNicknameListener) {
        super("", BaseResponseData.class);
        this.updateCreditCardNicknameListener = updateCreditCardNicknameListener;
        requestName = REQUEST_NAME;
    }

    private UpdateCreditCardNicknameListener updateCreditCardNicknameListener;

    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError error) {
        if(updateCreditCardNicknameListener != null) {
            updateCreditCardNicknameListener.onUpdateCreditCardNicknameFailed(error);
        }
    }

    @Override
    protected void onStatusSuccess() {
        if(updateCreditCardNicknameListener != null) {
            // Whatever the parsed BaseResponseData holds is dropped. Only the fact of success
            // reaches the listener.
            updateCreditCardNicknameListener.onUpdateCreditCardNicknameReceived();
        }
    }

    public void setParams(NewCardRequest newCardRequest) {
        super.setParams();

        // The NewCardRequest is handed over as an object, and turning it into the request body is
        // left to setBody.
        setBody(newCardRequest);
    }

    //Listener Interface
    public interface UpdateCreditCardNicknameListener {
        void onUpdateCreditCardNicknameFailed(BaseResponseData.DiscountResponseError error);
        void onUpdateCreditCardNicknameReceived();
    }
}
