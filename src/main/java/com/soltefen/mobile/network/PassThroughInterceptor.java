/*
 * Passes each request unchanged to the rest of the OkHttp chain and returns the resulting response
 * as is.
 */
package com.soltefen.mobile.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PassThroughInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        return chain.proceed(request);
    }
}
