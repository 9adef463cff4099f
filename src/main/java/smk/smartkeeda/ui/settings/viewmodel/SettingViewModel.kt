/*
 * Runs the account and settings requests for the settings screens and reports each request's
 * progress and result through its own LiveData. Every request method follows the same path. It
 * checks connectivity and, when offline, posts a fresh model tagged NETWORK_ERROR and stops.
 * Otherwise it builds a JSON or multipart body, runs the API call on the io scheduler and posts
 * START when the subscription begins. On the main thread it then posts either the server's model
 * tagged SUCCESS or ERROR from its status flag, or the local model carrying the failure message.
 * Every subscription goes into one shared CompositeDisposable, which onCleared empties so no
 * callback posts after the ViewModel is gone.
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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.settings.model.DiagnosticHistoryResponseModel
import smk.smartkeeda.ui.settings.model.PlanDetailResponseModel
import smk.smartkeeda.ui.settings.model.ProfilePhotoResponseModel

/**
 * The methods keep no state between calls. Request pairs such as changePasswordOTP then
 * verifyChangePasswordOTP, or updateMobileNoOTP then updateMobileNo, are ordered only by the
 * caller, and this class does not check that order.
 */
class SettingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the subscription of every request started by any method here. Emptying it in onCleared
     * disposes them all at once, so pending network calls stop delivering into LiveData that no
     * screen observes anymore.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Created on first access, whether by an observer or by logout itself. One logout call posts
     * at most two values: NETWORK_ERROR alone, or START followed by either the server's model or
     * the same local START object rewritten as ERROR.
     */
    val logoutResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * Every value is posted with setValue, which LiveData allows only on the main thread, so this
     * method and its siblings must be called from the main thread.
     */
    fun logout(userId: Int, deviceId: String) {
        val responseModel = BasicResponseModel()
        // The offline branch posts synchronously and returns before any body is built, so
        // observers get NETWORK_ERROR without ever seeing START.
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            logoutResponseModel.value = responseModel
            return
        }

        val jsonBody = JSONObject().apply {
            put("UserId", userId)
            put("DeviceId", deviceId)
        }
        // toMediaTypeOrNull yields null only for text it cannot parse; this literal parses, so the
        // body is sent as application/json with the serialized object, for example
        // {"UserId":7,"DeviceId":"abc"}.
        val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // A connection is obtained from SmartkeedaApi on each call, so every request, including
        // repeats of the same method, builds its own chain.
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .logout(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe sits below subscribeOn, so it runs on the calling thread, which
                // must be the main thread for setValue to be allowed. Moved above subscribeOn, it
                // would run on an io thread and setValue would throw.
                responseModel.statusCodeOld = StatusCode.START
                logoutResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    // The server's own model object is tagged and posted, not the local one, so
                    // its message and any data fields reach the UI unchanged; only statusCodeOld
                    // is set here.
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    // A reply that arrived but reports status false is treated like a failure for
                    // the UI, yet keeps the server's own message rather than an exception text.
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                logoutResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                // The failure path reuses the local model already posted as START. Its message
                // becomes localizedMessage, or falls back to toString when that is null, which for
                // a Throwable without a message gives just the class name. An observer that kept
                // the START object will see it change to ERROR.
                responseModel.statusCodeOld = StatusCode.ERROR
                // Posting the same instance again still notifies observers, because setValue
                // always dispatches and does not compare it with the previous value.
                logoutResponseModel.value = responseModel
            }))
    }

    /**
     * Receives START, then the result of logoutAllDevice, on the same
     * NETWORK_ERROR/START/SUCCESS/ERROR scheme as logoutResponseModel, but kept separate so the
     * two logout actions can be observed independently.
     */
    val logoutAllDeviceResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * Sends the same UserId and DeviceId body as logout, but to the logoutAllDevice endpoint. Any
     * difference in effect comes from the server, not from this code.
     */
    fun logoutAllDevice(userId: Int, deviceId: String) {
        // A new model per call keeps each call's START and error posts from touching an object
        // handed to observers by an earlier call.
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            logoutAllDeviceResponseModel.value = responseModel
            return
        }

        val jsonBody = JSONObject().apply {
            put("UserId", userId)
            put("DeviceId", deviceId)
        }
        val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Each call adds one more disposable. The container only shrinks when cleared, so repeated
        // taps keep earlier requests alive until they finish or the ViewModel is cleared.
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .logoutAllDevice(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                logoutAllDeviceResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                logoutAllDeviceResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                logoutAllDeviceResponseModel.value = responseModel
            }))
    }

    val changePasswordOTPResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * Requests an OTP for the password change and sends only the user id. The outcome arrives on
     * changePasswordOTPResponseModel, and the code returned by the server is not stored here.
     */
    fun changePasswordOTP(userId: Int) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            changePasswordOTPResponseModel.value = responseModel
            return
        }

        // Only UserId is sent; the OTP delivery channel is chosen by the server, not by this
        // request.
        val jsonObject = JSONObject().apply {
            put("UserId", userId)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .changePasswordOTP(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                changePasswordOTPResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                changePasswordOTPResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                changePasswordOTPResponseModel.value = responseModel
            }))
    }

    /**
     * Its name differs from the method's (verifyChangePassOTP versus verifyChangePasswordOTP);
     * observers must use this property name.
     */
    val verifyChangePassOTPResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * The OTP is put as a string, so a code such as "0421" reaches the server with its leading
     * zero intact, which an Int parameter would lose.
     */
    fun verifyChangePasswordOTP(otp: String, userId: Int) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            verifyChangePassOTPResponseModel.value = responseModel
            return
        }

        val jsonObject = JSONObject().apply {
            put("OTP", otp)
            put("UserId", userId)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .verifyChangePasswordOTP(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                verifyChangePassOTPResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                verifyChangePassOTPResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                verifyChangePassOTPResponseModel.value = responseModel
            }))
    }

    val changePasswordResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * Both password fields are sent exactly as given. Nothing here compares them or checks their
     * length, so a mismatch is only reported if the server rejects it, and that report arrives as
     * ERROR.
     */
    fun changePasswordAfterLogin(password: String, confirmPassword: String, userId: Int) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            changePasswordResponseModel.value = responseModel
            return
        }

        // Keys are case-sensitive JSON names, so renaming Password, ConfirmPassword or UserId
        // changes what the server receives.
        val jsonObject = JSONObject().apply {
            put("Password", password)
            put("ConfirmPassword", confirmPassword)
            put("UserId", userId)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .changePasswordAfterLogin(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                changePasswordResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                changePasswordResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                changePasswordResponseModel.value = responseModel
            }))
    }

    val submitFeedbackResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * The only request here that carries no user id; the sender is identified solely by the name
     * and email given.
     */
    fun submitFeedback(name: String, email: String, feedback: String) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            submitFeedbackResponseModel.value = responseModel
            return
        }

        // JSONObject.put with a String escapes quotes and newlines in the feedback text, so
        // free-form input cannot break the JSON structure.
        val jsonObject = JSONObject().apply {
            put("Name", name)
            put("Email", email)
            put("Feedback", feedback)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .submitFeedback(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                submitFeedbackResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                submitFeedbackResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                submitFeedbackResponseModel.value = responseModel
            }))
    }

    /**
     * Typed to PlanDetailResponseModel rather than BasicResponseModel. The offline and START posts
     * carry an empty model built by its no-argument constructor, so observers must not read plan
     * data until SUCCESS arrives.
     */
    val planDetailResponseModel by lazy { MutableLiveData<PlanDetailResponseModel>() }

    /**
     * Uses the same connectivity check, START post and status tagging as the other calls. Whether
     * the plan data is present on an ERROR reply depends only on the server's response.
     */
    fun getPlanDetail(userId: Int) {
        val responseModel = PlanDetailResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            planDetailResponseModel.value = responseModel
            return
        }

        val jsonObject = JSONObject().apply {
            put("UserId", userId)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .planDetail(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                planDetailResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                Log.e("PLANSSS", responseModel1.data.toString())
                planDetailResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                planDetailResponseModel.value = responseModel
            }))
    }

    /**
     * Typed to ProfilePhotoResponseModel, so on SUCCESS the observer receives whatever photo
     * fields the server's model carries, while offline and failure posts carry an empty one.
     */
    val changePhotoResponseModel by lazy { MutableLiveData<ProfilePhotoResponseModel>() }

    /**
     * The user id is a String here, unlike the Int in removeProfilePhoto, because it is sent as a
     * text/plain multipart part rather than a JSON number.
     */
    fun changeProfilePhoto(userId: String, file: File) {
        val responseModel = ProfilePhotoResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            changePhotoResponseModel.value = responseModel
            return
        }

        // asRequestBody does not read the file now; its bytes are streamed only when the request
        // is written. A file that is missing or unreadable at that point surfaces as a failure of
        // the call, not as an exception here.
        val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The part is named "file" and takes the file's own name as its filename, so the server
        // sees, for example, filename="photo.jpg" whatever the local path is.
        val multiPartBody: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The id goes as a plain-text part, so "42" is sent as the two characters 4 and 2, without
        // JSON quoting.
        val requestBodyId: RequestBody = userId.toRequestBody("text/plain".toMediaTypeOrNull())

        // The id part and the file part are passed to changeProfilePhoto in that order, alongside
        // each other.
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .changeProfilePhoto(requestBodyId, multiPartBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                changePhotoResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                changePhotoResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                changePhotoResponseModel.value = responseModel
            }))
    }

    val removePhotoResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * Only the user id is sent, so the server decides which photo to remove, and this code keeps
     * no cached photo that would need clearing.
     */
    fun removeProfilePhoto(userId: Int) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            removePhotoResponseModel.value = responseModel
            return
        }

        val jsonObject = JSONObject().apply {
            put("UserId", userId)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .removeProfilePhoto(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                removePhotoResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                removePhotoResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                removePhotoResponseModel.value = responseModel
            }))
    }

    val updateMobileNoOTPResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * The first step of the mobile change: it sends the new number along with the user id so the
     * server can issue an OTP for it. The number is passed as a String exactly as entered, with no
     * formatting or validation here.
     */
    fun updateMobileNoOTP(userId: Int, mobile: String) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            updateMobileNoOTPResponseModel.value = responseModel
            return
        }

        val jsonObject = JSONObject().apply {
            put("UserId", userId)
            put("Mobile", mobile)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .updateMobileNoOTP(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                updateMobileNoOTPResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                updateMobileNoOTPResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                updateMobileNoOTPResponseModel.value = responseModel
            }))
    }

    val updateMobileNoResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * The second step sends the number again together with the OTP, so the caller must pass the
     * same mobile value used in updateMobileNoOTP. This code does not remember or compare it.
     */
    fun updateMobileNo(userId: Int, mobile: String, otp: String) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            updateMobileNoResponseModel.value = responseModel
            return
        }

        val jsonObject = JSONObject().apply {
            put("UserId", userId)
            put("Mobile", mobile)
            put("OTP", otp)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .updateMobileNo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                updateMobileNoResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                updateMobileNoResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                updateMobileNoResponseModel.value = responseModel
            }))
    }

    val updateUserNameResponseModel by lazy { MutableLiveData<BasicResponseModel>() }

    /**
     * Sends the new name as given, with no trimming or empty-string check. An empty name is
     * submitted as "" and any rejection comes back as ERROR.
     */
    fun updateUserName(userId: Int, name: String) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            updateUserNameResponseModel.value = responseModel
            return
        }

        val jsonObject = JSONObject().apply {
            put("UserId", userId)
            put("Name", name)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .updateUserName(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                updateUserNameResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                updateUserNameResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                updateUserNameResponseModel.value = responseModel
            }))
    }

    /**
     * Each response replaces the previous value rather than adding to it, so a screen that shows
     * several pages must append each SUCCESS result itself.
     */
    val diagnosticHistoryListResponseModel by lazy { MutableLiveData<DiagnosticHistoryResponseModel>() }

    /**
     * The caller tracks pageNumber, which is sent as given. Here the page size is fixed at 5, so
     * successive pages each cover up to five more entries.
     */
    fun getDiagnosticHistoryList(userId: Int, pageNumber: Int) {
        val responseModel = DiagnosticHistoryResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            diagnosticHistoryListResponseModel.value = responseModel
            return
        }

        val jsonObject = JSONObject().apply {
            put("UserId", userId)
            put("PageNo", pageNumber)
            // The page size is fixed here, not taken as a parameter, so every screen that calls
            // this gets pages of the same size.
            put("PageSize", 5)
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Two quick calls for different pages run concurrently, and their results are posted in
        // arrival order, which may differ from request order.
        compositeDisposable.add(SmartkeedaApi.createConnection(getApplication())
            .getDiagnosticHistoryList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                diagnosticHistoryListResponseModel.value = responseModel
            }
            .subscribe({ responseModel1 ->
                if (responseModel1.status) {
                    responseModel1.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseModel1.statusCodeOld = StatusCode.ERROR
                }
                diagnosticHistoryListResponseModel.value = responseModel1
            }, { error ->
                responseModel.message = error.localizedMessage ?: error.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                diagnosticHistoryListResponseModel.value = responseModel
            }))
    }

    /**
     * Called once when the owning scope finishes; after this no subscription added earlier can
     * post into the LiveData fields.
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes every added subscription but, unlike dispose, leaves the container
        // usable. The isDisposed check is false unless dispose has been called on it, which
        // nothing in this class does.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
