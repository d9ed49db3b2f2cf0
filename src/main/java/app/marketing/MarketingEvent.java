/*
 * Holds a marketing event's name, type, optional step suffix and parameter bundle, and joins the
 * first three into one event string.
 */
package app.marketing;

import android.os.Bundle;

public class MarketingEvent {
    private String name;
    private String marketing_type;
    private Bundle parameters;
    /**
     * Starts empty so getMarketingEvent adds no step suffix until setMarketing_step is called.
     */
    private String marketing_step = "";

    public MarketingEvent(String name) {
        this.name = name;
    }

    public String getMarketingEvent() {
        // The type is appended directly after the name with no separator, and the step only when
        // it is set; for example, name "open", type "Home" and step 3 give "openHome_3".
        String event = name + marketing_type;
        if (marketing_step != null && !marketing_step.isEmpty()) {
            event += marketing_step;
        }
        return event;
    }

    public String getMarketing_step() {
        return marketing_step;
    }

    public String getMarketing_type() {
        return marketing_type;
    }

    public String getName() {
        return name;
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setMarketing_step(int marketing_step) {
        // Stores the step with a leading underscore, so step 2 becomes "_2" and can be appended as
        // is.
        this.marketing_step = "_" + marketing_step;
    }

    public void setMarketing_type(String marketing_type) {
        this.marketing_type = marketing_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public MarketingEvent(String name,String marketing_type) {
        this.name = name;
        this.marketing_type = marketing_type;
    }

    public MarketingEvent(Bundle bundle,String name) {
        this.parameters = bundle;
        this.name = name;
    }
}
