/*
 * Builds a GET request for a config endpoint. The endpoint URL is parsed, then passed through
 * UrlBuilder, which adds in turn the endpoint info with the version and server path, the request
 * options and the retry count, before the final URL is set.
 */
package app.network2

import net.rentarex.EndpointRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class ConfigRequestFactory(private val version: String) {
    
    fun buildRequest(configRequest: EndpointRequest): Request {
        // OkHttp's toHttpUrl throws IllegalArgumentException if the URL is malformed.
        val endpoint = configRequest.endPointInfo.url.toHttpUrl()
        val urlBuilder = endpoint.newBuilder()

        // Apply endpoint information
        val endpointBuilder = UrlBuilder.applyEndpoint(
            urlBuilder,
            configRequest.endPointInfo,
            version,
            configRequest.serverData.serverInfo.path
        )

        // Apply request options
        val optionsBuilder = UrlBuilder.applyOptions(endpointBuilder, configRequest.options)
        
        // Apply retry count
        val retryBuilder = UrlBuilder.applyRetryCount(optionsBuilder, configRequest.retryCount)

        // Build the final URL
        val finalUrl = UrlBuilder.build(retryBuilder)

        return Request.Builder().apply {
            get()
            url(finalUrl)
        }.build()
    }
}
