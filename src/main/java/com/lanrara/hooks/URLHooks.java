package com.lanrara.hooks;

import com.lanrara.PlatformBridge;
import com.lanrara.SdkConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

import tracing.ClickTracer;

/**
 * Static replacements for URL connection methods; each falls back to the plain java.net call when
 * no PlatformBridge is set, its version is 3, or the host is allowed.
 */
public class URLHooks {

    public static URLConnection h_openConnection(java.net.URL instance) throws java.io.IOException {
        URLConnection ret;

        if(PlatformBridge.instance == null ||  PlatformBridge.instance.getVersion() == 3
                || SdkConfig.getInstance().isDomainAllowed(instance.getHost())) {
            ret = instance.openConnection();
            ClickTracer.trackUrlConnection(ret);
        }
        else
            ret = PlatformBridge.instance.openConnection(null, instance, null);

        return ret;
    }

    public static InputStream h_openStream(URL instance) throws IOException {


        InputStream ret = null;

        // A null host also takes the plain path here, unlike the openConnection overloads, which
        // pass the host straight to isDomainAllowed.
        if(PlatformBridge.instance == null ||  PlatformBridge.instance.getVersion() == 3 || instance.getHost() == null
                || SdkConfig.getInstance().isDomainAllowed(instance.getHost()))
            ret =  instance.openStream();
        else {

            // The bridge connection is wrapped by ClickTracer rather than returned as a
            // connection, so callers get its stream.
            URLConnection urlConnection = PlatformBridge.instance.openConnection(null, instance, null);
            ret = ClickTracer.getInputStream(urlConnection);
        }

        return ret;
    }

    public static URLConnection h_openConnection(URL instance, Proxy proxy) throws IOException {
        URLConnection ret;

        // Only this overload skips ClickTracer.track on the allowed path.
        if(PlatformBridge.instance == null ||  PlatformBridge.instance.getVersion() == 3 || SdkConfig.getInstance().isDomainAllowed(instance.getHost()))
            ret = instance.openConnection(proxy);
        else
            ret = PlatformBridge.instance.openConnection(null, instance, proxy);

        return ret;
    }
}
