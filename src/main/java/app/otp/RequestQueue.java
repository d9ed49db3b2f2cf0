/*
 * Collects network requests and later sends them all, in insertion order, through the
 * application's network manager, then empties the queue.
 */
package app.otp;

import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.util.ArrayList;

public class RequestQueue {

    private ArrayList<DiscountGsonRequest> requests = new ArrayList<>();

    public void clear() {
        requests.clear();
    }

    public ArrayList<DiscountGsonRequest> getRequests() {
        // Returns the internal list itself, so changes made through it affect what sendAll sends.
        return requests;
    }

    public void sendAll() {
        if (!requests.isEmpty()) {
            for (DiscountGsonRequest r : requests) {
                DiscountApplication.networkManager.sendAsync(r);
            }
            // Emptied after sending, so a second sendAll does not resend the same requests.
            requests.clear();
        }
    }

    public void enqueue(DiscountGsonRequest request) {
        requests.add(request);
    }

}
