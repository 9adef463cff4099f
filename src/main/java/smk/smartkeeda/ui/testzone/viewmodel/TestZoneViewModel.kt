/*
 * Sends the test-zone screens' server requests and reports each one's progress on its own
 * MutableLiveData field. A public method checks connectivity, builds a JSON request body from its
 * arguments and subscribes to the matching SmartkeedaApi observable on the io scheduler, with
 * results observed on the main thread. Observers read statusCodeOld: NETWORK_ERROR when offline,
 * START when the request begins, then SUCCESS or ERROR from the server's status flag, or ERROR
 * with the throwable's message on failure. All subscriptions share one CompositeDisposable, which
 * onCleared clears. Offline branches use setValue, so callers must stay on the main thread.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.bookmark.model.TestZoneBookMarkDetailResponse
import smk.smartkeeda.ui.testzone.model.exams.ExamResponseModel
import smk.smartkeeda.ui.testzone.model.main.TestCategoryResponseModel
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel
import smk.smartkeeda.ui.testzone.model.plan.ApplyCouponResponseModel
import smk.smartkeeda.ui.testzone.model.plan.ConfirmOrderResponseModel
import smk.smartkeeda.ui.testzone.model.plan.PlanResponseModel
import smk.smartkeeda.ui.testzone.model.result.CheckCompareWithFriendResponseModel
import smk.smartkeeda.ui.testzone.model.result.MarksVsPercentileResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultAccuracyResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultOverviewResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultPerformanceResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultQuesPrefResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultStrongVsWeakResponseModel
import smk.smartkeeda.ui.testzone.model.result.ResultTimeResponseModel
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisResponseModel
import smk.smartkeeda.ui.testzone.model.result.SmartAnalysisRetakeResponseModel
import smk.smartkeeda.ui.testzone.model.result.speed.ResultSpeedResponseModel
import smk.smartkeeda.ui.testzone.model.solution.TestVSResponseModel
import smk.smartkeeda.ui.testzone.model.start.TestDataResponseModel
import smk.smartkeeda.ui.testzone.model.tests.PaymentHashResponseModel
import smk.smartkeeda.ui.testzone.model.tests.PrepareTestResponseModel
import smk.smartkeeda.ui.testzone.model.tests.RetakeCheckTestResponseModel
import smk.smartkeeda.ui.testzone.model.tests.TestResponseModel

/**
 * Takes the Application through AndroidViewModel, so the connectivity check and
 * SmartkeedaApi.createConnection get a Context without holding a screen. The class keeps no
 * request state of its own beyond the LiveData fields and the disposable container. Every value a
 * request needs arrives as an argument, so any method can be called again at any time, and each
 * call asks createConnection for a connection anew.
 */
class TestZoneViewModel(application: Application) : AndroidViewModel(application) {

    //declare the composite disposable to dispose the call whenever the view is destroyed
    private val compositeDisposable: CompositeDisposable

    /**
     * Each field from here down holds the latest state of one request, apart from searchQuery and
     * shortQuery. That state is either the placeholder model built inside the method, carrying
     * NETWORK_ERROR, START or ERROR with a message, or the object from the server with SUCCESS or
     * ERROR written into it. Observers switch on statusCodeOld, not on null. Before the first call
     * a field holds null. Nothing cancels an earlier request for the same field, so with two calls
     * in flight the field ends with whichever response arrives last.
     */
    val testCategoryResponseModel: MutableLiveData<TestCategoryResponseModel>
    val examResponseModel: MutableLiveData<ExamResponseModel>
    /**
     * Written in this class by getAllexamlist, which takes no arguments. examResponseModel above
     * is written by getExamList for one category. Both use the same model type, so an observer has
     * to pick the field that matches the list it wants.
     */
    val examAllResponseModel: MutableLiveData<ExamResponseModel>
    /**
     * Unlike the fields around them, searchQuery and shortQuery hold plain UI input, set through
     * setSearchQuery and setShortQuery. No request method in this class reads either of them.
     */
    val searchQuery: MutableLiveData<String>
    val shortQuery: MutableLiveData<Boolean>
    val testResponseModel: MutableLiveData<TestResponseModel>
    val planResponseModel: MutableLiveData<PlanResponseModel>
    val planTypeResponseModel: MutableLiveData<PlanResponseModel>
    val resultPerformanceResponseModel: MutableLiveData<ResultPerformanceResponseModel>
    val paymentHashResponseModel: MutableLiveData<PaymentHashResponseModel>
    val addItemToCartResponseModel: MutableLiveData<AddToCartResponseModel>
    val addItemToCartWithCouponResponseModel: MutableLiveData<AddToCartResponseModel>
    val applyCouponResponseModel: MutableLiveData<ApplyCouponResponseModel>
    val confirmOrderResponseModel: MutableLiveData<ConfirmOrderResponseModel>
    val prepareTestResponseModel: MutableLiveData<PrepareTestResponseModel>
    val retakeCheckTestResponseModel: MutableLiveData<RetakeCheckTestResponseModel>
    val retakePrepareTestResponseModel: MutableLiveData<PrepareTestResponseModel>
    val testDataResponseModel: MutableLiveData<TestDataResponseModel>
    val submitTestDataResponseModel: MutableLiveData<BasicResponseModel>
    val testDataRetakeResponseModel: MutableLiveData<TestDataResponseModel>
    val submitTestDataRetakeResponseModel: MutableLiveData<BasicResponseModel>
    /**
     * Declared with a nullable element type, as are resultSpeedResponseModel and
     * getBookmarkQuesDetailResponseModel. Every write in this class still stores a non-null model.
     */
    val testVSResponseModel: MutableLiveData<TestVSResponseModel?>
    val smartAnalysisResponseModel: MutableLiveData<SmartAnalysisResponseModel>
    /**
     * Shares its model type with smartAnalysisResponseModel. getSmartAnalysis writes here instead
     * of there whenever its cUtSrNo argument is non-zero.
     */
    val smartCompareAnalysisResponseModel: MutableLiveData<SmartAnalysisResponseModel>
    /**
     * Written by getResultPerformance for a single attempt. resultPerformanceResponseModel above
     * has the same type but is written by the exam-level getPerformanceByExamId, so the two never
     * overwrite each other.
     */
    val resultPerformanceResultResponseModel: MutableLiveData<ResultPerformanceResponseModel>
    val resultOverviewResponseModel: MutableLiveData<ResultOverviewResponseModel>
    val resultAccuracyResponseModel: MutableLiveData<ResultAccuracyResponseModel>
    val resultQuesPrefResponseModel: MutableLiveData<ResultQuesPrefResponseModel>
    val resultStrongVsWeakResponseModel: MutableLiveData<ResultStrongVsWeakResponseModel>
    val resultTimeResponseModel: MutableLiveData<ResultTimeResponseModel>
    val resultSpeedResponseModel: MutableLiveData<ResultSpeedResponseModel?>
    val marksVsPercentile: MutableLiveData<MarksVsPercentileResponseModel>
    val smartAnalysisRetakeResponseModel: MutableLiveData<SmartAnalysisRetakeResponseModel>
    val saveBookmarkResponseModel: MutableLiveData<BasicResponseModel>
    val unSaveBookmarkResponseModel: MutableLiveData<BasicResponseModel>
    val getBookmarkQuesDetailResponseModel: MutableLiveData<TestZoneBookMarkDetailResponse?>
    val raiseDoubtResponseModel: MutableLiveData<BasicResponseModel>
    val checkCompareWithFriendResponseModel: MutableLiveData<CheckCompareWithFriendResponseModel>

    /**
     * Sends a doubt about one question, identified by TQAutoID, UtSrNo and TestId, to
     * raiseTestZoneDoubt and reports through raiseDoubtResponseModel. All six arguments go out as
     * JSON strings, and nothing here checks them, so an empty doubt is sent as "DoubtMessage":""
     * and the server decides. This method and the three bookmark methods publish with setValue in
     * every branch, including the start branch that runs during subscribe. They must therefore be
     * called on the main thread even when the device is online.
     */
    fun raiseDoubt(
        language: String,
        tQAutoID: String,
        utSrNo: String,
        userId: String,
        testId: String,
        doubt: String
    ) {
        //initialize the vars
        val model = BasicResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            // The offline branch builds its own model and never reaches the API. setValue
            // dispatches at once, so active observers receive NETWORK_ERROR before this method
            // returns.
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            raiseDoubtResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("Language", language)
        jsonObject.put("TQAutoID", tQAutoID)
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("DoubtMessage", doubt)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        //api
        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        // Nothing is subscribed yet at this point. The START state is published only when
        // subscribe runs below, so an exception thrown while building the request would surface to
        // the caller rather than as an ERROR state.
        val observable: Observable<BasicResponseModel> = smartkeedaApi.raiseTestZoneDoubt(body)

        //subscribe the observable;
        compositeDisposable.add(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    // doOnSubscribe fires while subscribe is still running, on the caller's
                    // thread, so START reaches observers before any response can. This same
                    // placeholder object is reused later if the request fails.
                    raiseDoubtResponseModel.setValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        // A reply that reaches this handler is not yet a success. The server's
                        // status flag chooses between SUCCESS and ERROR. In the ERROR case
                        // observers receive the server's own object, with whatever message it
                        // carries, not the local placeholder.
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    raiseDoubtResponseModel.value = responseModel
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    // Transport and parsing failures land here. The placeholder that carried START
                    // is changed to ERROR and published again. Its message is the throwable's
                    // localized message or, when that is null, its toString: an IOException with
                    // no message gives just its class name, java.io.IOException.
                    model.statusCodeOld = StatusCode.ERROR
                    raiseDoubtResponseModel.setValue(model)
                })
        )
    }

    /**
     * Bookmarks one question by sending UserId, TestId and TQAutoID to saveTestZoneBookMarks, with
     * the outcome in saveBookmarkResponseModel. The parameters come in the order testId, userId,
     * tQAutoID, which differs from the order of the JSON keys. Callers must therefore match
     * arguments by position, not by the order of the keys in the request body.
     */
    fun saveBookMarks(testId: String, userId: String, tQAutoID: String) {
        //initialize the vars
        val model = BasicResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            saveBookmarkResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        // All three ids are Strings here, so they become JSON strings, e.g. "UserId":"12". Methods
        // that take an Int userId send "UserId":12, so the same key reaches the server as a string
        // from the bookmark calls and as a number elsewhere.
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("TQAutoID", tQAutoID)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        //api
        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<BasicResponseModel> =
            smartkeedaApi.saveTestZoneBookMarks(body)

        //subscribe the observable;
        compositeDisposable.add(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    saveBookmarkResponseModel.value = model
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    saveBookmarkResponseModel.value = responseModel
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    saveBookmarkResponseModel.value = model
                })
        )
    }

    /**
     * Removes a bookmark through deleteTestZoneBookMarks and publishes to
     * unSaveBookmarkResponseModel. Unlike saveBookMarks, which sends flat keys, this body nests
     * the question inside a QuestionData array.
     */
    fun deleteBookMarks(testId: String, userId: String, tQAutoID: String) {
        //initialize the vars
        val model = BasicResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            unSaveBookmarkResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)

        //make the json array
        val jsonArray = JSONArray()

        //make the json object
        val jsonObject1 = JSONObject()

        //set the json object values
        jsonObject1.put("TQAutoID", tQAutoID)
        jsonObject1.put("TestId", testId)
        // The array always gets exactly this one element. With testId "55", userId "12" and
        // tQAutoID "900" the body carries UserId "12" and a QuestionData array holding a single
        // object with TQAutoID "900" and TestId "55".
        jsonArray.put(jsonObject1)

        //set json array to the parent object
        jsonObject.put("QuestionData", jsonArray)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        //api
        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<BasicResponseModel> =
            smartkeedaApi.deleteTestZoneBookMarks(body)

        //subscribe the observable;
        compositeDisposable.add(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    unSaveBookmarkResponseModel.value = model
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    unSaveBookmarkResponseModel.value = responseModel
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    unSaveBookmarkResponseModel.value = model
                })
        )
    }

    /**
     * Loads the details of one bookmarked question. It sends CatId as well as the three ids that
     * saveBookMarks uses, all as strings, and publishes to getBookmarkQuesDetailResponseModel.
     */
    fun getBookMarksDetails(testId: String, userId: String, tQAutoID: String, catID: String) {
        //initialize the vars
        val model = TestZoneBookMarkDetailResponse()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            // Assigning through Kotlin's value property calls the same setValue, so this offline
            // state is also delivered before the method returns, and the main-thread rule still
            // applies.
            getBookmarkQuesDetailResponseModel.value = model
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("CatId", catID)
        jsonObject.put("TQAutoID", tQAutoID)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        //api
        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<TestZoneBookMarkDetailResponse> =
            smartkeedaApi.getTestZoneBookMarksQuestionsDetail(body)

        //subscribe the observable;
        compositeDisposable.add(
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    getBookmarkQuesDetailResponseModel.value = model
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    getBookmarkQuesDetailResponseModel.value = responseModel
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    getBookmarkQuesDetailResponseModel.value = model
                })
        )
    }

    /**
     * Fetches the exam categories under MainCatId and publishes to testCategoryResponseModel. From
     * this method on, START, results and errors are published with postValue, which hands the
     * value to the main thread instead of dispatching it inline. The offline branch still uses
     * setValue, so the method must still be called on the main thread.
     */
    fun getExamCategory(mainCatId: Int) {
        val model = TestCategoryResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            testCategoryResponseModel.setValue(model)
            return
        }

        val jsonObject = JSONObject()
        // mainCatId is an Int, so it is written as a JSON number: 3 gives {"MainCatId":3}.
        jsonObject.put("MainCatId", mainCatId)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<TestCategoryResponseModel> =
            smartkeedaApi.getExamCategory(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    model.statusCodeOld = StatusCode.START
                    // postValue only queues delivery on the main looper. The START runnable is
                    // queued before the network call can finish and before observeOn schedules the
                    // result handler, so observers still see START before the result.
                    testCategoryResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    testCategoryResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    testCategoryResponseModel.postValue(model)
                })
        )
    }

    /**
     * Lists the exams in one category for a user, sending userId as a number and examCatId as a
     * string, e.g. {"UserId":12,"ExamCatId":"4"}. The outcome goes to examResponseModel.
     */
    fun getExamList(userId: Int, examCatId: String) {
        val model = ExamResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            examResponseModel.setValue(model)
            return
        }

        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("ExamCatId", examCatId)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<ExamResponseModel> =
            smartkeedaApi.getExamList(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    model.statusCodeOld = StatusCode.START
                    examResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    examResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    examResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches the full exam list. The API call takes no request body, so no JSON is built here.
     * The result goes to examAllResponseModel, apart from the per-category list.
     */
    fun getAllexamlist() {
        val model = ExamResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            examAllResponseModel.setValue(model)
            return
        }

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<ExamResponseModel> =
            smartkeedaApi.getAllexamlist()

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    model.statusCodeOld = StatusCode.START
                    examAllResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    examAllResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    examAllResponseModel.postValue(model)
                })
        )
    }

    /**
     * Stores a UI flag with setValue, so it must be called on the main thread. Observers are
     * notified right away even when the new value equals the old one, because LiveData does not
     * compare values.
     */
    fun setShortQuery(query: Boolean) {
        shortQuery.setValue(query)
    }

    /**
     * Marked suspend but has no suspension point, so it runs entirely on the calling coroutine's
     * thread. Because setValue needs the main thread, that coroutine must be on the main thread. A
     * null query is stored as null.
     */
    suspend fun setSearchQuery(query: String?) {
        searchQuery.setValue(query)
    }

    /**
     * Lists the tests of one exam for a user through getTestList into testResponseModel. The key
     * is ExamID with a capital D, and examId is a String, so 7 passed as "7" gives
     * {"UserId":12,"ExamID":"7"}.
     */
    fun getTestList(userId: Int, examId: String) {
        //initialize the vars
        val model = TestResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            testResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("ExamID", examId)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<TestResponseModel> =
            smartkeedaApi.getTestList(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    testResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    testResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    testResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches the plans for an exam with the same UserId and ExamID body as getTestList and
     * publishes to planResponseModel. getPlanPriceListByPlanType writes to a separate field, so
     * the two lists do not overwrite each other.
     */
    fun getPlanPriceListByExamId(userId: Int, examId: String) {
        //initialize the vars
        val model = PlanResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            planResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("ExamID", examId)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<PlanResponseModel> =
            smartkeedaApi.getPlanPriceListByExamId(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    planResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    planResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    planResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches plans by type alone. No user id goes in the body, so a value v gives
     * {"PlanType":"v"}. Results go to planTypeResponseModel.
     */
    fun getPlanPriceListByPlanType(planType: String) {
        //initialize the vars
        val model = PlanResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            planTypeResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("PlanType", planType)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<PlanResponseModel> =
            smartkeedaApi.getPlanPriceListByPlanType(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    planTypeResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    planTypeResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    planTypeResponseModel.postValue(model)
                })
        )
    }

    /**
     * Requests exam-level performance for a user with both ids as JSON numbers, e.g.
     * {"ExamID":7,"UserId":12}. ExamID is an Int here but a String in getTestList, so the same key
     * reaches the server as a number from this method and as a string from that one.
     */
    fun getPerformanceByExamId(examId: Int, userId: Int) {
        val model = ResultPerformanceResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultPerformanceResponseModel.setValue(model)
            return
        }

        val jsonObject = JSONObject()
        jsonObject.put("ExamID", examId)
        jsonObject.put("UserId", userId)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<ResultPerformanceResponseModel> =
            smartkeedaApi.getPerformanceByExamId(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    model.statusCodeOld = StatusCode.START
                    resultPerformanceResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR
                    resultPerformanceResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultPerformanceResponseModel.postValue(model)
                })
        )
    }

    /**
     * Sends the chosen plan ids to addItemGetPaymentHash and publishes the reply to
     * paymentHashResponseModel. The ids are added in list order as JSON strings. A list of "3" and
     * "7" becomes "ListPlanId":["3","7"], and an empty list becomes "ListPlanId":[] and is still
     * sent. Duplicates go out twice, because nothing removes them.
     */
    fun addItemGetPaymentHash(userId: Int, listPlanId: List<String>) {
        //initialize the vars
        val model = PaymentHashResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            paymentHashResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)

        //create json array
        val jsonArray = JSONArray()

        //add plan id to the array
        for (planId in listPlanId) jsonArray.put(planId)

        //set them to the parent object
        jsonObject.put("ListPlanId", jsonArray)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<PaymentHashResponseModel> =
            smartkeedaApi.addItemGetPaymentHash(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    paymentHashResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    paymentHashResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    paymentHashResponseModel.postValue(model)
                })
        )
    }

    /**
     * Builds the same ListPlanId array as addItemGetPaymentHash and adds IsIncludeSectionalPlan as
     * a JSON boolean, e.g. {"UserId":12,"IsIncludeSectionalPlan":true,"ListPlanId":["3"]}. The
     * reply goes to addItemToCartResponseModel.
     */
    fun addItemToCart(userId: Int, isIncludeSectionalPlan: Boolean, listPlanId: List<String>) {
        //initialize the vars
        val model = AddToCartResponseModel()
        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            addItemToCartResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("IsIncludeSectionalPlan", isIncludeSectionalPlan)

        //create json array
        val jsonArray = JSONArray()

        //add plan id to the array
        for (planId in listPlanId) jsonArray.put(planId)

        //set them to the parent object
        jsonObject.put("ListPlanId", jsonArray)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<AddToCartResponseModel> =
            smartkeedaApi.addItemToCart(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    addItemToCartResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    addItemToCartResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    addItemToCartResponseModel.postValue(model)
                })
        )
    }

    /**
     * Adds a single plan and a coupon in one request. Unlike addItemToCart it sends a scalar
     * PlanId string rather than an array. The coupon key is spelled Couponcode, as in applyCoupon.
     * The reply goes to addItemToCartWithCouponResponseModel, which is kept apart from plain
     * add-to-cart although the model type is the same.
     */
    fun addItemToCartWithApplyCoupon(
        userId: Int,
        isIncludeSectionalPlan: Boolean,
        PlanId: String,
        CouponCode: String
    ) {
        //initialize the vars
        val model = AddToCartResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            addItemToCartWithCouponResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("IsIncludeSectionalPlan", isIncludeSectionalPlan)
        jsonObject.put("PlanId", PlanId)
        jsonObject.put("Couponcode", CouponCode)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<AddToCartResponseModel> =
            smartkeedaApi.addItemToCartWithApplyCoupon(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    addItemToCartWithCouponResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR
                    addItemToCartWithCouponResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    addItemToCartWithCouponResponseModel.postValue(model)
                })
        )
    }

    /**
     * Sends a coupon code for the user, with no plan id, to applyCoupon. The code goes out
     * unchanged, so an empty string is sent as "Couponcode":"". The server's status flag alone
     * decides between SUCCESS and ERROR in applyCouponResponseModel.
     */
    fun applyCoupon(userId: Int, couponCode: String) {
        //initialize the vars
        val model = ApplyCouponResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            applyCouponResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("Couponcode", couponCode)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<ApplyCouponResponseModel> =
            smartkeedaApi.applyCoupon(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    applyCouponResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    applyCouponResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    applyCouponResponseModel.postValue(model)
                })
        )
    }

    /**
     * Confirms the order with only UserId in the body, e.g. {"UserId":12}, so the request carries
     * no plan or coupon data of its own. The outcome goes to confirmOrderResponseModel.
     */
    fun confirmOrder(userId: Int) {
        //initialize the vars
        val model = ConfirmOrderResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            confirmOrderResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<ConfirmOrderResponseModel> = smartkeedaApi.confirmOrder(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    confirmOrderResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    confirmOrderResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    confirmOrderResponseModel.postValue(model)
                })
        )
    }

    /**
     * Asks prepareTest to set up an attempt for a test in the given mode and language, and
     * publishes to prepareTestResponseModel. catID goes out under the key OptionalCatId as a
     * number. A 0 is still sent as "OptionalCatId":0, not left out.
     */
    fun prepareTest(userId: Int, testId: Int, testMode: String, language: String, catID: Int) {
        //initialize the vars
        val model = PrepareTestResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            prepareTestResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("TestMode", testMode)
        jsonObject.put("Language", language)
        jsonObject.put("OptionalCatId", catID)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<PrepareTestResponseModel> =
            smartkeedaApi.prepareTest(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    prepareTestResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    prepareTestResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    prepareTestResponseModel.postValue(model)
                })
        )
    }

    /**
     * Sends an earlier attempt's UtSrNo with UserId and TestId, all three as JSON numbers, to
     * retakeCheckTest. The reply goes to retakeCheckTestResponseModel.
     */
    fun retakeCheckTest(utSrNo: Int, userId: Int, testId: Int) {
        //initialize the vars
        val model = RetakeCheckTestResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            retakeCheckTestResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)

        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<RetakeCheckTestResponseModel> =
            smartkeedaApi.retakeCheckTest(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    retakeCheckTestResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR
                    retakeCheckTestResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    retakeCheckTestResponseModel.postValue(model)
                })
        )
    }

    /**
     * Mirrors prepareTest for a retake. The body has UtSrNo instead of OptionalCatId, the request
     * goes to retakePrepareTest, and the outcome goes to retakePrepareTestResponseModel, so a
     * normal preparation and a retake preparation never overwrite each other.
     */
    fun retakePrepareTest(userId: Int, testId: Int, testMode: String, language: String, utSrNo: Int) {
        //initialize the vars
        val model = PrepareTestResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            retakePrepareTestResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("TestMode", testMode)
        jsonObject.put("Language", language)
        jsonObject.put("UtSrNo", utSrNo)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<PrepareTestResponseModel> =
            smartkeedaApi.retakePrepareTest(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    retakePrepareTestResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR
                    retakePrepareTestResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    retakePrepareTestResponseModel.postValue(model)
                })
        )
    }

    /**
     * Loads test content for the attempt identified by UtSrNo, UserId and TestId into
     * testDataResponseModel. The same three-number body, e.g.
     * {"UtSrNo":5,"UserId":12,"TestId":55}, is also built by retakeCheckTest, getTestDataRetake,
     * getSmartAnalysisRetake, getResultPerformance, getResultQuesPref and getResultStrongVsWeak,
     * each for its own endpoint.
     */
    fun getTestData(utSrNo: Int, userId: Int, testId: Int) {
        //initialize the vars
        val model = TestDataResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            testDataResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<TestDataResponseModel> =
            smartkeedaApi.getTestData(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    Log.d("dudgfj", "getTestData: 1111")
                    model.statusCodeOld = StatusCode.START
                    testDataResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    Log.d("dudgfj", "getTestData: 2222")
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    testDataResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    testDataResponseModel.postValue(model)
                })
        )
    }

    /**
     * Submits a JSONObject that the caller built, as it stands. This method adds no keys and
     * checks nothing, so the caller owns the whole body. dataJson is turned into text once, when
     * the body is created, so changes to the object afterwards do not change what is sent.
     */
    fun submitTestData(dataJson: JSONObject) {
        //initialize the vars
        val model = BasicResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            submitTestDataResponseModel.setValue(model)
            return
        }

        //create request body
        val body: RequestBody = dataJson.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<BasicResponseModel> =
            smartkeedaApi.submitTestData(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    submitTestDataResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    submitTestDataResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    submitTestDataResponseModel.postValue(model)
                })
        )
    }

    /**
     * Builds the same body as getTestData but sends it to getTestDataRetake and publishes to
     * testDataRetakeResponseModel, so retake content and first-attempt content stay in separate
     * fields.
     */
    fun getTestDataRetake(utSrNo: Int, userId: Int, testId: Int) {
        //initialize the vars
        val model = TestDataResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            testDataRetakeResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<TestDataResponseModel> =
            smartkeedaApi.getTestDataRetake(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    testDataRetakeResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    testDataRetakeResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    testDataRetakeResponseModel.postValue(model)
                })
        )
    }

    /**
     * Loads solution data for an attempt, optionally compared with another attempt, into
     * testVSResponseModel. isRetake picks the endpoint, cUtSrNo decides whether a comparison key
     * is sent, and solutionMode passes through as a string.
     */
    fun getVSTestData(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        solutionMode: String,
        isRetake: Boolean,
        cUtSrNo: Int
    ) {
        //initialize the vars
        val model = TestVSResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            testVSResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()

        // Zero means no comparison. A cUtSrNo of 0 leaves CompareUtSrNo out of the body, while 9
        // adds "CompareUtSrNo":9. getSmartAnalysis, getResultOverview, getResultAccuracy,
        // getResultTime and getResultSpeed send the key every time, 0 included.
        if (cUtSrNo != 0)
            jsonObject.put("CompareUtSrNo", cUtSrNo)

        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("SolutionMode", solutionMode)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi: SmartkeedaApi
        val observable: Observable<TestVSResponseModel>

        // false selects viewSolutionMode and true selects viewRetakeSolutionMode. Both branches
        // get the connection the same way and send the same body; only the endpoint differs.
        if (!isRetake) {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.viewSolutionMode(body)
        } else {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.viewRetakeSolutionMode(body)
        }

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    Log.d("dudgfj", "getTestData: 1111")
                    model.statusCodeOld = StatusCode.START
                    testVSResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    Log.d("dudgfj", "getTestData: 2222")
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    testVSResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    testVSResponseModel.postValue(model)
                })
        )
    }

    /**
     * Retake counterpart of submitTestData. The caller's JSON goes unchanged to
     * submitTestDataRetake, and the reply goes to submitTestDataRetakeResponseModel.
     */
    fun submitTestDataRetake(dataJson: JSONObject) {
        //initialize the vars
        val model = BasicResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            submitTestDataRetakeResponseModel.setValue(model)
            return
        }

        //create request body
        val body: RequestBody = dataJson.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<BasicResponseModel> =
            smartkeedaApi.submitTestDataRetake(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    submitTestDataRetakeResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    submitTestDataRetakeResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    submitTestDataRetakeResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches smart analysis for an attempt, compared with another attempt when cUtSrNo is
     * non-zero. The cUtSrNo == 0 test is repeated in the offline, start, success and error paths,
     * so every state of one request (NETWORK_ERROR, START, result or error) reaches the same
     * field.
     */
    fun getSmartAnalysis(utSrNo: Int, userId: Int, testId: Int, cUtSrNo: Int) {
        //initialize the vars
        val model = SmartAnalysisResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            // With cUtSrNo 0 the state goes to smartAnalysisResponseModel. With a value such as 8
            // it goes to smartCompareAnalysisResponseModel. A screen that observes only one of the
            // two fields never sees the other kind of request.
            if (cUtSrNo == 0) smartAnalysisResponseModel.setValue(model)
            else smartCompareAnalysisResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        // Unlike getVSTestData, this method sends CompareUtSrNo even when it is 0, giving for
        // example {"UtSrNo":5,"UserId":12,"TestId":55,"CompareUtSrNo":0}.
        jsonObject.put("CompareUtSrNo", cUtSrNo)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<SmartAnalysisResponseModel> =
            smartkeedaApi.getSmartAnalysis(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    // This routing test has to match the offline branch above and the success and
                    // error handlers below. If one of them changed on its own, START and the final
                    // state of a single request would land in different fields.
                    if (cUtSrNo == 0) smartAnalysisResponseModel.postValue(model)
                    else smartCompareAnalysisResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    if (cUtSrNo == 0) smartAnalysisResponseModel.postValue(responseModel)
                    else smartCompareAnalysisResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    if (cUtSrNo == 0) smartAnalysisResponseModel.postValue(model)
                    else smartCompareAnalysisResponseModel.postValue(model)
                })
        )
    }

    /**
     * Retake form of smart analysis: no comparison id and no choice of field. The three-number
     * body goes to getSmartAnalysisRetake, and the outcome goes to
     * smartAnalysisRetakeResponseModel.
     */
    fun getSmartAnalysisRetake(utSrNo: Int, userId: Int, testId: Int) {
        //initialize the vars
        val model = SmartAnalysisRetakeResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            smartAnalysisRetakeResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<SmartAnalysisRetakeResponseModel> =
            smartkeedaApi.getSmartAnalysisRetake(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    smartAnalysisRetakeResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    smartAnalysisRetakeResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    smartAnalysisRetakeResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches performance for one attempt, identified by UtSrNo, into
     * resultPerformanceResultResponseModel. It does not touch resultPerformanceResponseModel,
     * which holds the exam-level data.
     */
    fun getResultPerformance(utSrNo: Int, userId: Int, testId: Int) {
        //initialize the vars
        val model = ResultPerformanceResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultPerformanceResultResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<ResultPerformanceResponseModel> =
            smartkeedaApi.getResultPerformance(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    resultPerformanceResultResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    resultPerformanceResultResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultPerformanceResultResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches the result overview for an attempt. testType chooses the endpoint and CompareUtSrNo
     * is always sent. After a reply arrives, retake data is marked with isRetake, so observers can
     * tell which kind of result the object holds.
     */
    fun getResultOverview(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        testType: String,
        cUtSrNo: Int
    ) {
        //initialize the vars
        val model = ResultOverviewResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultOverviewResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("CompareUtSrNo", cUtSrNo)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi: SmartkeedaApi
        val observable: Observable<ResultOverviewResponseModel>

        // The string must match exactly. "NormalTest" selects getResultOverview; any other value,
        // including "RetakeTest", "normaltest" or "", selects getResultOverviewRetake. The same
        // exact test picks the endpoint in getResultAccuracy, getResultQuesPref, getResultTime and
        // getResultSpeed.
        if (testType == "NormalTest") {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultOverview(body)
        } else {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultOverviewRetake(body)
        }

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    resultOverviewResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status) responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    // isRetake is set only for the exact value "RetakeTest", and only on the
                    // server's object, never on the placeholder used for START and errors. A
                    // testType such as "Retake" reaches the retake endpoint above but leaves
                    // isRetake as the parsed object had it.
                    if (testType == "RetakeTest") {
                        responseModel.isRetake = true
                    }

                    resultOverviewResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultOverviewResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches accuracy results in the same way as getResultOverview: CompareUtSrNo always sent,
     * endpoint chosen by the "NormalTest" test, and isRetake set on the reply for "RetakeTest".
     * The output goes to resultAccuracyResponseModel.
     */
    fun getResultAccuracy(
        utSrNo: Int,
        userId: Int,
        testId: Int,
        testType: String,
        cUtSrNo: Int
    ) {
        //initialize the vars
        val model = ResultAccuracyResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultAccuracyResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("CompareUtSrNo", cUtSrNo)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi: SmartkeedaApi
        val observable: Observable<ResultAccuracyResponseModel>

        if (testType == "NormalTest") {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultAccuracy(body)
        } else {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultAccuracyRetake(body)
        }

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    resultAccuracyResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status) responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    if (testType == "RetakeTest") {
                        responseModel.isRetake = true
                    }

                    resultAccuracyResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultAccuracyResponseModel.postValue(model)
                })
        )
    }

    /**
     * Picks normal or retake question results by testType like the other result calls. There is no
     * comparison id in its body, and it takes no cUtSrNo parameter. Retake replies are marked with
     * isRetake before they reach resultQuesPrefResponseModel.
     */
    fun getResultQuesPref(utSrNo: Int, userId: Int, testId: Int, testType: String) {
        //initialize the vars
        val model = ResultQuesPrefResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultQuesPrefResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi: SmartkeedaApi
        val observable: Observable<ResultQuesPrefResponseModel>

        if (testType == "NormalTest") {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultQuesPref(body)
        } else {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultQuesPrefRetake(body)
        }

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    resultQuesPrefResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status) responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR

                    if (testType == "RetakeTest") {
                        responseModel.isRetake = true
                    }

                    resultQuesPrefResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultQuesPrefResponseModel.postValue(model)
                })
        )
    }

    /**
     * Takes neither a testType nor a comparison id. It calls getResultStrongVsWeak with the
     * three-number body every time, so there is no retake branch, and it writes to
     * resultStrongVsWeakResponseModel.
     */
    fun getResultStrongVsWeak(utSrNo: Int, userId: Int, testId: Int) {
        //initialize the vars
        val model = ResultStrongVsWeakResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultStrongVsWeakResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<ResultStrongVsWeakResponseModel> =
            smartkeedaApi.getResultStrongVsWeak(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    resultStrongVsWeakResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    resultStrongVsWeakResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultStrongVsWeakResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches the time distribution for an attempt. testType "NormalTest" calls
     * getResultTimeDistribution and any other value calls getResultTimeDistributionRetake.
     * CompareUtSrNo is always sent, and the reply goes to resultTimeResponseModel with isRetake
     * set for "RetakeTest".
     */
    fun getResultTime(utSrNo: Int, userId: Int, testId: Int, testType: String, cUtSrNo: Int) {
        //initialize the vars
        val model = ResultTimeResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultTimeResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("CompareUtSrNo", cUtSrNo)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi: SmartkeedaApi
        val observable: Observable<ResultTimeResponseModel>

        if (testType == "NormalTest") {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultTimeDistribution(body)
        } else {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultTimeDistributionRetake(body)
        }

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    resultTimeResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status)
                        responseModel.statusCodeOld = StatusCode.SUCCESS
                    else
                        responseModel.statusCodeOld = StatusCode.ERROR

                    if (testType == "RetakeTest") {
                        responseModel.isRetake = true
                    }

                    resultTimeResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultTimeResponseModel.postValue(model)
                })
        )
    }

    /**
     * Chooses between getResultSpeed and getRetakeResultSpeed with the same "NormalTest" test and
     * always sends CompareUtSrNo. Unlike the overview, accuracy, question and time calls, its
     * success handler sets no isRetake flag before publishing to resultSpeedResponseModel.
     */
    fun getResultSpeed(utSrNo: Int, userId: Int, testId: Int, testType: String, cUtSrNo: Int) {
        //initialize the vars
        val model = ResultSpeedResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            resultSpeedResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UtSrNo", utSrNo)
        jsonObject.put("UserId", userId)
        jsonObject.put("TestId", testId)
        jsonObject.put("CompareUtSrNo", cUtSrNo)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi: SmartkeedaApi
        val observable: Observable<ResultSpeedResponseModel>

        if (testType == "NormalTest") {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getResultSpeed(body)
        } else {
            smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
            observable = smartkeedaApi.getRetakeResultSpeed(body)
        }

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    resultSpeedResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status) responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR
                    resultSpeedResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    resultSpeedResponseModel.postValue(model)
                })
        )
    }

    /**
     * Fetches marks-against-percentile data for a whole test, keyed by TestId alone with no user
     * id, e.g. {"TestId":55}. Results go to marksVsPercentile.
     */
    fun getMarksVsPercentile(testId: Int) {
        //initialize the vars
        val model = MarksVsPercentileResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            marksVsPercentile.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("TestId", testId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<MarksVsPercentileResponseModel> =
            smartkeedaApi.getMarksVsPercentile(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    marksVsPercentile.postValue(model)
                }.subscribe({ responseModel ->
                    Log.e("asdasdadasdasdada", "asdasdasdadadadadasd")
                    if (responseModel.status) responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR
                    marksVsPercentile.postValue(responseModel)
                }, { throwable ->
                    Log.e("asdasdadasdasdada", "asdasdasdadadadadasasdasdaasdasdadd")
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    marksVsPercentile.postValue(model)
                })
        )
    }

    /**
     * Sends an email address with the test and user ids to getCheckCompareWithFriend. The address
     * goes out exactly as passed, with no trimming or format check here. The server's status flag
     * alone turns the reply into SUCCESS or ERROR in checkCompareWithFriendResponseModel.
     */
    fun getCheckCompareWithFriend(testId: Int, userId: Int, emailId: String) {
        //initialize the vars
        val model = CheckCompareWithFriendResponseModel()

        //check for internet connection if no internet available show the message and returns
        if (!Utils.isNetworkAvailable(getApplication())) {
            model.message = "No Internet Connection!"
            model.statusCodeOld = StatusCode.NETWORK_ERROR
            checkCompareWithFriendResponseModel.setValue(model)
            return
        }

        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("TestId", testId)
        jsonObject.put("UserId", userId)
        jsonObject.put("Email", emailId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<CheckCompareWithFriendResponseModel> =
            smartkeedaApi.getCheckCompareWithFriend(body)

        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    //whenever an call is subscribed send the start message to show the loading
                    model.statusCodeOld = StatusCode.START
                    checkCompareWithFriendResponseModel.postValue(model)
                }.subscribe({ responseModel ->
                    if (responseModel.status) responseModel.statusCodeOld = StatusCode.SUCCESS
                    else responseModel.statusCodeOld = StatusCode.ERROR
                    checkCompareWithFriendResponseModel.postValue(responseModel)
                }, { throwable ->
                    model.message = throwable.localizedMessage ?: throwable.toString()
                    model.statusCodeOld = StatusCode.ERROR
                    checkCompareWithFriendResponseModel.postValue(model)
                })
        )
    }

    /**
     * Unlike every other request method here, it skips the connectivity check and publishes no
     * state to any LiveData, so the UI gets no START, success or error signal from it.
     */
    fun submitReview(userId: Int) {
        //creates json
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)

        //create request body
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val smartkeedaApi = SmartkeedaApi.createConnection(getApplication())
        val observable: Observable<BasicResponseModel> =
            smartkeedaApi.SubmitReview(body)

        // The response body is dropped and an error is only logged. The subscription is still added
        // so that onCleared can cancel a call still in flight.
        compositeDisposable.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { throwable ->
                    Log.e("TestZoneViewModel", "submitReview request failed", throwable)
                })
        )
    }

    /**
     * Runs when the ViewModel's owner is finished for good. Clearing the shared container disposes
     * every subscription still held, so no handler of an unfinished request publishes into the
     * LiveData fields afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes the subscriptions it holds but leaves the container reusable, with
        // isDisposed still false. This check therefore passes unless dispose was called on the
        // container, and clearing an empty container does nothing.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.clear()
    }

    /**
     * Runs after the property declarations above, which have no initializers, and gives every val
     * its object before any method can be called. Each MutableLiveData starts without a value, so
     * an observer attached before the first request gets no callback until a state is published.
     */
    init {
        compositeDisposable = CompositeDisposable()

        testCategoryResponseModel = MutableLiveData()
        examResponseModel = MutableLiveData()
        examAllResponseModel = MutableLiveData()
        searchQuery = MutableLiveData()
        shortQuery = MutableLiveData()
        testResponseModel = MutableLiveData()
        planResponseModel = MutableLiveData()
        planTypeResponseModel = MutableLiveData()
        resultPerformanceResponseModel = MutableLiveData()
        paymentHashResponseModel = MutableLiveData()
        addItemToCartResponseModel = MutableLiveData()
        addItemToCartWithCouponResponseModel = MutableLiveData()
        applyCouponResponseModel = MutableLiveData()
        confirmOrderResponseModel = MutableLiveData()
        prepareTestResponseModel = MutableLiveData()
        retakeCheckTestResponseModel = MutableLiveData()
        retakePrepareTestResponseModel = MutableLiveData()
        testDataResponseModel = MutableLiveData()
        submitTestDataResponseModel = MutableLiveData()
        testDataRetakeResponseModel = MutableLiveData()
        submitTestDataRetakeResponseModel = MutableLiveData()
        testVSResponseModel = MutableLiveData()
        smartAnalysisResponseModel = MutableLiveData()
        smartCompareAnalysisResponseModel = MutableLiveData()
        resultPerformanceResultResponseModel = MutableLiveData()
        resultOverviewResponseModel = MutableLiveData()
        resultAccuracyResponseModel = MutableLiveData()
        resultQuesPrefResponseModel = MutableLiveData()
        resultStrongVsWeakResponseModel = MutableLiveData()
        resultTimeResponseModel = MutableLiveData()
        resultSpeedResponseModel = MutableLiveData()
        marksVsPercentile = MutableLiveData()
        smartAnalysisRetakeResponseModel = MutableLiveData()
        saveBookmarkResponseModel = MutableLiveData()
        unSaveBookmarkResponseModel = MutableLiveData()
        getBookmarkQuesDetailResponseModel = MutableLiveData()
        raiseDoubtResponseModel = MutableLiveData()
        checkCompareWithFriendResponseModel = MutableLiveData()
    }
}
