/*
 * Builds a URL-encoded form body from a map of name/value pairs, encoding each value as UTF-8 and
 * joining the pairs with '&'. The bytes, the length and the stream output all come from that one
 * string, which is rebuilt on every call.
 */
package com.evnovia.discount_business.network.base.body;

import android.util.Xml;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class NGSHttpBodyHandlerForm extends NGSHttpBodyHandler {
    protected HashMap<String, String> bodyParams = new HashMap<String, String>();

    public NGSHttpBodyHandlerForm(HashMap<String, String> bodyParams) {
        // Keeps the caller's map itself, not a copy, so later changes made by the caller or
        // through addBodyParam show up in the body.
        this.bodyParams = bodyParams;
    }


    public void addBodyParam(String name, String value) {
        bodyParams.put(name, value);
    }


    public HashMap<String, String> getBodyParams() {
        return bodyParams;
    }


    @Override
    public byte[] getContentAsBytes() {
        String contentAsString = getContentAsString();
        byte[] buffer = null;
        try {
            buffer = contentAsString.getBytes(Xml.Encoding.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return buffer;
    }


    @Override
    public String getContentAsString() {
        StringBuilder builder = new StringBuilder();

        Set<String> keys = bodyParams.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Only values are URL-encoded and keys go in as they are; for example {q: "a b"} gives
            // "q=a+b". Pair order follows HashMap iteration, not insertion.
            String value = bodyParams.get(key);
            try {
                value = URLEncoder.encode(value, Xml.Encoding.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            String format = String.format("%s=%s", key, value);
            builder.append(format);
            // The '&' goes only between pairs, so the string never ends with a separator.
            if (iterator.hasNext()) {
                builder.append("&");
            }
        }

        return builder.toString();
    }


    @Override
    public long getContentLength() {
        return getContentAsBytes().length;
    }


    @Override
    public boolean isEmpty() {
        return bodyParams == null || bodyParams.size() == 0;
    }


    @Override
    public void writeToStream(OutputStream outStream) {
        try {
            outStream.write(getContentAsBytes());
            outStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
