/*
 * Returns the whole reply as text, and also stores it in responseString so getResponseAsString
 * gives back the same string.
 */
package com.evnovia.discount_business.network.base.respone;

import java.io.IOException;
import java.io.InputStream;

public class NGSHttpResponseString extends NGSHttpResponse<String> {
    @Override
    public String getResponseAsString() {
        return responseString;
    }

    @Override
    public String parseStream(InputStream is) throws IOException {
        responseString = parseStreamToString(is);
        return responseString;
    }
}
