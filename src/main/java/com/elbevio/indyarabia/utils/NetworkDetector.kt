/*
 * Reports the active network's transport as a code: 2 for Wi-Fi, 1 for cellular and 0 for anything
 * else.
 */
package com.elbevio.indyarabia.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkDetector(private val context: Context) {

    fun hasNetworkConnection(): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var result = 0

        // A missing ConnectivityManager, no active network or no capabilities all leave result at
        // 0.
        cm?.let { connectivityManager ->
            val capabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork)

            capabilities?.let {
                result = when {
                    // Wi-Fi is checked first, so a network reporting both transports returns 2.
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
                    else -> 0
                }
            }
        }

        return result
    }
}
