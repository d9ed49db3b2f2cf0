/*
 * Serializes a wrapped object to JSON with Gson, with HTML escaping turned off, and labels the
 * body application/json. The JSON is rebuilt with a fresh Gson on every call.
 */
package com.evnovia.discount_business.network.base.body;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.OutputStream;

public class NGSHttpBodyHandlerGson extends NGSHttpBodyHandler
{
    private Object bodyObject = null;


    public NGSHttpBodyHandlerGson(Object bodyObject)
    {
        this.bodyObject = bodyObject;
    }


    @Override
    public byte[] getContentAsBytes()
    {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.disableHtmlEscaping().create();

        String json = gson.toJson(bodyObject);
        // getBytes() with no argument uses the platform default charset, unlike the explicit UTF-8
        // used by the form and JSONObject bodies.
        return json.getBytes();
    }


    @Override
    public String getContentToDisplayAsString()
    {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // The display form adds NGSHttpAnnotationExclusionStrategy, so logged text can leave out
        // fields that this strategy excludes, while the bytes actually sent use no such strategy.
        Gson gson = gsonBuilder.disableHtmlEscaping().setExclusionStrategies(new NGSHttpAnnotationExclusionStrategy()).create();

        return gson.toJson(bodyObject);
    }


    @Override
    public boolean isEmpty()
    {
        return bodyObject == null;
    }


    @Override
    public void writeToStream(OutputStream outStream)
    {

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.disableHtmlEscaping().create();
        String json = gson.toJson(bodyObject);
        try {
            outStream.write(json.getBytes());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public String getCustomContentType()
    {
        return "application/json";
    }
}
