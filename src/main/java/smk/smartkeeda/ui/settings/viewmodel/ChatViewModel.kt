/*
 * Sends support chat messages, with or without an image, and loads a user's chat history,
 * publishing each call's progress through LiveData. All three requests follow the same flow. The
 * connection is checked first, then a request body is built, the call runs on the io scheduler and
 * results are delivered on the main thread. Observers get a START model on subscribe, then the
 * server's model marked SUCCESS or ERROR, or a local ERROR model carrying the exception message.
 * When offline, a NETWORK_ERROR model is emitted at once and no request is made. Every
 * subscription goes into one CompositeDisposable, which onCleared empties.
 */
package smk.smartkeeda.ui.settings.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.settings.model.ChatResponseModel

class ChatViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Collects every request subscription so that they can all be cancelled together when the
     * ViewModel is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shared by sendMessage and sendMessageWithImage, so an observer cannot tell which send
     * produced a value. Each call emits START followed by one final state.
     */
    val sendResponseModel: MutableLiveData<BasicResponseModel> by lazy {
        MutableLiveData<BasicResponseModel>()
    }
    /**
     * Receives only getChatHistory results, in the same START-then-final sequence as the send
     * calls.
     */
    val chatHistoryResponceModel: MutableLiveData<ChatResponseModel> by lazy {
        MutableLiveData<ChatResponseModel>()
    }

    /**
     * Sends the three fields as a JSON object with keys UserId, Message and SupportType.
     */
    fun sendMessage(supportType: String, userId: String, msg: String) {
        val responseModel = BasicResponseModel()
        // The connectivity check runs before any body is built. When offline, the else branch
        // publishes synchronously with setValue, so callers must be on the main thread.
        if (Utils.isNetworkAvailable(getApplication())) {
            val json = JSONObject()
            json.put("UserId", userId)
            json.put("Message", msg)
            json.put("SupportType", supportType)

            val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication()).sendMessageWithOutImage(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable ->
                        responseModel.statusCodeOld = StatusCode.START
                        // doOnSubscribe runs on the caller's thread when subscribe is called, so
                        // START is published before the request starts. Setting value here
                        // requires that caller to be the main thread.
                        sendResponseModel.value = responseModel
                    }.subscribe({ rs1 ->
                        if (rs1.status) rs1.statusCodeOld = StatusCode.SUCCESS
                        else rs1.statusCodeOld = StatusCode.ERROR
                        // Forwards the server's own model instead of the START placeholder. Its
                        // statusCodeOld comes from its status flag: true gives SUCCESS, false
                        // gives ERROR.
                        sendResponseModel.setValue(rs1)
                        Log.e("asdadsadad", rs1.toString())

                    }, { error ->
                        responseModel.message = error.localizedMessage
                        // Network or parsing failures reuse the placeholder model, so observers
                        // see the exception message together with ERROR.
                        responseModel.statusCodeOld = StatusCode.ERROR
                        sendResponseModel.setValue(responseModel)
                        Log.e("asdadsadad", error.toString())
                    })
            )
        } else {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            sendResponseModel.setValue(responseModel)
        }
    }

    fun sendMessageWithImage(supportType: String, userId: String, msg: String, file: File) {
        val responseModel = BasicResponseModel()
        if (Utils.isNetworkAvailable(getApplication())) {
            val photoPart = MultipartBody.Part.createFormData(
                "file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
            )
            val userIdPart = userId.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val msgPart = msg.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            // The user id, message and support type each travel as a separate text/plain part
            // alongside the image part.
            val type = supportType.toRequestBody("text/plain".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .sendMessage(userIdPart, msgPart, type, photoPart)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable ->
                        responseModel.statusCodeOld = StatusCode.START
                        // Same START emission as in sendMessage. It lands on sendResponseModel
                        // because both send paths share that LiveData.
                        sendResponseModel.value = responseModel
                    }.subscribe({ rs1 ->
                        if (rs1.status) rs1.statusCodeOld = StatusCode.SUCCESS
                        else rs1.statusCodeOld = StatusCode.ERROR
                        sendResponseModel.setValue(rs1)
                        Log.e("asdadsadad", rs1.toString())

                    }, { error ->
                        responseModel.message = error.localizedMessage
                        responseModel.statusCodeOld = StatusCode.ERROR
                        sendResponseModel.setValue(responseModel)
                        Log.e("asdadsadad", error.toString())
                    })
            )
        } else {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            sendResponseModel.setValue(responseModel)
        }
    }

    /**
     * The request body is a JSON object containing only the UserId key.
     */
    fun getChatHistory(userId: String) {
        val responseModel = ChatResponseModel()
        if (Utils.isNetworkAvailable(getApplication())) {
            val json = JSONObject()
            json.put("UserId", userId)
            val body = json.toString().toRequestBody("application/json".toMediaTypeOrNull())
            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication()).getChatMessages(body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable ->
                        responseModel.statusCodeOld = StatusCode.START
                        chatHistoryResponceModel.value = responseModel
                    }.subscribe({ rs1 ->
                        if (rs1.status) rs1.statusCodeOld = StatusCode.SUCCESS
                        else rs1.statusCodeOld = StatusCode.ERROR
                        // A successful history load replaces the START placeholder with the
                        // server's ChatResponseModel.
                        chatHistoryResponceModel.setValue(rs1)

                    }, { error ->
                        responseModel.message = error.localizedMessage
                        responseModel.statusCodeOld = StatusCode.ERROR
                        chatHistoryResponceModel.setValue(responseModel)
                    })
            )
        } else {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            chatHistoryResponceModel.setValue(responseModel)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every held subscription, so pending callbacks no longer call setValue
        // after the ViewModel is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
    }
}
