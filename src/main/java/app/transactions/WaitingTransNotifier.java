/*
 * Fetches the current account's waiting transactions asynchronously and stores the result in the
 * shared cache manager, or null on failure. It then broadcasts a "newWaitingTransEvent" intent so
 * receivers can reread the cache. refresh starts the request, and the inner listener handles both
 * outcomes; each path ends in the same broadcast.
 */
package app.transactions;

import android.content.Context;
import android.content.Intent;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.actionsStatus.GetMyWaitingTransData;
import com.evnovia.discount_business.network.requests.actionsStatus.GetMyWaitingTransRequests;

public class WaitingTransNotifier {

    private Context context;

    public WaitingTransNotifier(Context context) {
        this.context = context;
    }

    public void refresh() {
        requestWaitingTrans();
    }

    private void requestWaitingTrans() {
        GetMyWaitingTransRequests request = new GetMyWaitingTransRequests(new WaitingTransListener());
        // The request uses whichever account the cache manager reports as current when it is sent.
        request.setParams(DiscountApplication.cacheManager.getCurrentAccountId());
        DiscountApplication.networkManager.sendAsync(request);
    }

    private class WaitingTransListener implements GetMyWaitingTransRequests.GetMyWaitingTransRequestsListener {

        @Override
        public void onGetMyWaitingTransRequestsFailed(BaseResponseData.DiscountResponseError error) {
            // Failure replaces any earlier list with null rather than leaving it in place, and
            // receivers are still notified so they read the cleared value.
            DiscountApplication.cacheManager.setWaitingTransactions(null);
            sendWaitingTransBroadcast();
        }

        @Override
        public void onGetMyWaitingTransRequestsReceived(GetMyWaitingTransData data) {
            DiscountApplication.cacheManager.setWaitingTransactions(data);
            sendWaitingTransBroadcast();
        }
    }

    private void sendWaitingTransBroadcast() {
        Intent i = new Intent();
        i.setAction("newWaitingTransEvent");
        // Setting the package limits delivery to receivers in this app.
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

}
