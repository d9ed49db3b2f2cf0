package app.network

/**
 * Интерфейс для предоставления информации о типе сети и ее коннекте,
 * не более. В это не входит состояние ответных сообщений с бэка.
 */
interface NetworkStatus {

    /**
     * Reports only the local link type; it says nothing about whether the backend answers.
     */
    val networkType: NetworkType

    val isConnected: Boolean
}
