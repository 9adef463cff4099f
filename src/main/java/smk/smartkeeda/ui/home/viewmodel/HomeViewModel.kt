/*
 * Sends three JSON requests to SmartkeedaApi (a login status check, an FCM token registration and
 * a device details registration) and reports the first two to observers through LiveData. Each
 * call checks connectivity first, builds a JSON body, runs the request on the io scheduler and
 * delivers results on the main thread. Observers of a reported call see START when the
 * subscription begins. They then get the server model tagged SUCCESS or ERROR by its status flag,
 * or on failure the local model tagged ERROR and carrying the exception message; with no network
 * they get only NETWORK_ERROR. Every subscription goes into compositeDisposable, which onCleared
 * clears.
 */
package smk.smartkeeda.ui.home.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.home.model.LoginStatusResponseModel

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds every request subscription so onCleared can cancel those still running.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val checkLoginStatusResponseModel: MutableLiveData<LoginStatusResponseModel> = MutableLiveData()
    private val fcmRegistrationResponseModel: MutableLiveData<BasicResponseModel> = MutableLiveData()

    /**
     * Returns the mutable holder itself, so anything observing it can also post values.
     */
    fun getCheckLoginStatusResponseModel(): MutableLiveData<LoginStatusResponseModel> {
        return checkLoginStatusResponseModel
    }

    fun getFcmRegistrationResponseModel(): MutableLiveData<BasicResponseModel> {
        return fcmRegistrationResponseModel
    }
    /**
     * Must be called on the main thread, because the NETWORK_ERROR post and the START post in
     * doOnSubscribe both set value synchronously on the calling thread.
     */
    fun checkLoginStatus(userId: Int, deviceId: String) {
        // This local model carries the NETWORK_ERROR, START and failure states; on success the
        // server's own model is posted instead.
        val loginStatusResponseModel= LoginStatusResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            loginStatusResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            checkLoginStatusResponseModel.value = loginStatusResponseModel
            return
        }

        val jObj = JSONObject()
        jObj.put("UserId", userId)
        jObj.put("DeviceId", deviceId)
        // For userId 42 and deviceId "abc" the body is {"UserId":42,"DeviceId":"abc"}, sent as
        // application/json.
        val body = jObj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val api: Observable<LoginStatusResponseModel> =
            SmartkeedaApi.createConnection(getApplication()).checkLoginStatus(body)
        // observeOn(mainThread) is what makes the value assignments in both callbacks legal, since
        // LiveData.setValue requires the main thread.
        api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loginStatusResponseModel.statusCodeOld = StatusCode.START
                checkLoginStatusResponseModel.value = loginStatusResponseModel
            }.subscribe(
                { modelResponse ->
                    if (modelResponse!!.status) {
                        // Server status true maps to SUCCESS and false to ERROR; the server's
                        // message and isLogout are passed through unchanged.
                        modelResponse.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        modelResponse.statusCodeOld = StatusCode.ERROR
                    }
                    checkLoginStatusResponseModel.value = modelResponse
                },
                { e ->
                    loginStatusResponseModel.message = e.localizedMessage ?: ""
                    // Reuses the instance already posted with START; a null localizedMessage
                    // becomes an empty message.
                    loginStatusResponseModel.statusCodeOld = StatusCode.ERROR
                    checkLoginStatusResponseModel.value = loginStatusResponseModel
                }
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Same flow as checkLoginStatus with the body {"UserId":…,"FCMDeviceId":…}, reporting
     * BasicResponseModel status and message on fcmRegistrationResponseModel.
     */
    fun fcmRegistration(userId: Int, fcmDeviceId: String) {
        val basicResponseModel= BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            basicResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            fcmRegistrationResponseModel.value = basicResponseModel
            return
        }

        val jObj = JSONObject()
        jObj.put("UserId", userId)
        jObj.put("FCMDeviceId", fcmDeviceId)
        val body = jObj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val api: Observable<BasicResponseModel> =
            SmartkeedaApi.createConnection(getApplication()).fcmRegistration(body)
        api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                basicResponseModel.statusCodeOld = StatusCode.START
                fcmRegistrationResponseModel.value = basicResponseModel
            }.subscribe(
                { modelResponse ->
                    if (modelResponse!!.status) {
                        modelResponse.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        modelResponse.statusCodeOld = StatusCode.ERROR
                    }
                    fcmRegistrationResponseModel.value = modelResponse
                },
                { e ->
                    basicResponseModel.message = e.localizedMessage ?: ""
                    basicResponseModel.statusCodeOld = StatusCode.ERROR
                    fcmRegistrationResponseModel.value = basicResponseModel
                }
            ).also { compositeDisposable.add(it) }
    }

    /**
     * Unlike the other two calls, this posts nothing to LiveData; a successful response is only
     * written to the log.
     */
    fun extraRegistration(
        deviceId: String,
        density: String,
        screenSize: String,
        androidVersion: String
    ) {
        val basicResponseModel= BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            basicResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            return
        }

        val jObj = JSONObject()
        jObj.put("DeviceId", deviceId)
        jObj.put("Density", density)
        jObj.put("ScreenSize", screenSize)
        jObj.put("AndroidVersion", androidVersion)
        val body = jObj.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val api: Observable<BasicResponseModel> =
            SmartkeedaApi.createConnection(getApplication()).extraRegistration(body)
        api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                basicResponseModel.statusCodeOld = StatusCode.START
            }.subscribe(
                { modelResponse ->
                    Log.e("Build Name", modelResponse.toString())
                },
                { /* failures are ignored */ }
            ).also { compositeDisposable.add(it) }
    }

    /**
     * clear() disposes every pending request, so no callback posts after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
