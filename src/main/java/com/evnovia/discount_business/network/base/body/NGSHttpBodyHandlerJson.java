/*
 * Collects key/value pairs in an org.json JSONObject and sends them as UTF-8 with the
 * application/json type. A pretty form, indented by two spaces, is produced for display.
 */
package com.evnovia.discount_business.network.base.body;

import android.util.Xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class NGSHttpBodyHandlerJson extends NGSHttpBodyHandler {
    private JSONObject jsonBody = new JSONObject();


    public void addBodyParam(String key, Object value) {
        try {
            // put replaces any value already under the key, and a null value removes the key. A
            // JSONException, such as for a null key or a non-finite number, is printed and the
            // pair is dropped.
            jsonBody.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public byte[] getContentAsBytes() {
        byte[] buffer = null;
        try {
            buffer = jsonBody.toString().getBytes(Xml.Encoding.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return buffer;
    }


    @Override
    public String getContentToDisplayAsString() {
        String retVal = "";
        try {
            retVal = jsonBody.toString(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }


    @Override
    public boolean isEmpty() {
        // Emptiness is judged by the number of keys, so a body holding any key, even one mapped to
        // an empty string, counts as non-empty.
        return jsonBody.length() == 0;
    }


    @Override
    public void writeToStream(OutputStream outStream) {
        try {
            outStream.write(jsonBody.toString().getBytes(Xml.Encoding.UTF_8.name()));
            outStream.flush();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public String getCustomContentType() {
        return "application/json";
    }
}
