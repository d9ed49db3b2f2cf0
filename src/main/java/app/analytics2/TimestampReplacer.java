/*
 * Replaces each placeholder send timestamp in a JSON batch string with the given numeric value,
 * using a regex replaceAll over the key-plus-marker pattern.
 */
package app.analytics2;

import util.RegexUtil;

public final class TimestampReplacer {
    private static final String SEND_TIMESTAMP_KEY = RegexUtil.escape("\"dt.send_timestamp\":");

    private TimestampReplacer() {
    }

    public static String replaceSendTimestamp(String batchJson, long sendTimestampValue) {
        String mark = SEND_TIMESTAMP_KEY + "%%SEND_NOW%%";
        String value = SEND_TIMESTAMP_KEY + sendTimestampValue;
        return batchJson.replaceAll(mark, value);
    }
}
