/*
 * Fetches PDF lists, bookmark categories and bookmarked questions from the backend, and deletes
 * test zone bookmarks, publishing each outcome to an observable holder for the screen. Every
 * public method follows the same path: check connectivity, build a JSON body or path argument, run
 * the API call on the IO scheduler, and deliver the result on the main thread. Each holder
 * receives a status sequence: NETWORK_ERROR alone when offline, otherwise START followed by
 * SUCCESS or ERROR. All subscriptions share one disposable container, which is cleared when the
 * view model is cleared.
 */
package smk.smartkeeda.ui.bookmark.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.bookmark.model.PdfResponseModel
import smk.smartkeeda.ui.bookmark.model.ResponseModelBookMarks
import smk.smartkeeda.ui.bookmark.model.ResponseModelBookMarksQuestion
import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkResponceModel

class PdfViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds every in-flight request so onCleared can cancel them together; each call that passes
     * the network check adds exactly one subscription.
     */
    private val compositeDisposable = CompositeDisposable()
    val getPdfListsResponseModel = MutableLiveData<PdfResponseModel>()
    val getBookMarksListsResponseModel = MutableLiveData<ResponseModelBookMarks>()
    val getBookMarksQuestionListsResponseModel = MutableLiveData<ResponseModelBookMarksQuestion>()
    val getTestZoneBookMarksQuestionListsResponseModel = MutableLiveData<TestZoneBookMarkResponceModel>()
    /**
     * Receives the delete outcome; deleteBookMarks is its only writer here.
     */
    val unSaveBookmarkResponseModel = MutableLiveData<BasicResponseModel>()

    /**
     * Sends one delete request for several bookmarks at once. The two lists are read by the same
     * index, so testId needs an entry for each tQAutoID entry, and any extra testId entries are
     * ignored. Call this on the main thread, because the offline result and the START state are
     * both set synchronously with setValue.
     */
    fun deleteBookMarks(testId: MutableList<String>, userId: String, tQAutoID: MutableList<String>) {
        // Placeholder reused for the offline, START and failure states; a successful call
        // publishes the server's own object instead.
        val responseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            unSaveBookmarkResponseModel.value = responseModel
            return
        }



        // Example: tQAutoID ["5","9"] and testId ["t1","t2"] yield
        // {"UserId":..,"QuestionData":[{"TQAutoID":"5","TestId":"t1"},{"TQAutoID":"9","TestId":"t2"}]}.
        // An empty tQAutoID still sends a request with an empty QuestionData array.
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        val jsonArray = JSONArray()
        for (i in 0 until  tQAutoID.size) {
            val jsonObject2 = JSONObject()
            jsonObject2.put("TQAutoID", tQAutoID[i])
            jsonObject2.put("TestId", testId[i])
            jsonArray.put(jsonObject2)
        }
        jsonObject.put("QuestionData", jsonArray)



        // The JSON is sent as a raw body with the application/json media type rather than as form
        // fields.
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())



            val observable =
                SmartkeedaApi.createConnection(getApplication()).deleteTestZoneBookMarks(body)
            compositeDisposable.add(
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Runs when subscribe is invoked, on the calling thread and before the IO
                        // work starts, so observers see START first.
                        responseModel.statusCodeOld = StatusCode.START
                        unSaveBookmarkResponseModel.value = responseModel
                    }.subscribe({ result: BasicResponseModel ->
                        if (result.status) result.statusCodeOld = StatusCode.SUCCESS
                        else result.statusCodeOld = StatusCode.ERROR
                        // A false status flag from the server counts as ERROR even though the HTTP
                        // call itself succeeded; the server's message is kept as sent.
                        unSaveBookmarkResponseModel.value = (result)
                    }) { throwable: Throwable ->
                        responseModel.message = throwable.localizedMessage ?: ""
                        // Transport or parsing failures reuse the placeholder, so an observer
                        // still holding the START object sees that same instance change to ERROR.
                        // A null localized message becomes an empty string.
                        responseModel.statusCodeOld = StatusCode.ERROR
                        unSaveBookmarkResponseModel.value = responseModel
                    }
            )


    }


    /**
     * Unlike the other requests, the category id goes straight into the API call rather than into
     * a JSON body.
     */
    fun getPdfList(catId: String) {
        val responseModel = PdfResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {

            // No message is set on this offline path, so observers must rely on the status code
            // alone.
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getPdfListsResponseModel.value = responseModel
            return
        }

        val observable =
            SmartkeedaApi.createConnection(getApplication()).getPdfLists(catId)
        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    getPdfListsResponseModel.value = responseModel
                }.subscribe({ result: PdfResponseModel ->
                    if (result.status) result.statusCodeOld = StatusCode.SUCCESS
                    else result.statusCodeOld = StatusCode.ERROR
                    // The server object replaces the placeholder, so on success the START instance
                    // is never updated.
                    getPdfListsResponseModel.value = result
                }) { throwable: Throwable ->
                    responseModel.message = throwable.localizedMessage ?: ""
                    responseModel.statusCodeOld = StatusCode.ERROR
                    getPdfListsResponseModel.value = responseModel
                }
        )
    }

    /**
     * mainCatId only selects the endpoint, and the request body carries only the user id. Both
     * endpoints deliver the same response type, so the same holder and handlers serve either one.
     */
    fun getBookMarksCategoryList(userId: Int, mainCatId: Int?) {
        val responseModel = ResponseModelBookMarks()
        if (!Utils.isNetworkAvailable(getApplication())) {

            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getBookMarksListsResponseModel.value = responseModel
            return
        }


        // Built before the endpoint is chosen because both category endpoints take an identical
        // body.
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())




        // Only a main category of 0 uses the plain bookmark categories; null or any other id uses the test zone ones
        val observable = if (mainCatId == 0){
            SmartkeedaApi.createConnection(getApplication()).getBookMarksCategory(body)
        }else{
            SmartkeedaApi.createConnection(getApplication()).getTestZoneBookMarksCategory(body)
        }

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    getBookMarksListsResponseModel.value = responseModel
                }.subscribe({ result: ResponseModelBookMarks ->
                    if (result.status) result.statusCodeOld = StatusCode.SUCCESS
                    else result.statusCodeOld = StatusCode.ERROR
                    getBookMarksListsResponseModel.value = result
                }) { throwable: Throwable ->
                    responseModel.message = throwable.localizedMessage ?: ""
                    responseModel.statusCodeOld = StatusCode.ERROR
                    getBookMarksListsResponseModel.value = responseModel
                }
        )
    }

    /**
     * Same lifecycle as the other requests. CatId is sent as a string, while UserId stays an
     * integer in the JSON.
     */
    fun getBookMarksQuestionLists(userId: Int, categoryId: String) {

        val responseModel = ResponseModelBookMarksQuestion()
        if (!Utils.isNetworkAvailable(getApplication())) {

            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getBookMarksQuestionListsResponseModel.value = responseModel
            return
        }


        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("CatId", categoryId)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())



        val observable =
                SmartkeedaApi.createConnection(getApplication()).getBookMarksQuestionsList(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    getBookMarksQuestionListsResponseModel.value = responseModel
                }.subscribe({ result: ResponseModelBookMarksQuestion ->
                    if (result.status) result.statusCodeOld = StatusCode.SUCCESS
                    else result.statusCodeOld = StatusCode.ERROR
                    getBookMarksQuestionListsResponseModel.value = result
                }) { throwable: Throwable ->
                    responseModel.message = throwable.localizedMessage ?: ""
                    responseModel.statusCodeOld = StatusCode.ERROR
                    getBookMarksQuestionListsResponseModel.value = responseModel
                }
        )
    }



    /**
     * Mirrors getBookMarksQuestionLists with the same body shape, but calls the test zone endpoint
     * and publishes a different model type to its own holder.
     */
    fun getTestZoneBookMarksQuestionLists(userId: Int, categoryId: String) {

        val responseModel = TestZoneBookMarkResponceModel()
        if (!Utils.isNetworkAvailable(getApplication())) {

            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getTestZoneBookMarksQuestionListsResponseModel.value = responseModel
            return
        }


        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("CatId", categoryId)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())



        val observable =
            SmartkeedaApi.createConnection(getApplication()).getTestZoneBookMarksQuestionsList(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    getTestZoneBookMarksQuestionListsResponseModel.value = responseModel
                }.subscribe({ result: TestZoneBookMarkResponceModel ->
                    if (result.status) result.statusCodeOld = StatusCode.SUCCESS
                    else result.statusCodeOld = StatusCode.ERROR
                    getTestZoneBookMarksQuestionListsResponseModel.value = result
                }) { throwable: Throwable ->
                    responseModel.message = throwable.localizedMessage ?: ""
                    responseModel.statusCodeOld = StatusCode.ERROR
                    getTestZoneBookMarksQuestionListsResponseModel.value = responseModel
                }
        )
    }


    /**
     * Clearing disposes every pending subscription, so no result is posted to a holder after this
     * view model is gone. clear leaves the container reusable rather than disposing it.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }



}
