package com.lanrara;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds every result to a shared list after tagging it with event index 204.
 */
public final class SubmittedRequestCollector implements RequestParamFilter.ResultCallback {
    public final List allResults;
    public SubmittedRequestCollector(ArrayList results) {
        this.allResults = results;
    }
    @Override
    public final void onResult(EventRecord result) {
        result.eventIndex = 204;
        allResults.add(result);
    }
}
