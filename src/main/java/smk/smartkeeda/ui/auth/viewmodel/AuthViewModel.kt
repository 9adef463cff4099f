/*
 * Runs the app's account actions (sign-up OTP, registration, password login, third-party and
 * Google sign-in, the forgot-password OTP flow and password change) as JSON POST-style calls
 * through SmartkeedaApi, and reports each outcome through LiveData fields that the UI observes.
 * Every request method follows the same path. It first checks connectivity and posts NETWORK_ERROR
 * at once if offline. Otherwise it builds a JSONObject body, subscribes on the io scheduler and
 * delivers on the main thread. It posts a START model when subscribed, then the server's model
 * marked SUCCESS or ERROR, or a local model carrying the exception text. All subscriptions share
 * one CompositeDisposable that onCleared empties.
 */
package smk.smartkeeda.ui.auth.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.auth.model.LoginResponseModel
import smk.smartkeeda.ui.auth.model.SignUpResponseModel

class AuthViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds every subscription started by the request methods so onCleared can cancel them
     * together; each call adds one entry and nothing removes entries before onCleared.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Each LiveData receives, per call, either one NETWORK_ERROR value or a START value followed
     * by one SUCCESS or ERROR value. Observers distinguish the stages by statusCodeOld, not by
     * which object arrives.
     */
    val sendSignUpOTPResponseModel = MutableLiveData<BasicResponseModel>()
    val registrationResponseModel = MutableLiveData<SignUpResponseModel>()
    /**
     * Shared by login, thirdPartyLogin and signinWithGmail, so an observer cannot tell from the
     * value alone which of the three calls produced it.
     */
    val loginResponseModel = MutableLiveData<LoginResponseModel>()
    val forgotPasswordResponseModel = MutableLiveData<BasicResponseModel>()
    val verifyForgotPassResponseModel = MutableLiveData<BasicResponseModel>()
    val changePasswordResponseModel = MutableLiveData<BasicResponseModel>()


    /**
     * Requests a sign-up OTP for the given email; the result lands in sendSignUpOTPResponseModel.
     * The local responseModel is used only for the offline, START and failure stages, while a
     * successful HTTP round trip publishes the server's own model.
     */
    fun sendSignUpOTP(email: String) {
        val responseModel = BasicResponseModel()
        // Offline is reported synchronously with a fixed message and no request is made. Because
        // this uses setValue, the method must be called on the main thread.
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            sendSignUpOTPResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Email", email)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.sendSignUpOTP(requestBody)
        // subscribeOn moves the network call to the io scheduler; observeOn brings results back to
        // the main thread, which setValue in both callbacks requires.
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                // doOnSubscribe sits after observeOn but runs on the thread that calls subscribe,
                // i.e. the caller's thread. This is another reason the method must be invoked from
                // the main thread.
                responseModel.statusCodeOld = StatusCode.START
                sendSignUpOTPResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                sendSignUpOTPResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                sendSignUpOTPResponseModel.value = responseModel
            }))
    }

    /**
     * Creates an account from the sign-up form plus the OTP obtained through sendSignUpOTP,
     * publishing to registrationResponseModel with the same START/SUCCESS/ERROR sequence.
     */
    fun registration(
        email: String,
        name: String,
        mobile: String,
        password: String,
        otp: String,
        rf: String
    ) {
        val responseModel = SignUpResponseModel()
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            registrationResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Name", name)
        requestObject.put("Password", password)
        // ConfirmPassword is filled from the same password argument, so the two fields in this
        // body always match.
        requestObject.put("ConfirmPassword", password)
        requestObject.put("Email", email)
        requestObject.put("OTP", otp)
        requestObject.put("Mobile", mobile)
        // The referral code is sent as given; an empty string is sent as an empty JSON string, not
        // omitted.
        requestObject.put("ReferralCode", rf)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.registration(requestBody)
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                registrationResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                registrationResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                registrationResponseModel.value = responseModel
            }))
    }

    /**
     * Email/password login. The deviceId is included in the body alongside the credentials, and
     * the outcome goes to the shared loginResponseModel.
     */
    fun login(email: String, password: String, deviceId: String) {
        val responseModel = LoginResponseModel()
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            loginResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Password", password)
        requestObject.put("Email", email)
        requestObject.put("DeviceId", deviceId)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.login(requestBody)
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                loginResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                loginResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                loginResponseModel.value = responseModel
            }))
    }

    /**
     * Login via an external provider identified by loginVia, with no password. It posts to the
     * same loginResponseModel as login, so a pending login and thirdPartyLogin would interleave
     * their values on one observer.
     */
    fun thirdPartyLogin(email: String,name:String,loginVia:String, deviceId: String, rf: String) {
        val responseModel = LoginResponseModel()
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            loginResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Name", name)
        requestObject.put("Email", email)
        requestObject.put("LoginVia", loginVia)
        // Mobile is always sent as an empty string here, unlike registration, which sends the
        // caller's number.
        requestObject.put("Mobile", "")
        requestObject.put("DeviceId", deviceId)
        requestObject.put("ReferralCode", rf)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.thirdPartyLogin(requestBody)
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                loginResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                loginResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                loginResponseModel.value = responseModel
            }))
    }

    /**
     * Declares JSONException for Java callers because JSONObject.put is declared to throw it. Any
     * such exception would propagate out of this method before a request is made.
     */
    @Throws(JSONException::class)
    fun signinWithGmail(idToken: String, name: String, deviceId: String) {
        val responseModel = LoginResponseModel()
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            loginResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Name", name)
        // The body sends the Google ID token plus the display name instead of an email/password
        // pair; AffId is always sent empty.
        requestObject.put("ID_Token", idToken)
        requestObject.put("AffId", "")
        requestObject.put("DeviceId", deviceId)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.signinWithGmail(requestBody)
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                loginResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                loginResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                loginResponseModel.value = responseModel
            }))
    }

    /**
     * First step of password recovery: asks the server to send an OTP to the email. Results go to
     * forgotPasswordResponseModel, separate from the sign-up OTP LiveData, so the two flows don't
     * overwrite each other.
     */
    fun forgotPasswordOTP(email: String) {
        Log.e("Asdasdadasdas", "Asdasdasd asdasdad")
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            forgotPasswordResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Email", email)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.forgotPasswordOTP(requestBody)
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                forgotPasswordResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                forgotPasswordResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                forgotPasswordResponseModel.value = responseModel
            }))
    }

    /**
     * Second recovery step: checks the OTP against the same email used in forgotPasswordOTP. Only
     * the server enforces that pairing, and the outcome is published to
     * verifyForgotPassResponseModel.
     */
    fun verifyForgotPasswordOTP(email: String, otp: String) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            verifyForgotPassResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Email", email)
        requestObject.put("OTP", otp)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.verifyForgotPasswordOTP(requestBody)
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                verifyForgotPassResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                verifyForgotPassResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                verifyForgotPassResponseModel.value = responseModel
            }))
    }

    /**
     * Final recovery step. Unlike registration, password and confirmPassword are sent exactly as
     * given with no local comparison, so a mismatch is left to the server to reject via its status
     * flag.
     */
    fun changePassword(email: String, password: String, confirmPassword: String) {
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication<Application>())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            changePasswordResponseModel.value = responseModel
            return
        }
        val requestObject: JSONObject = JSONObject()
        requestObject.put("Email", email)
        requestObject.put("Password", password)
        requestObject.put("ConfirmPassword", confirmPassword)
        val requestBody =
            requestObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService: SmartkeedaApi = SmartkeedaApi.createConnection(getApplication<Application>())
        val result = apiService.changePassword(requestBody)
        compositeDisposable.add(result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                changePasswordResponseModel.value = responseModel
            }
            .subscribe({ model ->
                if (model.status) {
                    model.statusCodeOld = StatusCode.SUCCESS
                } else {
                    model.statusCodeOld = StatusCode.ERROR
                }
                changePasswordResponseModel.value = model
            }, { e ->
                responseModel.message = e.localizedMessage ?: e.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                changePasswordResponseModel.value = responseModel
            }))
    }

    /**
     * clear() disposes every subscription still held, so a response arriving after the view model
     * is gone is never delivered to the LiveData fields. The container stays usable, though
     * nothing calls the request methods after this point.
     */
    override fun onCleared() {
        super.onCleared()
        // The guard only skips clear() when the container was disposed outright; no call in this
        // class does that, so clear() runs on each onCleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
