package com.evnovia.discount_business.network.requests.personetics;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.personetics.PersoneticsResponseData;
import com.evnovia.discount_business.network.requests.DiscountGsonRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The {@link DiscountGsonRawRequest} intercepts the raw response of a Personetics Web Api request, then it reads
 * the full response into a string to be stored inside the received response after parsing it into a response
 * object.
 */

public class DiscountGsonRawRequest<ResponseClass extends PersoneticsResponseData> extends DiscountGsonRequest<ResponseClass> {

    /**
     * Holds the full body text from setResponseStream, so it is filled before parsing and success
     * callbacks run.
     */
    String rawResponse;

    /**
     * Instantiates a new Discount gson request.
     *
     * @param klass the klass
     */
    public DiscountGsonRawRequest(Class klass) {
        super("", klass);
    }

    /**
     * Stores the raw String response inside the parsed response.
     */
    @Override
    protected void onStatusSuccess() {
        responseHandler.getResponse().setRawData(rawResponse);
    }

    /**
     * Reads the response object from given stream into a string.
     *
     * @param inputStream the input stream
     * @return the string parsed from stream
     * @throws IOException the io exception if stream already closed
     */
    public String parseStreamToString(InputStream inputStream) throws IOException {
        String encoding = getEncoding();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, encoding));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        inputStream.close();
        return sb.toString();
    }

    /**
     * Parses String from stream then passes a stream of the parsed String on to the parser.
     *
     * @param inputStream the input stream
     * @throws IOException the io exception if stream already closed
     */
    @Override
    public void setResponseStream(InputStream inputStream) throws IOException {
        rawResponse = parseStreamToString(inputStream);
        super.setResponseStream(new ByteArrayInputStream(rawResponse.getBytes(getEncoding())));
    }

    /**
     * The method is called as a callback for a failed request.
     * @param errors Upon failure this parameter contains server or network error responses collected by the parser.
     */
    @Override
    protected void onStatusFailed(BaseResponseData.DiscountResponseError errors) {}

}
