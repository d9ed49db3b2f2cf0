package app.network

/**
 * Тип сети. Все типы такого плана:
 * сеть для WiFi, 3G, 4G, а также Ethernet для Android
 */
enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
    /**
     * Used when there is no active network or no way to query one.
     */
    NONE
}
