package endpoint

/**
 * Where a request goes: url is the full http or https address the request URL starts from.
 */
class EndPointInfo(
    val url: String
)
