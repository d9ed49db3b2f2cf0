package response

/**
 * Result of one exchange: the HTTP status code and the response body as text.
 */
class Response(
    val code: Int,
    val body: String
)
