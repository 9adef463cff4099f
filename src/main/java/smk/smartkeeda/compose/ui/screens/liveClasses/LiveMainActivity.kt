/*
 * Hosts a Compose screen for a live class and binds a LiveDrillSocketService when the screen asks
 * for it. The class id comes from a deep link's "id" query parameter, or else from an "id" extra.
 * The screen gets a LiveDrillChannel that fetches a token from the view model before binding. The
 * bound service is exposed through Compose state, so the UI recomposes when it connects or drops.
 * A network callback, registered in onStart and unregistered in onStop, pushes connectivity
 * changes into local state and the service's isInternetAvailable, waiting one second before
 * reporting that the network returned.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import smk.smartkeeda.compose.ui.LiveDrillChannel
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.data.service.LiveDrillSocketService

@AndroidEntryPoint
class LiveMainActivity : Hilt_LiveMainActivity() {

    private val viewModel: LiveClassViewModel by viewModels()

    /**
     * Held in Compose state so LiveClassMainRoot recomposes with the new reference when the
     * service connects or disconnects. It stays null until onServiceConnected runs.
     */
    private val liveDrillSocketService = mutableStateOf< LiveDrillSocketService?>(null)
    /**
     * Set when bindService is called, not when the connection arrives.
     */
    private val isLiveDrillServiceBound = mutableStateOf(false)

    /**
     * Mirrors the latest result from the network callback.
     */
    private val isInternetAvailable = mutableStateOf(false)


    @Composable
    fun MainContent(id: String?){
        // Nothing is shown when the id is null or empty.
        id?.let {
            if(id.isNotEmpty()){
                LiveClassMainRoot(it,this.liveDrillChannel,this.liveDrillSocketService.value,viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // A deep link URI takes precedence even when it lacks an "id" parameter; the id is then
        // null and no content is shown.
        val id =if(intent.data !=null){
            intent.data?.getQueryParameter("id")
        }else{
            intent.getStringExtra("id")
        }
        setContent {
            SmartKeedaTheme{
                Surface(modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .fillMaxSize()) {
                    MainContent(id = id)

                }
            }
        }


    }

    private val liveDrillServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast expects the service's LocalBinder, so it only holds when the service runs
            // in the same process.
            val binder = service as LiveDrillSocketService.LocalBinder
            liveDrillSocketService.value = binder.service
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            liveDrillSocketService.value = null
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Bound to the main looper, so the delayed state updates run on the UI thread.
        private val handler = Handler(Looper.getMainLooper())

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Availability is reported one second late. If onLost arrives first, the pending
            // report is cancelled, so a connection shorter than a second never reports true.
            handler.postDelayed({
                isInternetAvailable.value = true
                liveDrillSocketService.value?.isInternetAvailable?.postValue(true)
            }, 1000)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Drops every pending callback on this handler, which here means any queued
            // availability report.
            handler.removeCallbacksAndMessages(null)
            isInternetAvailable.value = false
            liveDrillSocketService.value?.isInternetAvailable?.postValue(false)
        }
    }

    private val liveDrillChannel = object : LiveDrillChannel {
        override fun bindLiveDrillService() {
            if (!isLiveDrillServiceBound.value) {
                // Binding waits for the token callback. The bound flag is set only inside that
                // callback, so it guards against repeat calls only once the token has arrived.
                viewModel.getToken { token ->
                    val intent = Intent(this@LiveMainActivity, LiveDrillSocketService::class.java)
                    // The token reaches the service as the "Authorization" extra.
                    intent.putExtra("Authorization", token)
                    bindService(intent, liveDrillServiceConnection, Context.BIND_AUTO_CREATE)
                    isLiveDrillServiceBound.value = true
                }
            }
        }

        override fun unbindLiveDrillService() {
            if (isLiveDrillServiceBound.value) {
                unbindService(liveDrillServiceConnection)
                isLiveDrillServiceBound.value = false
                // Cleared by hand because unbinding does not trigger onServiceDisconnected; that
                // callback runs only when the service's hosting process ends unexpectedly.
                liveDrillSocketService.value = null
            }
        }

        override fun liveService(): LiveDrillSocketService? {
            return liveDrillSocketService.value
        }

        override fun reconnect() {
            // Flips the flag to false, then back to true a second later, so anything observing it
            // sees a drop followed by a restore.
            liveDrillSocketService.value?.isInternetAvailable?.postValue(false)
            val handler = Handler(mainLooper)
            handler.postDelayed({
                liveDrillSocketService.value?.isInternetAvailable?.postValue(true)
            }, 1000)
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks for an internet-capable network over Wi-Fi or cellular; onAvailable fires for a
        // network that matches.
        val builder: NetworkRequest.Builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

        val connectivityManager =
            (this.getSystemService(CONNECTIVITY_SERVICE)) as ConnectivityManager
        try {
            connectivityManager.requestNetwork(builder.build(), networkCallback)
        } catch (e: Exception) {
            Log.e("OkhttpTag", e.toString())
        }
    }

    override fun onStop() {
        super.onStop()
        val connectivityManager: ConnectivityManager =
            this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // Pairs with the request in onStart, so no connectivity updates arrive while the
            // activity is stopped. The catch covers a callback that was never registered, for
            // example when the request in onStart threw.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Log.e("NetworkTag", e.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike unbindLiveDrillService, this leaves the service reference in state untouched.
        if (isLiveDrillServiceBound.value) {
            unbindService(liveDrillServiceConnection)
            isLiveDrillServiceBound.value = false
        }
    }


}
