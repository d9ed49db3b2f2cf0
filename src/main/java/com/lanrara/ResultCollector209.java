package com.lanrara;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds every result to a shared list after tagging it with event index 209.
 */
public final class ResultCollector209 implements RequestParamFilter.ResultCallback {
    public final List allResults;
    public ResultCollector209(ArrayList results) {
        this.allResults = results;
    }
    @Override
    public final void onResult(EventRecord result) {
        result.eventIndex = 209;
        allResults.add(result);
    }
}
