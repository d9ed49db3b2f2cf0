/*
 * Defines the byte-array parser contract and the value kinds it reports. Each kind carries a
 * quoted flag, and parse converts raw text: BOOL via Boolean.parseBoolean, NUMBER via
 * Long.parseLong, and any other kind returned unchanged. A number that Long.parseLong rejects,
 * such as "1.5", is logged and returned as the original string.
 */
package com.soltefen.mobile.json;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import org.json.JSONException;

public interface JsonParser {

    enum JsonValueType {
        ARRAY(false), OBJECT(false), STRING(true), NUMBER(true), BOOL(true), NULL(true);

        public static final Logger LOG = LogFactory.getLogger(JsonValueType.class);

        public boolean quoted;

        JsonValueType(boolean quoted) {
            this.quoted = quoted;
        }

        public static JsonValueType[] allValues() {
            return new JsonValueType[] {ARRAY, OBJECT, STRING, NUMBER, BOOL, NULL};
        }

        public boolean isQuoted() {
            return quoted;
        }

        public Object parse(String value) {
            try {
                switch (this) {
                    case BOOL:
                        return Boolean.parseBoolean(value);
                    case NUMBER:
                        return Long.parseLong(value);
                }
            } catch (Exception e) {
                LOG.log('e', "failed parser value=%s, type=%s", e, value, this);
            }
            return value;
        }
    }

    void parse(byte[] bytes, int start, JsonHandler handler) throws JSONException;
}
