/*
 * Fetches and submits daily-quiz data over the network and publishes each outcome through LiveData
 * fields that the UI observes. Every public method follows the same path: it checks connectivity,
 * builds a JSON request body, gets a service from DailyQuizApi.createConnection, runs the call on
 * the IO scheduler and delivers results on the main thread. Each call produces one of two patterns
 * on its LiveData. Without a network it sends a single NETWORK_ERROR value. Otherwise it sends a
 * START value, then the server's model tagged SUCCESS or ERROR by its status flag, or a locally
 * built model tagged ERROR that carries the throwable's message. All subscriptions share one
 * CompositeDisposable, which onCleared empties so that late results are dropped.
 */
package smk.smartkeeda.ui.daily_quiz.viewmodel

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
import smk.smartkeeda.data.DailyQuizApi
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.daily_quiz.model.claim.ClaimResponseModel
import smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.DailyQuizListResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.QuizHistoryListResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.QuizStatusResponseModel
import smk.smartkeeda.ui.daily_quiz.model.main.TermsResponseModel
import smk.smartkeeda.ui.daily_quiz.model.solution.QuizSolutionResponseModel
import smk.smartkeeda.ui.daily_quiz.model.start.QuizDataResponseModel

/**
 * Extends AndroidViewModel so getApplication() supplies the application context. That context is
 * used for the connectivity check and for creating the API connection, so no Activity reference is
 * held across configuration changes.
 */
class DailyQuizViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Collects every in-flight request subscription from all methods below so that onCleared can
     * cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each LiveData field is written by exactly one method. Observers tell the request's progress
     * apart by statusCodeOld: NETWORK_ERROR, START, SUCCESS or ERROR.
     */
    val dailyQuizListResponseModel = MutableLiveData<DailyQuizListResponseModel>()
    val termsResponseModel = MutableLiveData<TermsResponseModel>()
    /**
     * Has the same type as quizStatusResponseModel but is kept separate. A register result and a
     * status result therefore never overwrite each other, and observers of one never see the
     * other's values.
     */
    val registerResponseModel = MutableLiveData<QuizStatusResponseModel>()
    val quizStatusResponseModel = MutableLiveData<QuizStatusResponseModel>()
    val quizDataResponseModel = MutableLiveData<QuizDataResponseModel>()
    /**
     * Shares its type with raiseDoubtResponseModel. The two fields stay separate so that a doubt
     * submission cannot be mistaken for a saved answer.
     */
    val saveQuizAnswerResponseModel = MutableLiveData<BasicResponseModel>()
    val quizHistoryListResponseModel = MutableLiveData<QuizHistoryListResponseModel>()
    val leaderboardResponseModel = MutableLiveData<LeaderboardResponseModel>()
    val quizSolutionResponseModel = MutableLiveData<QuizSolutionResponseModel>()
    val raiseDoubtResponseModel = MutableLiveData<BasicResponseModel>()
    val claimPrizeResponseModel = MutableLiveData<ClaimResponseModel>()

    /**
     * Posts {"UserId": userId} and publishes the outcome to dailyQuizListResponseModel. The local
     * responseModel is reused for the NETWORK_ERROR, START and failure values, so an observer may
     * receive the same object twice with changed fields. Only a server reply replaces it with a
     * new instance.
     */
    fun getDailyQuizList(userId: Int) {

        val responseModel = DailyQuizListResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            // This path returns before any request is built, so no START value precedes it.
            // Observers must handle NETWORK_ERROR as a first and final state.
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            // Assigning value is LiveData's main-thread setter. This method, like all the others
            // here, must therefore be called from the main thread.
            dailyQuizListResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        // The key names are sent exactly as written. The server matches them by name, so changing
        // their spelling or case changes the request.
        requestJsonObject.put("UserId", userId)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.getDailyQuizList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs when subscribe is called, on the caller's thread, before the
                // IO work begins. That is why START always reaches observers ahead of the result.
                responseModel.statusCodeOld = StatusCode.START
                dailyQuizListResponseModel.value = responseModel
            }
            .subscribe({ responseDataModel ->

                if (responseDataModel.status) {
                    // A reply that arrives is not enough for SUCCESS. The server's status flag
                    // decides, so a well-formed reply with status false is still published as
                    // ERROR, with whatever message the server sent.
                    responseDataModel.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseDataModel.statusCodeOld = StatusCode.ERROR
                }
                dailyQuizListResponseModel.value = responseDataModel

            }, { throwable ->

                responseModel.message = throwable.localizedMessage ?: throwable.toString()
                // Covers transport and parsing failures such as timeouts or malformed JSON. The
                // message was taken from localizedMessage, or from toString() when that is null,
                // so it is never left unset by this path.
                responseModel.statusCodeOld = StatusCode.ERROR
                dailyQuizListResponseModel.value = responseModel
            })
        )

    }

    /**
     * Calls the terms endpoint with no request body. Apart from that it uses the same START,
     * SUCCESS/ERROR and failure flow, and publishes to termsResponseModel.
     */
    fun getTermsAndCondition() {

        val responseModel = TermsResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            termsResponseModel.value = responseModel
            return
        }

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.getTermsAndCondition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    termsResponseModel.value = responseModel
                }
                .subscribe({ responseDataModel ->

                    if (responseDataModel.status) {
                        responseDataModel.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        responseDataModel.statusCodeOld = StatusCode.ERROR
                    }
                    termsResponseModel.value = responseDataModel

                }, { throwable ->

                    responseModel.message = throwable.localizedMessage ?: throwable.toString()
                    responseModel.statusCodeOld = StatusCode.ERROR
                    termsResponseModel.value = responseModel
                })
        )
    }

    /**
     * Posts QuizId and UserId to the register endpoint and reports to registerResponseModel. The
     * request body is identical to getQuizStatus; only the endpoint and the target LiveData
     * differ.
     */
    fun register(quizId: String, userId: Int) {

        val responseModel = QuizStatusResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            registerResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("QuizId", quizId)
        requestJsonObject.put("UserId", userId)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.register(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                registerResponseModel.value = responseModel
            }
            .subscribe({ responseDataModel ->

                if (responseDataModel.status) {
                    responseDataModel.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseDataModel.statusCodeOld = StatusCode.ERROR
                }
                registerResponseModel.value = responseDataModel

            }, { throwable ->

                responseModel.message = throwable.localizedMessage ?: throwable.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                registerResponseModel.value = responseModel
            })
        )
    }

    /**
     * Uses the same two keys as register but a different endpoint, and publishes to
     * quizStatusResponseModel. Running both at once is possible because each writes to its own
     * field.
     */
    fun getQuizStatus(quizId: String, userId: Int) {

        val responseModel = QuizStatusResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            quizStatusResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("QuizId", quizId)
        requestJsonObject.put("UserId", userId)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.getQuizStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    quizStatusResponseModel.value = responseModel
                }
                .subscribe({ responseDataModel ->
                    if (responseDataModel.status) {
                        responseDataModel.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        responseDataModel.statusCodeOld = StatusCode.ERROR
                    }
                    quizStatusResponseModel.value = responseDataModel

                }, { throwable ->

                    responseModel.message = throwable.localizedMessage ?: throwable.toString()
                    responseModel.statusCodeOld = StatusCode.ERROR
                    quizStatusResponseModel.value = responseModel
                })
        )
    }

    /**
     * Adds UtSrNo to the user and quiz ids. utSrNo is sent unchanged, so the caller is responsible
     * for the value the endpoint expects.
     */
    fun getQuizData(userId: Int, quizId: String, utSrNo: Int) {

        val responseModel = QuizDataResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            quizDataResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("UserId", userId)
        requestJsonObject.put("QuizId", quizId)
        requestJsonObject.put("UtSrNo", utSrNo)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.getQuizData(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    quizDataResponseModel.value = responseModel
                }
                .subscribe({ responseDataModel ->

                    if (responseDataModel.status) {
                        responseDataModel.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        responseDataModel.statusCodeOld = StatusCode.ERROR
                    }
                    quizDataResponseModel.value = responseDataModel

                }, { throwable ->

                    responseModel.message = throwable.localizedMessage ?: throwable.toString()
                    responseModel.statusCodeOld = StatusCode.ERROR
                    quizDataResponseModel.value = responseModel
                })
        )
    }

    /**
     * The caller builds the whole body. dataJson is serialised as-is, with no keys added or
     * checked here, so the caller must supply every field the endpoint needs.
     */
    fun saveQuizAnswer(dataJson: JSONObject) {

        val responseModel = BasicResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            saveQuizAnswerResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestBody = dataJson.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.saveQuizAnswer(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    responseModel.statusCodeOld = StatusCode.START
                    saveQuizAnswerResponseModel.value = responseModel
                }
                .subscribe({ responseDataModel ->

                    if (responseDataModel.status) {
                        responseDataModel.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        responseDataModel.statusCodeOld = StatusCode.ERROR
                    }
                    saveQuizAnswerResponseModel.value = responseDataModel

                }, { throwable ->

                    responseModel.message = throwable.localizedMessage ?: throwable.toString()
                    responseModel.statusCodeOld = StatusCode.ERROR
                    saveQuizAnswerResponseModel.value = responseModel
                })
        )
    }

    /**
     * Publishes one page of history per call. The fixed PageSize below means the caller pages
     * through results by changing only pageNumber.
     */
    fun getQuizHistoryList(userId: Int, pageNumber: Int) {

        val responseModel = QuizHistoryListResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            quizHistoryListResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("UserId", userId)
        requestJsonObject.put("PageNo", pageNumber)
        // Each request asks for at most 5 entries. For example, pageNumber 2 asks for the second
        // page of 5 under whatever page numbering the server uses.
        requestJsonObject.put("PageSize", 5)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.getQuizHistoryList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                quizHistoryListResponseModel.value = responseModel
            }
            .subscribe({ responseDataModel ->

                if (responseDataModel.status) {
                    responseDataModel.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseDataModel.statusCodeOld = StatusCode.ERROR
                }
                quizHistoryListResponseModel.value = responseDataModel

            }, { throwable ->

                responseModel.message = throwable.localizedMessage ?: throwable.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                // Failure reuses the local model. Any list fields it holds keep their default
                // values, so observers should read only the status and message on ERROR.
                quizHistoryListResponseModel.value = responseModel

            })
        )
    }

    /**
     * Posts UserId and QuizId and publishes to leaderboardResponseModel. No page size is sent, so
     * the size of the returned list is set by the server.
     */
    fun getLeaderboardList(userId: Int, quizId: String) {

        val responseModel = LeaderboardResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            leaderboardResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("UserId", userId)
        requestJsonObject.put("QuizId", quizId)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.getLeaderboardList(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                leaderboardResponseModel.value = responseModel
            }
            .subscribe({ responseDataModel ->

                if (responseDataModel.status) {
                    responseDataModel.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseDataModel.statusCodeOld = StatusCode.ERROR
                }
                leaderboardResponseModel.value = responseDataModel

            }, { throwable ->

                responseModel.message = throwable.localizedMessage ?: throwable.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                leaderboardResponseModel.value = responseModel
            })
        )

    }

    /**
     * Sends four keys, including solutionMode as a free string. Its allowed values are not checked
     * here and go to the server unchanged.
     */
    fun getQuizSolution(utSrNo: Int, quizId: String, userId: Int, solutionMode: String) {

        val responseModel = QuizSolutionResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            quizSolutionResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("UtSrNo", utSrNo)
        requestJsonObject.put("QuizId", quizId)
        requestJsonObject.put("UserId", userId)
        requestJsonObject.put("SolutionMode", solutionMode)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.getQuizSolution(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                quizSolutionResponseModel.value = responseModel
            }
            .subscribe({ responseDataModel ->

                if (responseDataModel.status) {
                    responseDataModel.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseDataModel.statusCodeOld = StatusCode.ERROR
                }
                quizSolutionResponseModel.value = responseDataModel

            }, { throwable ->

                responseModel.message = throwable.localizedMessage ?: throwable.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                quizSolutionResponseModel.value = responseModel
            })
        )
    }

    fun raiseDoubt(userId: Int, quizId: String, tQAutoId: Int, doubtMessage: String) {

        // Declared var, but it is never reassigned in this method, so it behaves like the val used
        // by the other methods.
        var responseModel = BasicResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            // The message is set before the status here, unlike the other methods. Both are set
            // before value is assigned, so observers see the same result.
            responseModel.message = "No Internet Connection!"
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            raiseDoubtResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("UserId", userId)
        requestJsonObject.put("QuizId",  quizId)
        // The key is spelled TQAutoID, with a capital D, while the other keys end in Id. Because
        // the server matches keys by name, this spelling must be kept as it is.
        requestJsonObject.put("TQAutoID",  tQAutoId)
        requestJsonObject.put("DoubtMessage",  doubtMessage)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.raiseDoubt(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                responseModel.statusCodeOld = StatusCode.START
                raiseDoubtResponseModel.value = responseModel
            }
            .subscribe({ responseDataModel ->

                if (responseDataModel.status) {
                    responseDataModel.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseDataModel.statusCodeOld = StatusCode.ERROR
                }
                raiseDoubtResponseModel.value = responseDataModel

            }, { throwable ->

                responseModel.message = throwable.localizedMessage ?: throwable.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                raiseDoubtResponseModel.value = responseModel
            })
        )

    }


    /**
     * Posts UserId and QuizId to the claim endpoint and reports to claimPrizeResponseModel.
     * Calling it twice sends two independent requests; nothing here prevents a duplicate claim.
     */
    fun claimPrize(userId: Int, quizId: String) {

        val responseModel = ClaimResponseModel()

        //Validate Internet Connection
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            claimPrizeResponseModel.value = responseModel
            return
        }

        //Create RequestBody
        val requestJsonObject = JSONObject()
        requestJsonObject.put("UserId", userId)
        requestJsonObject.put("QuizId", quizId)
        val requestBody = requestJsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        val apiServices = DailyQuizApi.createConnection(getApplication())

        //Send Request
        compositeDisposable.add(
            apiServices.claimPrize(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // START is posted before the claim request goes out. The UI can use it to block
                // repeat taps until SUCCESS or ERROR arrives.
                responseModel.statusCodeOld = StatusCode.START
                claimPrizeResponseModel.value = responseModel
            }
            .subscribe({ responseDataModel ->

                if (responseDataModel.status) {
                    responseDataModel.statusCodeOld = StatusCode.SUCCESS
                } else {
                    responseDataModel.statusCodeOld = StatusCode.ERROR
                }
                claimPrizeResponseModel.value = responseDataModel

            }, { throwable ->

                responseModel.message = throwable.localizedMessage ?: throwable.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                claimPrizeResponseModel.value = responseModel

            })
        )
    }

    /**
     * Runs once when the ViewModel is finally destroyed. Clearing the container disposes every
     * pending request, so no callback writes to LiveData after the owner is gone.
     */
    override fun onCleared() {
        super.onCleared()
        // Nothing in this class calls dispose on the container, so this check passes and clear
        // runs. Unlike dispose, clear would also leave the container able to accept new
        // subscriptions.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
