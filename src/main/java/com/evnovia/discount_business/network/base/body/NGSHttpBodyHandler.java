/*
 * Base for request bodies: subclasses supply the bytes, the emptiness check and the stream
 * writing, while the defaults give no string form, no custom content type and a length taken from
 * the byte array.
 */
package com.evnovia.discount_business.network.base.body;

import java.io.OutputStream;
import java.util.Map;

public abstract class NGSHttpBodyHandler
{
    public abstract byte[] getContentAsBytes();


    public void setBodyParams(Map<String, String> bodyParams)
    {
    }


    public abstract boolean isEmpty();


    public long getContentLength()
    {
        return getContentAsBytes().length;
    }


    public String getContentToDisplayAsString()
    {
        return getContentAsString();
    }


    public String getContentAsString()
    {
        return null;
    }


    public String getCustomContentType()
    {
        return null;
    }


    public abstract void writeToStream(OutputStream outStream);
}
