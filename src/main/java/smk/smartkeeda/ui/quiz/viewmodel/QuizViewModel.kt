/*
 * Connects the quiz, chapter, result, doubt and bookmark screens to the remote API. Each request
 * method builds a JSON body from its arguments, subscribes to the matching SmartkeedaApi call and
 * reports progress through a MutableLiveData that the UI observes. Every method that feeds
 * LiveData follows the same state path. NETWORK_ERROR is set at once when Utils reports no
 * connection. Otherwise START is set when the subscription begins, followed by SUCCESS or ERROR
 * from the server's status flag, or ERROR with the exception text when the call fails. Work runs
 * on the RxJava io scheduler, results arrive on the Android main thread, and every subscription is
 * held in one CompositeDisposable that onCleared empties.
 */
package smk.smartkeeda.ui.quiz.viewmodel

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
import org.json.JSONException
import org.json.JSONObject
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.bookmark.model.ResponseModelBookMarks
import smk.smartkeeda.ui.quiz.model.chapters.AllChapterResponseModel
import smk.smartkeeda.ui.quiz.model.chapters.ChapterResponseModel
import smk.smartkeeda.ui.quiz.model.main.AllQuizResponseModel
import smk.smartkeeda.ui.quiz.model.quizzes.QuizResponseModel
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel
import smk.smartkeeda.ui.quiz.model.solution.RaiseDoubtResponseModel
import smk.smartkeeda.ui.quiz.model.start.QuizQuestionResponseModel
import smk.smartkeeda.ui.quiz.model.start.QuizStartResponseModel
import smk.smartkeeda.ui.quiz.model.start.SaveAnswerResponseModel

/**
 * Extends AndroidViewModel so that getApplication() supplies a context for the connectivity check
 * and for creating each API connection. Because LiveData keeps its last value, observers that
 * attach again, for example after a rotation, receive the most recent state at once.
 */
class QuizViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds every subscription started below, including the one from submitReview. onCleared can
     * then cancel all pending requests in one step.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Lazy creation means this MutableLiveData is built on first access by a method or an
     * observer. The same instance is returned for the rest of the ViewModel's life, so observers
     * and writers always share it.
     */
    val getAllQuizzesListsResponseModel: MutableLiveData<AllQuizResponseModel> by lazy { MutableLiveData() }
    /**
     * Only getLatestUpdatedQuizzesList writes here. It is a separate holder from
     * getLatestQuizzesListsResponseModel, so an update check does not replace the paged list
     * value.
     */
    val getLatestUpdatedQuizzesListsResponseModel: MutableLiveData<QuizResponseModel> by lazy { MutableLiveData() }
    /**
     * getChapterList is the only writer. When calls for several categories overlap, the value left
     * is from whichever request delivered last.
     */
    val getChapterListsResponseModelModel: MutableLiveData<ChapterResponseModel> by lazy { MutableLiveData() }
    val getAllChapterListsResponseModel: MutableLiveData<AllChapterResponseModel> by lazy { MutableLiveData() }
    /**
     * Both getQuizzesList and getLatestQuizzesList post here, including their START and
     * NETWORK_ERROR values. An observer cannot tell from the value alone which call produced it,
     * and a slower response from one replaces the other's.
     */
    val getLatestQuizzesListsResponseModel: MutableLiveData<QuizResponseModel> by lazy { MutableLiveData() }
    /**
     * Created eagerly, unlike its neighbours, with no difference for observers. Only
     * getQuizQuestionsLists writes it; showViewAnswer and getBookMarksQuestionDetails use their
     * own holders even though they share the model type.
     */
    val getQuizQuestionsListsResponseModel = MutableLiveData<QuizQuestionResponseModel>()
    /**
     * Inside startQuiz a local variable has this same name, so that method reaches this property
     * through this.quizStartResponseModel.
     */
    val quizStartResponseModel: MutableLiveData<QuizStartResponseModel> by lazy { MutableLiveData() }
    val saveQuizAnswerResponseModel: MutableLiveData<SaveAnswerResponseModel> by lazy { MutableLiveData() }
    /**
     * getQuizTestResult writes here for both first attempts and re-attempts. The value does not
     * record which endpoint answered.
     */
    val getQuizResultResponseModel: MutableLiveData<QuizResultResponseModel> by lazy { MutableLiveData() }
    /**
     * Filled by showViewAnswer from either the first-attempt or the re-attempt endpoint, chosen by
     * its type argument.
     */
    val viewAnswerListResponseModel: MutableLiveData<QuizQuestionResponseModel> by lazy { MutableLiveData() }
    /**
     * Shadowed by a local of the same name inside raiseDoubt, as with quizStartResponseModel.
     */
    val raiseDoubtResponseModel: MutableLiveData<RaiseDoubtResponseModel> by lazy { MutableLiveData() }

    /**
     * Saving a bookmark posts here. deleteBookMarks and deleteMultipleBookMarks both post to
     * unSaveBookmarkResponseModel, so single and bulk deletes share one observer.
     */
    val saveBookmarkResponseModel: MutableLiveData<ResponseModelBookMarks> by lazy { MutableLiveData() }
    val unSaveBookmarkResponseModel: MutableLiveData<ResponseModelBookMarks> by lazy { MutableLiveData() }
    /**
     * Written by getBookMarksQuestionDetails for one bookmarked question, looked up by category
     * and question id.
     */
    val getBookMarksQuestionDetailsResponseModel: MutableLiveData<QuizQuestionResponseModel> by lazy { MutableLiveData() }

    /**
     * Holds the text passed to setSearchQuery. Nothing in this class reads it, so any filtering
     * happens in whoever observes it.
     */
    val searchQuery = MutableLiveData<String>()

    /**
     * Requests the full quiz list with no body. The placeholder built here carries the
     * NETWORK_ERROR, START and failure states. On success the server's own model object is posted
     * instead, so observers receive two different instances over one request.
     */
    fun getAllQuizzesList() {
        val allQuizResponseModel = AllQuizResponseModel()
        // The connectivity check comes before any subscription, so when offline no request is
        // made. NETWORK_ERROR is set synchronously with setValue, so this method must be called on
        // the main thread.
        if (!Utils.isNetworkAvailable(getApplication())) {
            // No message is set on this offline path; the model keeps whatever message it was
            // constructed with.
            allQuizResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getAllQuizzesListsResponseModel.value = allQuizResponseModel
        } else {
            // Calling the method again starts a second, independent request without cancelling the
            // first. Both stay in the composite until they finish or onCleared runs.
            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getAllQuizzesList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // doOnSubscribe sits downstream of subscribeOn, so it runs on the caller's
                        // thread as subscribe() is called, before the io work starts. START is
                        // therefore always posted before any result.
                        allQuizResponseModel.statusCodeOld = StatusCode.START
                        getAllQuizzesListsResponseModel.value = allQuizResponseModel
                    }
                    .subscribe({ airModel: AllQuizResponseModel ->
                        if (airModel.status) {
                            // Reached when the call itself succeeded. The server's status flag
                            // alone decides SUCCESS versus ERROR, so a false flag reaches
                            // observers as ERROR with the server's fields as delivered.
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // Replaces the START placeholder with the server's object. Only a true
                        // status flag leads to SUCCESS here.
                        getAllQuizzesListsResponseModel.value = airModel
                    }, { error: Throwable ->
                        allQuizResponseModel.message = error.localizedMessage ?: error.toString()
                        // Any error from the Observable ends up in this handler. localizedMessage
                        // can be null, and the fallback toString() still gives at least the
                        // exception class name. The placeholder already posted as START is changed
                        // in place and posted again.
                        allQuizResponseModel.statusCodeOld = StatusCode.ERROR
                        getAllQuizzesListsResponseModel.value = allQuizResponseModel
                    })
            )
        }
    }

    /**
     * Asks for the quizzes of one chapter. JSONObject keeps each value's Kotlin type, so UserId
     * goes out as a JSON number and ChapterId as a string, e.g. {"UserId":12,"ChapterId":"5"}.
     */
    fun getQuizzesList(userId: Int, chapterId: String) {
        val quizResponseModel = QuizResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getLatestQuizzesListsResponseModel.value = quizResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("ChapterId", chapterId)

            // The media type string is valid, so toMediaTypeOrNull gives a non-null type. OkHttp's
            // toRequestBody encodes the text as UTF-8 and appends charset=utf-8 to the
            // Content-Type.
            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getQuizzesList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        quizResponseModel.statusCodeOld = StatusCode.START
                        getLatestQuizzesListsResponseModel.value = quizResponseModel
                    }
                    .subscribe({ airModel: QuizResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // This goes to the same LiveData that getLatestQuizzesList uses, so the
                        // last of the two to deliver decides what observers see.
                        getLatestQuizzesListsResponseModel.value = airModel
                    }, { error: Throwable ->
                        quizResponseModel.message = error.localizedMessage ?: error.toString()
                        quizResponseModel.statusCodeOld = StatusCode.ERROR
                        // A failure here also overwrites any list previously posted by
                        // getLatestQuizzesList.
                        getLatestQuizzesListsResponseModel.value = quizResponseModel
                    })
            )
        }
    }

    /**
     * Loads the question list for one test. Both ids arrive as strings and go out as JSON strings,
     * e.g. {"UserId":"12","TestId":"40"}, unlike getQuizzesList, which sends UserId as a number.
     */
    fun getQuizQuestionsLists(testId: String, userId: String) {
        val quizQuestionResponseModel = QuizQuestionResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizQuestionResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getQuizQuestionsListsResponseModel.value = quizQuestionResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("TestId", testId)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getQuizQuestionsLists(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        quizQuestionResponseModel.statusCodeOld = StatusCode.START
                        // This START value is the freshly constructed model with no server data.
                        // Views that render questions should act only on statusCodeOld until
                        // SUCCESS or ERROR arrives.
                        getQuizQuestionsListsResponseModel.value = quizQuestionResponseModel
                    }
                    .subscribe({ airModel: QuizQuestionResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // Each call replaces the whole question list held in the LiveData; nothing
                        // is merged with an earlier result.
                        getQuizQuestionsListsResponseModel.value = airModel
                    }, { error: Throwable ->
                        quizQuestionResponseModel.message = error.localizedMessage ?: error.toString()
                        quizQuestionResponseModel.statusCodeOld = StatusCode.ERROR
                        getQuizQuestionsListsResponseModel.value = quizQuestionResponseModel
                    })
            )
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. Setting the same string again still
     * notifies observers, because LiveData does not compare values.
     */
    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    /**
     * Fetches one page of the latest quizzes. PageSize is fixed at 10, so the caller chooses only
     * PageNo; pageNumber 2 gives {"UserId":12,"PageNo":2,"PageSize":10}.
     */
    fun getLatestQuizzesList(userId: Int, pageNumber: Int) {
        val quizResponseModel = QuizResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            // Offline, this replaces whatever value getQuizzesList left in the shared LiveData.
            getLatestQuizzesListsResponseModel.value = quizResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("PageNo", pageNumber)
            jsonObject.put("PageSize", 10)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getLatestQuizzesList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        quizResponseModel.statusCodeOld = StatusCode.START
                        getLatestQuizzesListsResponseModel.value = quizResponseModel
                    }
                    .subscribe({ airModel: QuizResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // Each page replaces the previous value rather than adding to it. Any
                        // collecting of pages across calls is left to the observer.
                        getLatestQuizzesListsResponseModel.value = airModel
                    }, { error: Throwable ->
                        quizResponseModel.message = error.localizedMessage ?: error.toString()
                        quizResponseModel.statusCodeOld = StatusCode.ERROR
                        getLatestQuizzesListsResponseModel.value = quizResponseModel
                    })
            )
        }
    }

    /**
     * Checks for quizzes changed since updatedTime. The string is passed through unchanged as
     * LastAttemptDate, so it must already be in the form the endpoint accepts.
     */
    fun getLatestUpdatedQuizzesList(userId: Int, updatedTime: String) {
        val quizResponseModel = QuizResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getLatestUpdatedQuizzesListsResponseModel.value = quizResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("LastAttemptDate", updatedTime)

            // Writes the full request body, user id included, to the debug log under the
            // UPDATED_JSON tag on every online call.
            Log.d("UPDATED_JSON", jsonObject.toString())

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getLastUpdatedQuizzesList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        quizResponseModel.statusCodeOld = StatusCode.START
                        getLatestUpdatedQuizzesListsResponseModel.value = quizResponseModel
                    }
                    .subscribe({ airModel: QuizResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // The result goes only to the update-check LiveData, leaving the paged
                        // list value untouched.
                        getLatestUpdatedQuizzesListsResponseModel.value = airModel
                    }, { error: Throwable ->
                        quizResponseModel.message = error.localizedMessage ?: error.toString()
                        quizResponseModel.statusCodeOld = StatusCode.ERROR
                        getLatestUpdatedQuizzesListsResponseModel.value = quizResponseModel
                    })
            )
        }
    }

    /**
     * Looks up chapters for one category. catId is handed directly to getChapterLists instead of
     * being placed in a JSON body.
     */
    fun getChapterList(catId: String) {
        val chapterResponseModel = ChapterResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            // From this method onward the offline paths also set a fixed message, so the UI can
            // show message directly for NETWORK_ERROR.
            chapterResponseModel.message = "No Internet Connection!"
            chapterResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getChapterListsResponseModelModel.value = chapterResponseModel
        } else {
            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getChapterLists(catId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        chapterResponseModel.statusCodeOld = StatusCode.START
                        getChapterListsResponseModelModel.value = chapterResponseModel
                    }
                    .subscribe({ airModel: ChapterResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // When requests for two categories overlap, each replaces the other's
                        // value in arrival order.
                        getChapterListsResponseModelModel.value = airModel
                    }, { error: Throwable ->
                        chapterResponseModel.message = error.localizedMessage ?: error.toString()
                        chapterResponseModel.statusCodeOld = StatusCode.ERROR
                        getChapterListsResponseModelModel.value = chapterResponseModel
                    })
            )
        }
    }

    /**
     * Follows the same flow as getChapterList but takes no arguments and writes to
     * getAllChapterListsResponseModel.
     */
    fun getAllChapterList() {
        val allChapterResponseModel = AllChapterResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            allChapterResponseModel.message = "No Internet Connection!"
            allChapterResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getAllChapterListsResponseModel.value = allChapterResponseModel
        } else {
            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getAllChapterLists()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        allChapterResponseModel.statusCodeOld = StatusCode.START
                        getAllChapterListsResponseModel.value = allChapterResponseModel
                    }
                    .subscribe({ airModel: AllChapterResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        getAllChapterListsResponseModel.value = airModel
                    }, { error: Throwable ->
                        allChapterResponseModel.message = error.localizedMessage ?: error.toString()
                        allChapterResponseModel.statusCodeOld = StatusCode.ERROR
                        getAllChapterListsResponseModel.value = allChapterResponseModel
                    })
            )
        }
    }

    /**
     * JSONObject.put is declared to throw JSONException, and this annotation passes that
     * declaration on to Java callers. Kotlin callers are not forced to catch it.
     */
    @Throws(JSONException::class)
    fun startQuiz(userId: Int, testId: String, isLanguageHindiChecked: Boolean) {
        // This local has the property's name. Inside the method the bare name means the
        // placeholder, and this. reaches the LiveData.
        val quizStartResponseModel = QuizStartResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizStartResponseModel.message = "No Internet Connection!"
            quizStartResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            this.quizStartResponseModel.value = quizStartResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("TestId", testId)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .startQuiz(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        quizStartResponseModel.statusCodeOld = StatusCode.START
                        this.quizStartResponseModel.value = quizStartResponseModel
                    }
                    .subscribe({ airModel: QuizStartResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // The language choice is never sent to the server. It is copied onto every
                        // model the server returns, whatever its status flag, while START,
                        // NETWORK_ERROR and failure values keep the model's default.
                        airModel.isLanguageHindiChecked = isLanguageHindiChecked
                        this.quizStartResponseModel.value = airModel
                    }, { error: Throwable ->
                        quizStartResponseModel.message = error.localizedMessage ?: error.toString()
                        quizStartResponseModel.statusCodeOld = StatusCode.ERROR
                        this.quizStartResponseModel.value = quizStartResponseModel
                    })
            )
        }
    }

    /**
     * Saves answers using a body the caller has already built. dataJson is serialized unchanged,
     * so its keys must match what the chosen endpoint expects.
     */
    fun saveQuizAnswer(dataJson: JSONObject, type: String, testStatus: String) {
        val saveAnswerResponseModel = SaveAnswerResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            saveAnswerResponseModel.message = "No Internet Connection!"
            saveAnswerResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            saveQuizAnswerResponseModel.value = saveAnswerResponseModel
        } else {
            val requestBody: RequestBody = dataJson.toString().toRequestBody("application/json".toMediaTypeOrNull())
            // First attempts and re-attempts are saved through separate endpoints
            val observable: Observable<SaveAnswerResponseModel> = if (type == "first_attempt")
                // type is compared by exact string equality. Only "first_attempt" reaches
                // saveQuizAnswer; any other value, including the same word in different case, goes
                // to saveReAttemptQuizAnswer.
                SmartkeedaApi.createConnection(getApplication()).saveQuizAnswer(requestBody)
            else
                SmartkeedaApi.createConnection(getApplication()).saveReAttemptQuizAnswer(requestBody)

            // Unlike the other methods, the endpoint is picked before subscribing, so both
            // branches share the single chain below.
            compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    saveAnswerResponseModel.statusCodeOld = StatusCode.START
                    saveQuizAnswerResponseModel.value = saveAnswerResponseModel
                }
                .subscribe({ airModel: SaveAnswerResponseModel ->
                    if (airModel.status) {
                        airModel.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        airModel.statusCodeOld = StatusCode.ERROR
                    }
                    // testStatus is echoed onto the server's model so an observer can tell which
                    // test state the save belonged to. START, offline and failure values do not
                    // carry it.
                    airModel.testStatus = testStatus
                    saveQuizAnswerResponseModel.value = airModel
                }, { error: Throwable ->
                    saveAnswerResponseModel.message = error.localizedMessage ?: error.toString()
                    saveAnswerResponseModel.statusCodeOld = StatusCode.ERROR
                    saveQuizAnswerResponseModel.value = saveAnswerResponseModel
                })
            )
        }
    }

    /**
     * Fetches the result for one test and chapter. The type argument picks the first-attempt or
     * re-attempt endpoint with the same exact match as saveQuizAnswer.
     */
    fun getQuizTestResult(userId: String, testId: String, chapterId: String, type: String) {
        val quizResultResponseModel = QuizResultResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizResultResponseModel.message = "No Internet Connection!"
            quizResultResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getQuizResultResponseModel.value = quizResultResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("TestId", testId)
            jsonObject.put("ChapterId", chapterId)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            // Both endpoints receive the identical body; only the Observable differs between
            // attempt kinds.
            val observable: Observable<QuizResultResponseModel> = if (type == "first_attempt")
                SmartkeedaApi.createConnection(getApplication()).getQuizTestResults(requestBody)
            else
                SmartkeedaApi.createConnection(getApplication()).getReAttemptQuizTestResults(requestBody)

            compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    quizResultResponseModel.statusCodeOld = StatusCode.START
                    getQuizResultResponseModel.value = quizResultResponseModel
                }
                .subscribe({ airModel: QuizResultResponseModel ->
                    if (airModel.status) {
                        airModel.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        airModel.statusCodeOld = StatusCode.ERROR
                    }
                    getQuizResultResponseModel.value = airModel
                }, { error: Throwable ->
                    quizResultResponseModel.message = error.localizedMessage ?: error.toString()
                    quizResultResponseModel.statusCodeOld = StatusCode.ERROR
                    getQuizResultResponseModel.value = quizResultResponseModel
                })
            )
        }
    }

    /**
     * Fetches the answer review for a test using the same "first_attempt" switch. The Observable's
     * type is inferred from the two branches, which must therefore return the same model type.
     */
    fun showViewAnswer(testId: String, userId: String, type: String) {
        val quizQuestionResponseModel = QuizQuestionResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizQuestionResponseModel.message = "No Internet Connection!"
            quizQuestionResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            viewAnswerListResponseModel.value = quizQuestionResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("TestId", testId)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val observable = if (type == "first_attempt")
                SmartkeedaApi.createConnection(getApplication()).viewQuizAnswerLists(requestBody)
            else
                SmartkeedaApi.createConnection(getApplication()).viewReAttemptQuizAnswerLists(requestBody)

            compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    quizQuestionResponseModel.statusCodeOld = StatusCode.START
                    viewAnswerListResponseModel.value = quizQuestionResponseModel
                }
                .subscribe({ airModel: QuizQuestionResponseModel ->
                    if (airModel.status) {
                        airModel.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        airModel.statusCodeOld = StatusCode.ERROR
                    }
                    // A false status flag still replaces the previous review value, so observers
                    // should check statusCodeOld before reading questions.
                    viewAnswerListResponseModel.value = airModel
                }, { error: Throwable ->
                    quizQuestionResponseModel.message = error.localizedMessage ?: error.toString()
                    quizQuestionResponseModel.statusCodeOld = StatusCode.ERROR
                    viewAnswerListResponseModel.value = quizQuestionResponseModel
                })
            )
        }
    }

    /**
     * Sends a doubt about one question, with every value as a JSON string. The capitalized
     * parameters map to keys of the same name, and testId and userId map to TestId and UserId.
     */
    fun raiseDoubt(
        testId: String,
        userId: String,
        QuestionId: String,
        DoubtMessage: String,
        Question: String,
        TestName: String,
        Email: String
    ) {
        // Shadows the property of the same name; writes below go through
        // this.raiseDoubtResponseModel.
        val raiseDoubtResponseModel = RaiseDoubtResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            raiseDoubtResponseModel.message = "No Internet Connection!"
            raiseDoubtResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            this.raiseDoubtResponseModel.value = raiseDoubtResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("TestId", testId)
            jsonObject.put("QuestionId", QuestionId)
            jsonObject.put("DoubtMessage", DoubtMessage)
            jsonObject.put("Question", Question)
            jsonObject.put("TestName", TestName)
            // The email and question text go out as given. Nothing here checks or trims them, and
            // an empty string is sent as is.
            jsonObject.put("Email", Email)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .raiseDoubt(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        raiseDoubtResponseModel.statusCodeOld = StatusCode.START
                        this.raiseDoubtResponseModel.value = raiseDoubtResponseModel
                    }
                    .subscribe({ airModel: RaiseDoubtResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        this.raiseDoubtResponseModel.value = airModel
                    }, { error: Throwable ->
                        raiseDoubtResponseModel.message = error.localizedMessage ?: error.toString()
                        raiseDoubtResponseModel.statusCodeOld = StatusCode.ERROR
                        this.raiseDoubtResponseModel.value = raiseDoubtResponseModel
                    })
            )
        }
    }

    /**
     * Bookmarks a single question with a flat body that includes TestId. The delete calls instead
     * wrap question ids in a QuestionData array and send no TestId.
     */
    fun saveBookMarks(testId: String, userId: String, QuestionId: String) {
        val responseModelBookMarks = ResponseModelBookMarks()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModelBookMarks.message = "No Internet Connection!"
            responseModelBookMarks.statusCodeOld = StatusCode.NETWORK_ERROR
            saveBookmarkResponseModel.value = responseModelBookMarks
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("TestId", testId)
            jsonObject.put("QuestionId", QuestionId)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .saveBookMarks(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        responseModelBookMarks.statusCodeOld = StatusCode.START
                        saveBookmarkResponseModel.value = responseModelBookMarks
                    }
                    .subscribe({ airModel: ResponseModelBookMarks ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        saveBookmarkResponseModel.value = airModel
                    }, { error: Throwable ->
                        responseModelBookMarks.message = error.localizedMessage ?: error.toString()
                        responseModelBookMarks.statusCodeOld = StatusCode.ERROR
                        saveBookmarkResponseModel.value = responseModelBookMarks
                    })
            )
        }
    }

    /**
     * Deletes one bookmark through the same endpoint as deleteMultipleBookMarks by sending a
     * one-element array, e.g. {"UserId":"12","QuestionData":[{"QuestionId":"7"}]}.
     */
    fun deleteBookMarks(userId: String, QuestionId: String) {
        val responseModelBookMarks = ResponseModelBookMarks()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModelBookMarks.message = "No Internet Connection!"
            responseModelBookMarks.statusCodeOld = StatusCode.NETWORK_ERROR
            unSaveBookmarkResponseModel.value = responseModelBookMarks
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            val jsonArray = JSONArray()
            val jsonObject1 = JSONObject()
            jsonObject1.put("QuestionId", QuestionId)
            jsonArray.put(jsonObject1)
            jsonObject.put("QuestionData", jsonArray)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .deleteBookMarks(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        responseModelBookMarks.statusCodeOld = StatusCode.START
                        unSaveBookmarkResponseModel.value = responseModelBookMarks
                    }
                    .subscribe({ airModel: ResponseModelBookMarks ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        unSaveBookmarkResponseModel.value = airModel
                    }, { error: Throwable ->
                        responseModelBookMarks.message = error.localizedMessage ?: error.toString()
                        responseModelBookMarks.statusCodeOld = StatusCode.ERROR
                        unSaveBookmarkResponseModel.value = responseModelBookMarks
                    })
            )
        }
    }

    /**
     * Bulk form of deleteBookMarks with one QuestionData entry per id, in list order. Duplicate
     * ids give duplicate entries, and an empty list still sends a request with an empty array;
     * neither case is filtered here.
     */
    fun deleteMultipleBookMarks(userId: String, questionIds: List<String>) {
        val responseModelBookMarks = ResponseModelBookMarks()
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModelBookMarks.message = "No Internet Connection!"
            responseModelBookMarks.statusCodeOld = StatusCode.NETWORK_ERROR
            unSaveBookmarkResponseModel.value = responseModelBookMarks
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            val jsonArray = JSONArray()

            // For example, questionIds ["3","9"] gives QuestionData
            // [{"QuestionId":"3"},{"QuestionId":"9"}].
            for (questionId in questionIds) {
                val jsonObject1 = JSONObject()
                jsonObject1.put("QuestionId", questionId)
                jsonArray.put(jsonObject1)
            }
            jsonObject.put("QuestionData", jsonArray)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .deleteBookMarks(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        responseModelBookMarks.statusCodeOld = StatusCode.START
                        unSaveBookmarkResponseModel.value = responseModelBookMarks
                    }
                    .subscribe({ airModel: ResponseModelBookMarks ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        // Single and bulk deletes report through this same LiveData, so a bulk
                        // result replaces any single-delete result still shown.
                        unSaveBookmarkResponseModel.value = airModel
                    }, { error: Throwable ->
                        responseModelBookMarks.message = error.localizedMessage ?: error.toString()
                        responseModelBookMarks.statusCodeOld = StatusCode.ERROR
                        unSaveBookmarkResponseModel.value = responseModelBookMarks
                    })
            )
        }
    }

    /**
     * Loads one bookmarked question, sending the category id as CatId alongside UserId and
     * QuestionId.
     */
    fun getBookMarksQuestionDetails(catId: String, QuestionId: String, userId: String) {
        val quizQuestionResponseModel = QuizQuestionResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            quizQuestionResponseModel.message = "No Internet Connection!"
            quizQuestionResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            getBookMarksQuestionDetailsResponseModel.value = quizQuestionResponseModel
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("UserId", userId)
            jsonObject.put("CatId", catId)
            jsonObject.put("QuestionId", QuestionId)

            val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            compositeDisposable.add(
                SmartkeedaApi.createConnection(getApplication())
                    .getBookMarksQuestionsDetails(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        quizQuestionResponseModel.statusCodeOld = StatusCode.START
                        getBookMarksQuestionDetailsResponseModel.value = quizQuestionResponseModel
                    }
                    .subscribe({ airModel: QuizQuestionResponseModel ->
                        if (airModel.status) {
                            airModel.statusCodeOld = StatusCode.SUCCESS
                        } else {
                            airModel.statusCodeOld = StatusCode.ERROR
                        }
                        getBookMarksQuestionDetailsResponseModel.value = airModel
                    }, { error: Throwable ->
                        quizQuestionResponseModel.message = error.localizedMessage ?: error.toString()
                        quizQuestionResponseModel.statusCodeOld = StatusCode.ERROR
                        getBookMarksQuestionDetailsResponseModel.value = quizQuestionResponseModel
                    })
            )
        }
    }

    /**
     * Has no connectivity check, no START state and no LiveData, so the caller gets no feedback on
     * the outcome.
     */
    @Throws(JSONException::class)
    fun submitReview(userId: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("UserId", userId)

        val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val observable: Observable<BasicResponseModel> = SmartkeedaApi.createConnection(getApplication()).SubmitReview(requestBody)

        // The response body is discarded, and failures are only written to the error log under the
        // SUBMIT_REVIEW tag.
        compositeDisposable.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _: BasicResponseModel -> }, { error: Throwable ->
                Log.e("SUBMIT_REVIEW", error.toString())
            }))
    }

    /**
     * Runs when the owner is finished with the ViewModel. Clearing disposes every pending request,
     * so no success or error callback sets LiveData afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        // clear() leaves the container usable, unlike dispose(). Nothing in this class calls
        // dispose(), so the guard is false at this point.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
