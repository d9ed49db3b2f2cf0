/*
 * Carries one response value together with an optional error. When it is built from a
 * BaseResponseData value, the error is copied from that value, so an observer sees a
 * server-reported error without asking the data for it.
 */
package app.livedata;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;

public class ResponseHolder<T> {
    private T data;
    private DiscountResponseError error;

    public ResponseHolder(){
        data = null;
        error = null;
    }

    public T getData() {
        return data;
    }

    public DiscountResponseError getError() {
        return error;
    }


    public void setData(T data) {
        this.data = data;
    }

    public void setError(DiscountResponseError error) {
        this.error = error;
    }

    public ResponseHolder(DiscountResponseError error) {
        this.error = error;
    }

    public ResponseHolder(T data) {
        this.data = data;
        // Any other data type leaves error null, so ResponseObserver reports the holder as a
        // success.
        if (data instanceof BaseResponseData)
            this.error = ((BaseResponseData) data).getError();
    }

}
