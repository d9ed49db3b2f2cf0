package app.network2

import endpoint.EndPointInfo
import okhttp3.HttpUrl
import options.RequestOptions

/**
 * Steps that build a request URL; each takes the builder and returns it, so the steps chain in
 * the order ConfigRequestFactory calls them.
 */
object UrlBuilder {

    /**
     * Adds the version and then the server path as path segments after the endpoint URL's own
     * path. The endpoint URL itself is already the builder's start.
     */
    fun applyEndpoint(
        urlBuilder: HttpUrl.Builder,
        endPointInfo: EndPointInfo,
        version: String,
        serverPath: String
    ): HttpUrl.Builder = urlBuilder
        .addPathSegment(version)
        .addPathSegments(serverPath.trim('/'))

    /**
     * Without options the builder is returned unchanged; otherwise the compression type's text
     * form is added as the "compression" query parameter.
     */
    fun applyOptions(urlBuilder: HttpUrl.Builder, options: RequestOptions?): HttpUrl.Builder =
        if (options == null) urlBuilder
        else urlBuilder.addQueryParameter("compression", options.compressionType.description)

    /**
     * A null count leaves the URL as it is; otherwise it is sent as the "retry" query parameter.
     */
    fun applyRetryCount(urlBuilder: HttpUrl.Builder, retryCount: Int?): HttpUrl.Builder =
        if (retryCount == null) urlBuilder
        else urlBuilder.addQueryParameter("retry", retryCount.toString())

    fun build(urlBuilder: HttpUrl.Builder): HttpUrl = urlBuilder.build()
}
