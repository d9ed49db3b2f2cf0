/*
 * Sends either request kind from a coroutine and returns its Response.
 */
package net.rentarex

import response.Response

interface RequestSender {
    suspend fun send(request: EndpointRequest): Response
    suspend fun sendWithBody(request: BodyRequest): Response
}
