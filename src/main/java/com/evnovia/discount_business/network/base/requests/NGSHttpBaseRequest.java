/*
 * Holds the state of one HTTP request and its result: the URL with query parameters, the headers,
 * an optional body handler, the priority and the retry and redirect counters, plus the response
 * and error handlers that parse the returned streams. Subclasses choose the handler types and the
 * hooks, and the body leaves through writeToStream. Response headers should be added before
 * setResponseStream or setErrorStream, because the encoding is read from Content-Type when each
 * handler is first made. compareTo orders requests by priority, then by id.
 */
package com.evnovia.discount_business.network.base.requests;

import android.util.Xml;

import com.evnovia.discount_business.network.base.body.NGSHttpBodyHandler;
import com.evnovia.discount_business.network.base.respone.NGSHttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class NGSHttpBaseRequest<ResponseType, ErrorType> implements Comparable<NGSHttpBaseRequest<ResponseType, ErrorType>>
{
    /**
     * Declared from lowest to highest priority; compareTo relies on this ordinal order.
     */
    public static enum Priority
    {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    public interface NGSSessionExpiredListener
    {
        public void onSessionExpired();
    }


    /**
     * Created lazily from the abstract factories by setResponseStream, setErrorStream or
     * setResponseFromCache, then reused on later calls.
     */
    protected NGSHttpResponse<ResponseType> responseHandler = null;
    protected NGSHttpResponse<ErrorType> errorHandler = null;
    protected abstract NGSHttpResponse<ResponseType> getResponseHandler();
    protected abstract NGSHttpResponse<ErrorType> getErrorHandler();
    protected abstract void parseResponse(ResponseType response);
    protected abstract void parseError(ErrorType error);


    private Priority priority = Priority.NORMAL;
    private NGSSessionExpiredListener sessionExpiredListener;
    /**
     * Both constructors set this to 60 * 1000.
     */
    protected int timeout = 0;
    protected int responseCode = 0;
    protected Exception exception = null;
    protected boolean logcatEnabled = true;
    protected HashMap<String, List<String>> responseHeaders = new HashMap<String, List<String>>();


    private int requestId = 0;
    private int retryCount = 0;
    private int redirectionCount = 0;
    private String Url = null;
    protected HashMap<String, String> requestHeaders = new HashMap<String, String>();
    private HashMap<String, String> queryStringParams = new HashMap<String, String>();
    private NGSHttpBodyHandler bodyHandler = null;


    public NGSHttpBaseRequest()
    {
        this.timeout = 60 * 1000;
    }


    public NGSHttpBaseRequest(String url)
    {
        timeout = 60 * 1000;
        Url = url;
        // Also calls setUrl, so a subclass override of setUrl runs during construction.
        setUrl(url);
    }


    public boolean shouldCache()
    {
        return true;
    }


    public boolean isOfflineRequest()
    {
        return false;
    }


    public boolean shouldOverrideUrl()
    {
        return false;
    }


    public void onRequestFailed()
    {
    }


    public void onRequestSuccess()
    {

    }


    /**
     * Uses the simple class name, so two subclasses with the same simple name in different
     * packages get the same file name.
     */
    public String getOffLineRequestFileName()
    {
        return this.getClass().getSimpleName();
    }


    public String getMethod()
    {
        return "GET";
    }


    /**
     * Takes everything after "charset=" in the first Content-Type value and defaults to utf-8; for
     * example "text/html; charset=ISO-8859-1" gives "ISO-8859-1". The HashMap lookup is
     * case-sensitive, so a header stored as content-type is not found.
     */
    private String extractEncoding()
    {
        Map<String, List<String>> responseHeaders = getResponseHeaders();
        List<String> list = responseHeaders.get("Content-Type");

        String encoding = "utf-8";

        if (list != null && list.size() > 0)
        {
            String headerValue = list.get(0);
            if (headerValue != null)
            {
                String search = "charset=";
                int indexOf = headerValue.indexOf(search);
                if (indexOf != -1)
                {
                    String substring = headerValue.substring(indexOf + search.length());
                    encoding = substring;
                }
            }
        }

        return encoding;
    }


    protected String getEncoding()
    {
        return extractEncoding();
    }


    public void setRequestId(int requestId)
    {
        this.requestId = requestId;
    }


    public int getRequestId()
    {
        return requestId;
    }


    public int getRetryCount()
    {
        return retryCount;
    }


    public void addRetryCount()
    {
        retryCount++;
    }


    public Map<String, List<String>> getResponseHeaders()
    {
        return responseHeaders;
    }


    public String getErrorMessage()
    {
        String message = null;

        if (errorHandler != null)
        {
            message = errorHandler.getResponseAsString();
        }
        return message;
    }


    public void addQueryStringParam(String name, String value)
    {
        queryStringParams.put(name, value);
    }


    public HashMap<String, String> getRequestHeaders()
    {
        return requestHeaders;
    }


    public void setBodyHandler(NGSHttpBodyHandler bodyHandler)
    {
        this.bodyHandler = bodyHandler;
    }


    public HashMap<String, String> getQueryStringParams()
    {
        return queryStringParams;
    }


    /**
     * Returns zero when hasBody is false, so a null or empty handler is never asked for its
     * length.
     */
    public long getContentLength()
    {
        long contentLength = 0;
        if (hasBody())
        {
            contentLength = bodyHandler.getContentLength();
        }

        return contentLength;
    }


    public boolean hasBody()
    {
        if (bodyHandler != null && !bodyHandler.isEmpty())
            return true;
        return false;
    }


    public String getCustomContentType()
    {
        String contentType = null;
        if (this.bodyHandler != null)
            contentType = bodyHandler.getCustomContentType();
        return contentType;
    }


    public void writeToStream(OutputStream outStream)
    {
        if (hasBody())
        {
            bodyHandler.writeToStream(outStream);
        }
    }


    public NGSHttpBodyHandler getBodyHandler()
    {
        return bodyHandler;
    }


    public void addRequestHeader(String name, String value)
    {
        requestHeaders.put(name, value);
    }


    /**
     * Defaults to the class name, so all requests of one subclass share a key unless this is
     * overridden.
     */
    public String getCacheKey()
    {
        return this.getClass().getName();
    }


    public NGSSessionExpiredListener getSessionExpiredListener()
    {
        return sessionExpiredListener;
    }


    public Exception getException()
    {
        return exception;
    }


    public int getRedirectionCount()
    {
        return redirectionCount;
    }


    public void onRequestRedirect(String location)
    {
        redirectionCount++;
    }


    public boolean shouldPerformRedirect(String location)
    {
        return true;
    }


    public void setException(Exception exception)
    {
        this.exception = exception;
    }


    public void setLogcatEnabled(boolean enabled)
    {
        this.logcatEnabled = enabled;
    }


    public String getPrettyResponseString()
    {
        String pretty = "";
        if (responseHandler != null)
        {
            pretty = responseHandler.getResponseAsString();
        }

        return pretty;
    }


    public void setSessionExpiredListener(NGSSessionExpiredListener sessionExpiredListener)
    {
        this.sessionExpiredListener = sessionExpiredListener;
    }


    /**
     * Values under the same name build up in order; extractEncoding reads the first one.
     */
    public void addResponseHeader(String name, String value)
    {
        List<String> list = responseHeaders.get(name);
        if (list == null)
        {
            list = new ArrayList<String>();
        }
        list.add(value);
        responseHeaders.put(name, list);
    }


    public String getUrl(boolean addQueryString)
    {
        String temp = getUrl();

        boolean hasQueryParams = queryStringParams != null && queryStringParams.size() > 0;

        if (addQueryString && hasQueryParams)
        {
            StringBuilder builder = new StringBuilder();

            Set<String> keys = queryStringParams.keySet();
            for (String key : keys)
            {
                String value = queryStringParams.get(key);
                try
                {
                    value = URLEncoder.encode(value, Xml.Encoding.UTF_8.name());
                } catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                String valuePair = String.format("%s=%s&", key, value);
                builder.append(valuePair);
            }
            // Drops the trailing '&' left by the loop; at least one pair exists here, so the
            // builder is not empty.
            builder.replace(builder.length() - 1, builder.length(), "");

            // Adds "?", or "&" when the URL already has a query string.
            String separator = temp != null && temp.contains("?") ? (temp.endsWith("?") || temp.endsWith("&") ? "" : "&") : "?";
            temp = String.format("%s%s%s", temp, separator, builder.toString());
        }

        return temp;

    }


    public URL getURL(boolean addQueryString) throws MalformedURLException
    {
        String url = getUrl(addQueryString);
        return new URL(url);
    }


    public void setUrl(String url)
    {
        this.Url = url;
    }


    public String getUrl()
    {
        return Url;
    }


    public ResponseType getResponse()
    {
        ResponseType result = null;
        if (responseHandler != null)
            result = responseHandler.getResponse();
        return result;
    }


    public int getTimeout()
    {
        return timeout;
    }


    public int getResponseCode()
    {
        return responseCode;
    }


    public Priority getPriority()
    {
        return priority;
    }


    public void setPriority(Priority priority)
    {
        this.priority = priority;
    }


    public void setResponseCode(int code)
    {
        this.responseCode = code;
    }


    /**
     * Stores a ready response without parsing it and without calling parseResponse, so subclass
     * fields filled in parseResponse stay unset for cached results.
     */
    public void setResponseFromCache(ResponseType response)
    {
        if (this.responseHandler == null)
            this.responseHandler = getResponseHandler();

        if (this.responseHandler != null)
            this.responseHandler.setResponse(response);
    }


    /**
     * The handler is made once and given the encoding found in the response headers at that
     * moment; a later call reuses it with that first encoding. After parsing, the error is stored
     * and passed to parseError, and any exception is printed and rethrown.
     */
    public void setErrorStream(InputStream stream) throws IOException
    {
        try
        {
            if (this.errorHandler == null)
            {
                this.errorHandler = getErrorHandler();

                String encoding = getEncoding();
                this.errorHandler.setEncoding(encoding);
            }

            if (errorHandler != null)
            {
                ErrorType error = this.errorHandler.parseStream(stream);
                this.errorHandler.setResponse(error);
                parseError(error);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // Java's precise rethrow lets the caught Exception pass the throws IOException clause,
            // since the try body can throw only IOException or unchecked exceptions.
            throw e;
        }

    }


    /**
     * Follows the same flow as setErrorStream. The handler also takes the logcat flag, but only
     * when it is first made, so a later setLogcatEnabled does not reach it.
     */
    public void setResponseStream(InputStream stream) throws IOException
    {
        try
        {
            if (this.responseHandler == null)
            {
                this.responseHandler = getResponseHandler();

                String encoding = getEncoding();
                this.responseHandler.setEncoding(encoding);

                responseHandler.setLogcatEnabled(logcatEnabled);
            }

            if (this.responseHandler != null)
            {
                ResponseType response = this.responseHandler.parseStream(stream);
                this.responseHandler.setResponse(response);
                parseResponse(response);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Shows the class name, the method and the full URL, and adds the body on its own lines only
     * when the handler's display string is non-null and non-empty.
     */
    @Override
    public String toString()
    {
        final boolean addQueryString = true;

        String name = this.getClass().getName();
        String method = getMethod();
        String url = getUrl(addQueryString);

        boolean hasBody = hasBody();

        String bodyString = null;

        if (hasBody)
        {
            bodyString = bodyHandler.getContentToDisplayAsString();
            hasBody = bodyString != null && bodyString.length() > 0;
        }

        StringBuilder sb = new StringBuilder();

        String format = String.format("[%s] [%s] %s ", name, method, url);
        sb.append(format);

        if (hasBody)
        {
            format = String.format("\nWith Body: \n[%s]", bodyString);
            sb.append(format);

        }
        return sb.toString();
    }


    /**
     * Higher priority sorts first: with HIGH on the left and LOW on the right, the result is
     * LOW.ordinal() - HIGH.ordinal() = 0 - 2 = -2. Equal priorities sort by ascending request id.
     */
    @Override
    public int compareTo(NGSHttpBaseRequest<ResponseType, ErrorType> rhs)
    {
        Priority lPriority = getPriority();
        Priority rPriority = rhs.getPriority();

        return lPriority == rPriority ? requestId - rhs.requestId : rPriority.ordinal() - lPriority.ordinal();
    }
}
