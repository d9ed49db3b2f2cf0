package com.soltefen.mobile;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

/**
 * Reports an error the SDK caught on one of its threads, so it is logged instead of reaching the
 * app.
 */
public class ErrorReporter {
    private static final Logger LOG = LogFactory.getLogger(ErrorReporter.class);

    public void report(Throwable t) {
        LOG.log('e', "SDK error", t);
    }
}
