/*
 * Turns each ResponseHolder delivered by a LiveData-style Observer into one of two callbacks. A
 * holder with a non-null error goes to onFail along with any data it carries; otherwise onSuccess
 * receives the data, which may itself be null.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import com.evnovia.discount_business.data.BaseResponseData.DiscountResponseError;

public class ResponseObserver<T>  implements Observer<ResponseHolder<T>> {

    private ResultListener<T> changeListener;

    public ResponseObserver(ResultListener<T> changeListener){
        this.changeListener = changeListener;
    }

    @Override
    public void onChanged(ResponseHolder<T> responseHolder) {
       // A null holder is ignored, so neither callback fires for it.
       if (responseHolder != null) {
            if (responseHolder.getError() != null) {
                changeListener.onFail(responseHolder.getError(), responseHolder.getData());
            } else {
                changeListener.onSuccess(responseHolder.getData());
            }
        }
    }

    public interface ResultListener<T> {
        void onSuccess(T result);
        void onFail(DiscountResponseError error, T data);
    }
}
