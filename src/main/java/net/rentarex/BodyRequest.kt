/*
 * Bundles the endpoint, server, body text, cache flag, options and retry count for one request
 * sent with a body.
 */
package net.rentarex

import endpoint.EndPointInfo
import server.ServerData
import options.RequestOptions

class BodyRequest(
    val endPointInfo: EndPointInfo,
    val body: String,
    val isCacheable: Boolean,
    val serverData: ServerData,
    val options: RequestOptions?,
    val retryCount: Int?
)
