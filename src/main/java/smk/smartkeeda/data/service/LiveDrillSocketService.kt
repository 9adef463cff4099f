/*
 * Runs a bound Android service that holds one SignalR hub connection for a live drill. It turns
 * hub events into calls on the current LiveDrillSocketEvent listener and exposes hub invocations
 * for joining a room and sending messages. Binding reads the Authorization extra, starts observers
 * on the connection flags, builds the connection and starts it. Unbinding removes the observers
 * and stops the connection. isSocketConnected is set by a successful start or a close, and its
 * first true marks the connection as initialized. After that, a change in isInternetAvailable
 * while the socket is down triggers a reconnect.
 */
package smk.smartkeeda.data.service

import smk.smartkeeda.data.service.SocketHelper.onInvoke
import smk.smartkeeda.data.service.SocketHelper.onSubscribe
import smk.smartkeeda.data.service.SocketHelper.onEvent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubMessage
import com.microsoft.signalr.HubProtocol
import com.microsoft.signalr.InvocationBinder
import io.reactivex.rxjava3.core.Single
import java.nio.ByteBuffer
import smk.smartkeeda.data.dto.live_class.LiveQuestionDto
import smk.smartkeeda.data.mapper.LiveChatMapper
import smk.smartkeeda.data.mapper.LiveLeaderMapper
import smk.smartkeeda.data.mapper.LiveQuestionMapper
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.domain.entities.LiveLeaderboard
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.network.baseUrlOf

class LiveDrillSocketService : Service() {
    companion object {
        const val TAG = "WebsocketLiveDrill"
        private const val HUB_URL = "https://www.quizhub.example/read-api/LiveDrills"
    }

    // Broadcast data
    private var authToken: String? = null
    /**
     * Listener for hub events. While it is null, each handler below still decodes and maps its
     * payload but delivers nothing.
     */
    var event: LiveDrillSocketEvent? = null

    // Connection information

    private lateinit var hubConnection: HubConnection

    // Binding stuff
    inner class LocalBinder : Binder() {
        val service: LiveDrillSocketService get() = this@LiveDrillSocketService
    }

    private var binder = LocalBinder()

    // Connection Status
    val isSocketConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    val isInternetAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Becomes true on the first successful connect and is not reset in this class. It gates
     * reconnects in internetObserver, so the first connect is left to onBind.
     */
    var isConnectionInitialized = mutableStateOf(false)

    override fun onBind(intent: Intent?): IBinder? {
        // Strips a lowercase "bearer " prefix so the bare token goes to the access token provider.
        // A missing extra leaves authToken null.
        authToken = intent?.getStringExtra("Authorization")?.replace("bearer ", "")

        Log.d(TAG, "Service bound")
        // Turn on observers
        isInternetAvailable.observeForever(internetObserver)
        // Both observers are registered before connect, so the true posted by a successful start
        // reaches connectionObserver.
        isSocketConnected.observeForever(connectionObserver)

        // Initialize the connection
        initialize()
        // initialize must run first, because connect uses the lateinit hubConnection that
        // initialize assigns.
        connect()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(TAG, "Service is unbounded")
        // Turn off observers
        isInternetAvailable.removeObserver(internetObserver)
        // Registrations made with observeForever must be removed explicitly; otherwise the
        // observers keep referencing this service after unbind.
        isSocketConnected.removeObserver(connectionObserver)

        // Disconnect
        disconnect()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        Log.d(TAG, "Service is destroyed")
        super.onDestroy()
    }

    /**
     * Acts only after a first successful connection. Example: the socket connected once and was
     * later closed, posting false; a new internet value then calls connect again.
     */
    private val internetObserver = Observer<Boolean> {
        Log.d(TAG, "isInternetAvailable: $it")
        // Reconnect if a connection was established before and the socket is down (not meant for the first connection)
        if (isConnectionInitialized.value && !isSocketConnected.value!!)
            connect()
    }

    private val connectionObserver = Observer<Boolean> {
        Log.d(TAG, "isSocketConnected: $it")

        // Only the first true changes isConnectionInitialized; later values are only logged.
        if (it && !isConnectionInitialized.value)
            isConnectionInitialized.value = true
    }

    private fun initialize() {

        val customProtocol=object : HubProtocol {
            override fun getName(): String {
                TODO("Not yet implemented")
            }

            override fun getVersion(): Int {
                TODO("Not yet implemented")
            }

            override fun parseMessages(byteBuffer: ByteBuffer?, invocationBinder: InvocationBinder?): MutableList<HubMessage> {
                TODO("Not yet implemented")
            }

            override fun writeMessage(hubMessage: HubMessage?): ByteBuffer {
                TODO("Not yet implemented")
            }

        }

        // The token provider is deferred, so authToken is read each time the client asks for a
        // token rather than once when the connection is built.
        hubConnection = HubConnectionBuilder
            .create(baseUrlOf(HUB_URL))
            .withAccessTokenProvider(Single.defer { Single.just("$authToken") })
            .setHttpClientBuilderCallback {
            }
            .build()

        // Fires on any close, including the stop from disconnect. postValue may be called from any
        // thread, and the false it posts lets internetObserver reconnect later.
        hubConnection.onClosed {
            Log.d(TAG, "Hub connection is closed, exception = $it")
            isSocketConnected.postValue(false)
        }

        // The keep-alive interval is given in milliseconds.
        hubConnection.setKeepAliveInterval(3000)

        // Handlers are registered before connect starts the connection, so they are in place for
        // the first server messages.
        initEventListeners()

    }

    private fun connect() {

        // On success the socket flag is posted true. On failure the error is only logged and the
        // flag is left unchanged, so nothing retries here.
        hubConnection.start().onSubscribe({
                isSocketConnected.postValue(true)
            },
            {
                Log.e(TAG, "connect: $it")
            }
        )
    }

    private fun disconnect() {
        hubConnection.stop()
    }


    /**
     * Each handler ties a hub method name to a payload class. Where a mapper exists, the payload
     * is converted before the listener is called; otherwise the decoded response is passed on as
     * it is.
     */
    private fun initEventListeners() {
        hubConnection.onEvent(TAG,
            "roomconected",
            SocketDefaultResponse::class.java) {

            event?.onRoomConnected(it)
        }

        hubConnection.onEvent(TAG,
            "nextquestion",
            LiveQuestionDto::class.java) {
            val question = LiveQuestionMapper().mapToDomain(it)
            event?.onDrillQuestionReceived(question)
        }

        hubConnection.onEvent(TAG,
            "updatedrank",
            RankResponse::class.java) {
            // toppers and ownData each go through their own LiveLeaderMapper call before reaching
            // the listener together.
            val leaders = LiveLeaderMapper().mapToDomain(it.data.toppers)
            val ranker = LiveLeaderMapper().mapToDomain(it.data.ownData)
            event?.onUpdatedRank(ranker, leaders)
        }

        hubConnection.onEvent(TAG,
            "showoptionstats",
            ShowOptionStats::class.java) {

            event?.showOptionStatus(it)
        }

        hubConnection.onEvent(TAG,
            "closeconnection",
            SocketDefaultResponse::class.java) {

            event?.closeConnection(it)
        }

        hubConnection.onEvent(TAG,
            "liveparticipants",
            LiveParticipantsResponse::class.java) {

            // Only the participant count is forwarded; status and msg are not used.
            event?.liveParticipants(it.data.count)
        }

        hubConnection.onEvent(TAG,
            "receivemessage",
            LiveChatRankResponse::class.java) {

            val message = LiveChatMapper().mapToDomain(it.data)
            event?.onMessageReceived(message)
        }

        hubConnection.onEvent(TAG,
            "sendmsg",
            SocketDefaultResponse::class.java) {

            event?.onSendMsgError(it)
        }

        hubConnection.onEvent(TAG,
            "showresult",
            SocketDefaultResponse::class.java) {

            event?.showResult(it)
        }

        hubConnection.onEvent(TAG,
            "deletemsg",
            ChatDeleteIdResponse::class.java) {

            // Only the data part of the response reaches the listener.
            event?.deleteMsg(it.data)
        }

        hubConnection.onEvent(TAG,
            "singlereceivemessage",
            SingleUserMessage::class.java) {

            event?.onSingleMsgReceived(it)
        }
    }

    // Invoke methods

    fun connectToRoom(data: ConnectRoomRequest, onError: (Throwable) -> Unit) {
        // Unlike the send methods, this passes failures to the caller's own onError; success is
        // only logged.
        hubConnection.onInvoke(TAG, "ConnectRoom",
            { onSuccess("ConnectRoom") }, {
                onError.invoke(it)
            },
            data)
    }

    fun sendMessage(data: SendMsgRequest) {
        // Failures go to this class's onError and are only logged, so the caller is not told about
        // a failed send.
        hubConnection.onInvoke(TAG, "SendMessage", {
                onSuccess("SendMessage")
            }, { it ->
                onError(it)
            },
            data)
    }

    fun sendSingleMessage(data: SendMsgRequest) {
        // Invokes the hub method SingleUserMsg but logs success under the label SendSingleMessage.
        hubConnection.onInvoke(TAG, "SingleUserMsg", {
                onSuccess("SendSingleMessage")
            }, { it ->
                onError(it)
            },
            data)
    }


    // Common methods
    fun onSuccess(method: String = "") {
        Log.e(TAG, "$method : Success")
    }

    /**
     * Shared failure handler for the send methods; it only logs the throwable.
     */
    fun onError(throwable: Throwable) {
        Log.e(TAG, "onError $throwable")
    }
}
