/*
 * Fetches video sub-categories, the home video list and a test registration over the network, and
 * publishes each result through its own MutableLiveData. Each request follows one pattern. With no
 * connection it posts a NETWORK_ERROR placeholder at once. Otherwise it runs the call on the IO
 * scheduler, posts a START placeholder on subscribe, then posts either the server model marked
 * SUCCESS or ERROR by its status flag, or the placeholder carrying the exception message. All
 * subscriptions go into one CompositeDisposable that onCleared empties when the ViewModel is
 * destroyed.
 */
package smk.smartkeeda.ui.videofeeds.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.main.model.RegisterTestModel
import smk.smartkeeda.ui.videofeeds.model.videofeeds.HomeVideoResponseModel
import smk.smartkeeda.ui.videofeeds.model.videofeeds.VideoSubCateoryResponseModel

class VideoViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds every request this ViewModel has started, so they can all be cancelled together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val getVideoSubCateoryResponseModel = MutableLiveData<VideoSubCateoryResponseModel>()

    /**
     * Returns the mutable LiveData itself, so callers can observe it and also set values on it.
     */
    fun getGetVideoSubCateoryResponseModel() = getVideoSubCateoryResponseModel

    fun getSubCategory(catId: Int) {
        // Placeholder reused for the START, failure and offline states; a successful reply
        // replaces it with the server's own model.
        val response = VideoSubCateoryResponseModel()
        if (Utils.isNetworkAvailable(getApplication())) {
            val api = SmartkeedaApi.createConnection(getApplication()).getSubCategory(catId)
            // Nothing is sent until subscribe is called; results are delivered on the main thread
            // so LiveData.value can be set directly.
            compositeDisposable.add(
                api.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Runs at subscription time, before the reply arrives, so observers can
                        // show a loading state first; setting value here needs the caller to be on
                        // the main thread.
                        response.statusCodeOld = StatusCode.START
                        getVideoSubCateoryResponseModel.value = response
                    }
                    .subscribe({ model ->
                        if (model.status)
                            // A reply that parses but has its status flag false still counts as
                            // ERROR.
                            model.statusCodeOld = StatusCode.SUCCESS
                        else
                            model.statusCodeOld = StatusCode.ERROR
                        getVideoSubCateoryResponseModel.value = model

                    }, { e ->
                        response.message = e.localizedMessage ?: e.toString()
                        // Network and parsing failures end up here; the message goes into the
                        // placeholder and falls back to toString when the exception has no
                        // localized message.
                        response.statusCodeOld = StatusCode.ERROR
                        getVideoSubCateoryResponseModel.value = response
                    })
            )
        } else {
            // Offline is reported synchronously, without creating a connection or calling the API.
            response.statusCodeOld = StatusCode.NETWORK_ERROR
            response.message = "No Internet Connection!"
            getVideoSubCateoryResponseModel.value = response

        }
    }

    private val registerTestDataResponseModel = MutableLiveData<RegisterTestModel>()

    fun getRegisterTestDataResponseModel() = registerTestDataResponseModel

    fun registerTestFun(userId: Int, did: Int) {
        val response = RegisterTestModel()
        if (Utils.isNetworkAvailable(getApplication())) {
            // For userId 5 and did 12 the body sent is {"UserId":5,"D_Id":12}.
            var jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("D_Id", did)

            // Sent as raw JSON text with an application/json media type.
            val requestBody =
                jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val api =
                SmartkeedaApi.createConnection(getApplication()).registerTest(requestBody)
            compositeDisposable.add(
                api.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        response.statusCodeOld = StatusCode.START
                        registerTestDataResponseModel.value = response
                    }
                    .subscribe({ model ->
                        if (model.status)
                            model.statusCodeOld = StatusCode.SUCCESS
                        else
                            model.statusCodeOld = StatusCode.ERROR
                        registerTestDataResponseModel.value = model
                    }, { e ->
                        response.message = e.localizedMessage ?: e.toString()
                        response.statusCodeOld = StatusCode.ERROR
                        registerTestDataResponseModel.value = response
                    })
            )
        } else {
            response.statusCodeOld = StatusCode.NETWORK_ERROR
            response.message = "No Internet Connection!"
            registerTestDataResponseModel.value = response
        }
    }

    private val homeVideoResponseModel = MutableLiveData<HomeVideoResponseModel>()

    fun getHomeVideoResponseModel() = homeVideoResponseModel

    /**
     * Same flow as getSubCategory but with no parameters; calling it again adds a new subscription
     * beside any still running, and each reply overwrites the LiveData.
     */
    fun homeVideo() {
        val response = HomeVideoResponseModel()
        if (Utils.isNetworkAvailable(getApplication())) {
            val api = SmartkeedaApi.createConnection(getApplication()).getHomeVideo()
            compositeDisposable.add(
                api.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        response.statusCodeOld = StatusCode.START
                        homeVideoResponseModel.value = response
                    }
                    .subscribe({ model ->
                        if (model.status)
                            model.statusCodeOld = StatusCode.SUCCESS
                        else
                            model.statusCodeOld = StatusCode.ERROR
                        homeVideoResponseModel.value = model
                    }, { e ->
                        response.message = e.localizedMessage ?: e.toString()
                        response.statusCodeOld = StatusCode.ERROR
                        homeVideoResponseModel.value = response
                    })
            )
        } else {
            response.statusCodeOld = StatusCode.NETWORK_ERROR
            response.message = "No Internet Connection!"
            homeVideoResponseModel.value = response

        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear, unlike dispose, cancels the pending requests but leaves the container usable for
        // new ones.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }
}
