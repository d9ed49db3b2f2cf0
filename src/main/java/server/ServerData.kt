package server

/**
 * Server data a request is sent with; serverInfo carries the server's own path.
 */
class ServerData(
    val serverInfo: ServerInfo
)
