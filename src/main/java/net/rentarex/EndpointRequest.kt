/*
 * Bundles the endpoint, server, options and retry count for one request sent without a body.
 */
package net.rentarex

import endpoint.EndPointInfo
import server.ServerData
import options.RequestOptions

class EndpointRequest(
    val endPointInfo: EndPointInfo,
    val serverData: ServerData,
    val options: RequestOptions?,
    val retryCount: Int?
)
