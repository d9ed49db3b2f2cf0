package server

/**
 * path is the server's path, added to the endpoint URL after the version.
 */
class ServerInfo(
    val path: String
)
