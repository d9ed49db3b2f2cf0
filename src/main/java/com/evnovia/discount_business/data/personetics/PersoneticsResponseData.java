package com.evnovia.discount_business.data.personetics;

import com.evnovia.discount_business.data.BaseResponseData;

/**
 * Base of the Personetics answers: besides the parsed fields it keeps the whole body as received,
 * which the insights widget is handed as it is.
 */
public class PersoneticsResponseData extends BaseResponseData {
    private transient String rawData;

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }
}
