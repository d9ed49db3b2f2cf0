package com.lanrara.hooks;

import android.webkit.WebView;

import com.lanrara.DirtyValue;
import com.lanrara.EventRecord;
import com.lanrara.LogUploader;
import com.lanrara.PlatformBridge;
import com.lanrara.PolicyLoader;
import com.lanrara.RequestParamFilter;
import com.lanrara.PlainResultCollector;
import com.lanrara.SdkConfig;

import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

public class WebViewHooks {

    /**
     * Rewrites the query, headers and post body of a URL whose domain is not allowed, then loads
     * the result or a block page; a null URL is passed through unchanged.
     */
    public static void loadUrlWithPolicy(WebView instance, String url, Map<String, String> headers, byte[] postData) {

        if(url == null) {
            if(headers != null) {
                instance.loadUrl((String) null, headers);
            } else {

                // Headers win over post data: with both given, the page is loaded with headers and
                // the body is dropped.
                if (postData != null) {

                    instance.postUrl((String) null, postData);
                } else {

                    instance.loadUrl((String) null);
                }
            }

            return;
        }

        DirtyValue<Map<String, String>> headersDirty = null;
        DirtyValue<String> postDataDirty = null;

        if(headers != null)
            headersDirty = new DirtyValue<>(headers);

        String data = null;
        // new String(null) throws, so a null postData leaves data null and no body is tracked.
        try{
            data = new String(postData);
        }catch (Throwable ex) { }

        if(postData != null && data != null) {
            postDataDirty = new DirtyValue<>(data);
        }

        ArrayList<EventRecord> records = new ArrayList<>();

        boolean isBlocked = false;

        URL link = null;
        try{
            // A URL that does not parse skips every policy step and is loaded as given.
            link = new URL(url);
        } catch (Exception e) {}



        if(link != null) {
            // An empty host, as in some non-network schemes, is checked under the fixed name
            // "empty_host".
            String domain = link.getHost().length() > 0 ? link.getHost() : "empty_host";
            if(!SdkConfig.getInstance().isDomainAllowed(domain)) {
                RequestParamFilter.RequestContext requestContext = new RequestParamFilter.RequestContext(3, domain, link.getPath(), new PlainResultCollector(records));
                String query = link.getQuery();
                if (query != null) {
                    // A state other than 1 means the query was changed, so the URL is rebuilt from
                    // protocol, host, optional port, path and the encoded query; user info and
                    // fragment are not carried over.
                    RequestParamFilter.EncodedResult encodedResult = requestContext.build(null, query, null);
                    if (encodedResult.state != 1) {
                        StringBuilder fix = new StringBuilder(link.getProtocol());

                        fix
                                .append("://")
                                .append(link.getHost());

                        int port = link.getPort();
                        // getPort returns -1 when the URL has no explicit port, so nothing is
                        // appended then.
                        if(port != -1)
                            fix.append(':').append(port);

                        fix
                                .append(link.getPath())
                                .append('?')
                                .append(requestContext.toString());

                        String fixedUrl = fix.toString();
                        if(!fixedUrl.equals(url))
                            url = fixedUrl;
                    }
                }

                if (headers != null) {
                    // Entries are rewritten in place in the caller's map, since headersDirty holds
                    // that same map.
                    for (Map.Entry<String, String> entry : headersDirty.value.entrySet()) {

                        RequestParamFilter.EncodedResult encodedResult = requestContext.build(entry.getKey(), entry.getValue(), null);
                        if (encodedResult.state != 1) {
                            entry.setValue(encodedResult.output);
                            headersDirty.changed = true;
                        }
                    }
                }
                if (postDataDirty != null) {
                    RequestParamFilter.EncodedResult encodedResult = requestContext.build(null, postDataDirty.value, null);
                    if (encodedResult.state != 1) {
                        postDataDirty.setValue(encodedResult.output);
                    }
                }

                // Records gathered by every build call above are queued together, once per
                // blocked-domain load.
                LogUploader.getInstance().enqueueRecords(records);
                RequestParamFilter.CheckVerdict state = requestContext.state;

                // Status 2 marks the request as blocked.
                isBlocked = state.status == 2;
                if (isBlocked) {
                    // A configured blocking URL replaces the blocked one instead of the built-in page
                    String blockingUrl = PolicyLoader.savedValue;
                    if (blockingUrl != null) {
                        if (!blockingUrl.equals(url))
                            url = blockingUrl;
                        // The body is cleared so the blocking URL is loaded with a plain GET.
                        if (postDataDirty != null)
                            postDataDirty.setValue(null);
                        isBlocked = false;
                    }
                }
            }
        }


        // The built-in page is shown only when blocked and no blocking URL is configured.
        if(isBlocked)
            instance.loadData(  "<html>" +
                                    "<head>" +
                                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                                    "</head>" +

                                    "<body>" +
                                        "<h2 style=\"font-size: 50px;display: block;margin: 32px;\">Url is blocked by policy</h2>" +

                                        "<img src=\"https://cdn.example/404.png\" style=\"display: block;width: 100%;margin: 100px auto;\">" +
                                    "</body>" +
                                "</html>", "text/html", "UTF-8");
        else {
            if(headersDirty != null) {
                instance.loadUrl(url, headersDirty.value);
            } else {

                if (postDataDirty != null && postDataDirty.value != null) {

                    // getBytes uses the platform default charset, which may differ from how the
                    // body was decoded above.
                    instance.postUrl(url, postDataDirty.value.getBytes());
                } else {

                    instance.loadUrl(url);
                }
            }
        }
    }

    public static void h_loadUrl(WebView instance, String url) {
        if(PlatformBridge.instance == null || PlatformBridge.instance.getVersion() == 3)
            instance.loadUrl(url);
        else
            loadUrlWithPolicy(instance, url, null, null);
    }

    public static void h_loadUrl(WebView instance, String url, Map<String, String> headers) {
        if(PlatformBridge.instance == null || PlatformBridge.instance.getVersion() == 3)
            instance.loadUrl(url, headers);
        else
            loadUrlWithPolicy(instance, url, headers, null);

    }

    public static void h_postUrl(WebView instance, String url, byte[] postData) {

        if(PlatformBridge.instance == null || PlatformBridge.instance.getVersion() == 3)
            instance.postUrl(url, postData);
        else
            loadUrlWithPolicy(instance, url, null, postData);
    }
}
