package app.network

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Объект [ConnectivityManager] для реализации интерфейса [NetworkStatus].
 */
class ConnectivityNetworkStatus(context: Context) : NetworkStatus {

    private val connectivityManager: ConnectivityManager? =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    // Для API 23 и выше тип определяется по NetworkCapabilities, для более старых версий - по NetworkInfo
    override val networkType: NetworkType get() {
        // Without a connectivity service the device is treated as having no network.
        val checkPoint = connectivityManager ?: return NetworkType.NONE
        // API 23 is where activeNetwork and getNetworkCapabilities became available; older devices
        // use NetworkInfo.
        return if (BuildInfo.sdkVersion >= 23) {
            networkTypeFromCapabilities(checkPoint)
        } else
            networkTypeFromInfo(checkPoint)
    }

    /**
     * Подключение есть, если тип сети отличается от "NONE".
     */
    override val isConnected: Boolean get() = networkType != NetworkType.NONE

    /**
     * Берется активное подключение к сети андроида, информация о котором находится в [manager].
     * Если подключение есть, то берутся его [NetworkCapabilities], которые
     * получаются при помощи метода [ConnectivityManager.getNetworkCapabilities].
     * В свою очередь, если и они есть, то для получения типа сети задаются условия для
     * транспорта из [NetworkCapabilities], а именно делается проверка для
     * [NetworkCapabilities.TRANSPORT_WIFI], [NetworkCapabilities.TRANSPORT_CELLULAR],
     * [NetworkCapabilities.TRANSPORT_ETHERNET]. Если ничего не подошло, то возвращается "OTHER",
     * если же нет активного подключения или его возможностей, то возвращается "NONE".
     * Если будет добавлен новый транспорт, то добавьте его для проверки в method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun networkTypeFromCapabilities(manager: ConnectivityManager): NetworkType {
        // No active network means NONE, before any capabilities are queried.
        val network = manager.activeNetwork ?: return NetworkType.NONE
        val capabilities = manager.getNetworkCapabilities(network)
        return if (capabilities != null) {
            // Checked in order, so a network with both Wi-Fi and cellular transports reports WIFI.
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> NetworkType.OTHER
            }
        } else
            NetworkType.NONE
    }

    /**
     * Для версий API ниже 23 используется устаревший метод получения информации
     * о подключении - [ConnectivityManager.getActiveNetworkInfo], который вызывается у
     * [manager]. В результате получается [android.net.NetworkInfo], из которого уже происходит
     * получение типа сети через getType. При получении типа происходит проверка
     * только на следующие варианты: [ConnectivityManager.TYPE_WIFI], [ConnectivityManager.TYPE_MOBILE],
     * [ConnectivityManager.TYPE_ETHERNET]. Если ни один из вариантов не
     * подходит, то выбирается тип "OTHER". Если активного подключения нет
     * или оно не подключено, возвращается "NONE".
     *
     * Если будет добавлен новый транспорт, то не забудьте дополнить его.
     */
    @Suppress("DEPRECATION")
    private fun networkTypeFromInfo(manager: ConnectivityManager): NetworkType {
        val info = manager.activeNetworkInfo
        // A NetworkInfo that exists but is not connected, such as one still connecting, also
        // yields NONE.
        return if (info != null && info.isConnected) {
            when (info.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                else -> NetworkType.OTHER
            }
        } else
            NetworkType.NONE
    }
}
