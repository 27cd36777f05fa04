/*
 * Keeps one flag saying whether the device's active network is connected, and tells subscribed
 * listeners each time that flag flips. start() reads the state once, then listens for changes: on
 * API 24 and up through a default network callback, below that through the connectivity broadcast.
 * Both paths call checkCurrentNetworkState, which writes isNetworkAvailable; the setter of that
 * property sends out the notification. destroy() undoes whichever registration the same version
 * check picked and drops all listeners.
 */
package com.tencent.tdocsdk.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.Keep
import com.tencent.tdocsdk.OfflineSDK
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.NetworkChangeListener
import unnamed.getClassTag

@Keep
class NetworkManager(applicationContext: Context) : Manager(applicationContext) {
    private val connectivityReceiver: NetworkReceiver = NetworkReceiver()
    private val connectivityCallback: ConnectivityCallback = ConnectivityCallback()
    /**
     * A copy-on-write list, so notifyNetworkChanged iterates a snapshot and listeners may
     * subscribe or unsubscribe from inside onNetworkChanged without a
     * ConcurrentModificationException.
     */
    private val networkMonitors = CopyOnWriteArrayList<NetworkChangeListener>()

    /**
     * Written from system callback or receiver threads and readable from any thread, so it is
     * volatile.
     */
    @Volatile
    var isNetworkAvailable = false
        set(value) {
            // Only a real change notifies: three true readings in a row give one notification.
            // Listeners run before field is assigned, so reading isNetworkAvailable inside
            // onNetworkChanged still returns the old value.
            if (value != field) {
                notifyNetworkChanged(field, value)
            }
            field = value
        }

    inner class NetworkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "NetworkReceiver onReceive")
            checkCurrentNetworkState()
        }
    }

    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Ignores the network and capabilities it is given and re-reads the active network, so
         * every event collapses to the one boolean.
         */
        override fun onCapabilitiesChanged(network: Network?, capabilities: NetworkCapabilities?) {
            checkCurrentNetworkState()
        }

        override fun onLost(network: Network) {
            checkCurrentNetworkState()
        }
    }

    private fun getConnectivityManager(): ConnectivityManager {
        return OfflineSDK.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun checkCurrentNetworkState() {
        val connectivityManager: ConnectivityManager =
            OfflineSDK.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // With no active network, activeNetworkInfo is null and the flag becomes false.
        isNetworkAvailable = activeNetwork?.isConnected == true
    }

    private fun notifyNetworkChanged(from: Boolean, to: Boolean) {
        OfflineSDK.logger.i("tdocOfflineSdk_" + getClassTag(), "network changed connected from $from -> $to")
        for (networkStatusCallback in networkMonitors) {
            networkStatusCallback.onNetworkChanged(to)
        }
    }

    private fun setupNetworkMonitor() {
        // Reads the state first so the flag is correct before the first system event arrives.
        checkCurrentNetworkState()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            runCatching {
                getConnectivityManager().registerDefaultNetworkCallback(connectivityCallback)
            }.onFailure { registerError ->
                runCatching {
                    // Logging is itself guarded: if the SDK logger throws, the error still reaches
                    // printStackTrace.
                    OfflineSDK.logger.printErrStackTrace(
                        "tdocOfflineSdk_" + getClassTag(),
                        registerError,
                        "failed to register network callback, try to unregister"
                    )
                }.onFailure { registerError.printStackTrace() }

                // Drop a possibly stale registration and register again
                runCatching {
                    // Both calls share one runCatching, so if unregistering throws, the second
                    // registration is not tried.
                    getConnectivityManager().unregisterNetworkCallback(connectivityCallback)
                    getConnectivityManager().registerDefaultNetworkCallback(connectivityCallback)
                }.onFailure { retryError ->
                    runCatching {
                        OfflineSDK.logger.printErrStackTrace(
                            "tdocOfflineSdk_" + getClassTag(),
                            retryError,
                            "failed to register network callback"
                        )
                    }.onFailure { retryError.printStackTrace() }
                }
            }
        } else {
            OfflineSDK.applicationContext.registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    override fun start() {
        setupNetworkMonitor()
    }

    override fun destroy() {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uses the same version check as setupNetworkMonitor, so it removes the kind of
                // listener that was registered.
                getConnectivityManager().unregisterNetworkCallback(connectivityCallback)
            } else {
                OfflineSDK.applicationContext.unregisterReceiver(connectivityReceiver)
            }
        }.onFailure { unregisterError ->
            runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    "tdocOfflineSdk_" + getClassTag(),
                    unregisterError,
                    "unregister network callback failed"
                )
            }.onFailure { unregisterError.printStackTrace() }
        }
        // Runs even when unregistering failed, so no listener is called after destroy.
        networkMonitors.clear()
    }

    fun subscribeToNetworkChange(networkStatusCallback: NetworkChangeListener) {
        // Nothing stops duplicates: a listener added twice is notified twice, and one unsubscribe
        // removes only one copy.
        networkMonitors.add(networkStatusCallback)
    }

    fun unsubscribeToNetworkChange(networkStatusCallback: NetworkChangeListener) {
        networkMonitors.remove(networkStatusCallback)
    }
}
