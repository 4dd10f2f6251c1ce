// Stand-in for dev.jordond.connectivity (connectivity-core + connectivity-device), whose Android
// variant the registry does not serve. It watches Android's ConnectivityManager: statusUpdates emits
// the current status, then each change, while it is collected.
package dev.jordond.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.startup.Initializer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

interface Connectivity {
    val statusUpdates: Flow<Status>

    sealed interface Status {
        val isDisconnected: Boolean

        data object Connected : Status {
            override val isDisconnected = false
        }

        data object Disconnected : Status {
            override val isDisconnected = true
        }
    }

    class Options {
        var autoStart: Boolean = false
    }
}

fun Connectivity(block: Connectivity.Options.() -> Unit): Connectivity {
    // The options are built and dropped, so autoStart does nothing here, unlike the library, where
    // it starts monitoring at creation.
    Connectivity.Options().apply(block)
    val manager = ConnectivityInitializer.context!!.getSystemService(ConnectivityManager::class.java)!!
    return object : Connectivity {
        @Suppress("DEPRECATION")
        private fun current() =
            if (manager.activeNetworkInfo?.isConnected == true) Connectivity.Status.Connected
            else Connectivity.Status.Disconnected

        @SuppressLint("MissingPermission")
        override val statusUpdates: Flow<Connectivity.Status> = callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { trySend(current()) }
                override fun onLost(network: Network) { trySend(current()) }
            }
            trySend(current())
            manager.registerDefaultNetworkCallback(callback)
            awaitClose { manager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged()
    }
}

/** Keeps the application context for Connectivity(); started by androidx-startup from the manifest. */
class ConnectivityInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ConnectivityInitializer.context = context.applicationContext
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        @SuppressLint("StaticFieldLeak")
        internal var context: Context? = null
    }
}
