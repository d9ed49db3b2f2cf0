package advance.dateFilter;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.evnovia.discount_business.DiscountApplication;

import app.analytics.AnalyticsEvent;
import app.attrs.GoogleAnalyticsTracker;

/**
 * Shared by the advance-search screen and its criteria cards: the analytics event and process name
 * the opening lobby passed in, sent with each search action.
 */
public class AnalyticsViewModel extends ViewModel {
    private String event;
    private String processName;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    /**
     * Sends the action with the given parameters under the lobby's event. A lobby that passed no
     * event name gets nothing sent.
     */
    public void sendEvent(Context context, String action, Bundle params) {
        if (event == null) {
            return;
        }
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(event, action, null);
        if (processName != null) {
            analyticsEvent.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.getValue(), processName);
        }
        analyticsEvent.addParameters(params);
        DiscountApplication.googleAnalyticsTracker.sendEvent(context, analyticsEvent);
    }
}
