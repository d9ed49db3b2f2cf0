package com.lanrara;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds every result to a shared list after tagging it with event index 206.
 */
public final class ResultCollector206 implements RequestParamFilter.ResultCallback {
    public final List allResults;
    public ResultCollector206(ArrayList results) {
        this.allResults = results;
    }
    @Override
    public final void onResult(EventRecord result) {
        result.eventIndex = 206;
        allResults.add(result);
    }
}
