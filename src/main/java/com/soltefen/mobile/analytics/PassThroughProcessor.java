/*
 * Event processor that accepts every event unchanged: process ignores both arguments and always
 * reports Processed.
 */
package com.soltefen.mobile.analytics;

import com.soltefen.mobile.events.ActivityListener.EventType;
import com.soltefen.mobile.events.EventInfo;

public class PassThroughProcessor extends EventProcessor {

    @Override
    public ProcessResult process(EventInfo eventInfo, EventType eventType) {
        return ProcessResult.Processed;
    }

}
