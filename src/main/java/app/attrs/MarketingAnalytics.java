/*
 * Sends marketing events to Firebase Analytics and the Facebook app-events logger. The constructor
 * records the display size and a bank profile string, and init then chooses which backends are on
 * and creates their loggers. trackEvent must come after init, because before it both flags are
 * false and events are silently dropped. Each enabled backend gets the event's marketing name, and
 * Facebook also gets a mapped standard event for some codes.
 */
package app.attrs;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ideomobile.DiscountBusiness.R;

import app.marketing.MarketingEvent;

public class MarketingAnalytics
{
    private Context context;
    private boolean firebaseEnabled = false;
    private boolean facebookEnabled = false;
    private FirebaseAnalytics firebaseAnalytics;
    private com.facebook.appevents.AppEventsLogger facebookEvents;
    private String bankProfile;
    private String screenSize;

    public MarketingAnalytics(Context context)
    {
        this.context = context;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Formats the size as width, a capital X, then height, so a 1080 by 1920 display gives
        // 1080X1920.
        this.screenSize = size.x + "X" + size.y;
        this.bankProfile = context.getString(R.string.netinsight_bank_profile);
    }

    /**
     * The flags decide which loggers get created, and trackEvent only touches a logger whose flag
     * is set, so a disabled backend's null logger is never dereferenced.
     */
    public void init(Context context, boolean Firebase, boolean Facebook)
    {
        firebaseEnabled = Firebase;
        facebookEnabled = Facebook;
        if (Firebase)
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (facebookEnabled) {
            com.facebook.FacebookSdk.setAutoInitEnabled(true);
            com.facebook.FacebookSdk.fullyInitialize();
            facebookEvents = com.facebook.appevents.AppEventsLogger.newLogger(context);

        }
    }

    public void trackEvent(MarketingEvent eventDetails)
    {
        if (eventDetails != null) {
            if (firebaseEnabled) {
                // Each backend is wrapped separately, so a Firebase failure is logged and does not
                // stop the Facebook logging below.
                try {
                    firebaseAnalytics.logEvent(eventDetails.getMarketingEvent(), eventDetails.getParameters());
                    Log.d("AnalyticManager", "Google event: " + eventDetails.getMarketingEvent());
                } catch (Exception e) {
                    Log.e("AnalyticManger", "MarketingAnalitics Google event failed to sent: ", e);
                }
            }

            if (facebookEnabled) {
                try {
                    facebookEvents.logEvent(eventDetails.getMarketingEvent());
                    Log.d("AnalyticManager", "Facebook event: " + eventDetails.getMarketingEvent());
                } catch (Exception e) {
                    Log.e("AnalyticManger", "MarketingAnalitics Facebook event failed to sent: ", e);
                }
                // Runs after and outside the try, so exceptions from the mapped Facebook events
                // are not caught here.
                trackFacebookEvent(eventDetails);
            }
        }
    }

    private void trackFacebookEvent(MarketingEvent eventDetails)
    {
        Bundle params = new Bundle();
        // Maps internal codes to Facebook standard events only when the marketing type matches:
        // EV_051, EV_052, EV_055 and EV_061 need _F, and EV_100 needs _S; any other code logs
        // nothing extra.
        switch (eventDetails.getName())
        {
            case "EV_052":
            case "EV_051":
                if (eventDetails.getMarketing_type().equals("_F"))
                {
                    facebookEvents.logEvent("fb_mobile_achievement_unlocked");
                }
                break;
            case "EV_055":
                if (eventDetails.getMarketing_type().equals("_F"))
                {
                    facebookEvents.logEvent("fb_mobile_add_to_wishlist", params);
                }
                break;
            case "EV_100":
                if (eventDetails.getMarketing_type().equals("_S"))
                {
                    params.putString("fb_content_id", eventDetails.getMarketingEvent());
                    // Logs a value of 1.0, with the marketing event name as the content id.
                    facebookEvents.logEvent("fb_mobile_spent_credits", 1.0, params);
                }
                break;
            case "EV_061":
                if (eventDetails.getMarketing_type().equals("_F"))
                {
                    facebookEvents.logEvent("fb_mobile_add_to_cart", params);
                }
                break;
            default:
        }
    }
}
