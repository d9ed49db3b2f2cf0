package options

import app.network2.CompressionType

/**
 * Per-request choices; compressionType is the compression asked of the server for the response.
 */
class RequestOptions(
    val compressionType: CompressionType
)
