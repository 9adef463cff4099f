/*
 * Fetches a user's question of the day and submits the user's chosen option, publishing each
 * call's state through two LiveData fields. Both methods first check connectivity and, if offline,
 * publish NETWORK_ERROR. Otherwise they build a JSON body, run the request on the IO scheduler,
 * and publish START, then SUCCESS or ERROR, on the main thread. A shared CompositeDisposable
 * collects every subscription and is cleared in onCleared.
 */
package smk.smartkeeda.ui.questionofday.viewmodel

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
import smk.smartkeeda.ui.auth.model.BasicResponseModel
import smk.smartkeeda.ui.questionofday.model.ResponseModelQuestionOfDay

class QuestionOfDayViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds every request subscription from both methods so onCleared can cancel them together.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Emits START first, then the server response marked SUCCESS or ERROR, or a local model with
     * the failure text. When offline, it emits only NETWORK_ERROR.
     */
    val questionOfDayResponseModel: MutableLiveData<ResponseModelQuestionOfDay> by lazy {
        MutableLiveData()
    }
    val submitResponseQuestionOfDay: MutableLiveData<BasicResponseModel> by lazy {
        MutableLiveData()
    }

    fun getQuestionOfDay(userId: String) {
        val responseModelQuestionOfDay = ResponseModelQuestionOfDay()
        // The offline result is set before any request exists, so observers see NETWORK_ERROR
        // without a preceding START.
        if (!Utils.isNetworkAvailable(getApplication())) {
            responseModelQuestionOfDay.message = "No Internet Connection!"
            responseModelQuestionOfDay.statusCodeOld = StatusCode.NETWORK_ERROR
            questionOfDayResponseModel.value = responseModelQuestionOfDay
            return
        }
        val requestBodyMap = JSONObject()
            .apply {
                put("UserId", userId)
            }
        val requestBody = requestBodyMap.toString().toRequestBody("application/json".toMediaTypeOrNull())
        SmartkeedaApi.createConnection(getApplication()).getQuestionOfDay(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // This callback runs on the caller's thread, not the IO scheduler. LiveData's
                // value setter needs the main thread, so both methods must be called from it.
                responseModelQuestionOfDay.statusCodeOld = StatusCode.START
                questionOfDayResponseModel.value = responseModelQuestionOfDay
            }
            .subscribe(
                {
                    // The server's own object is published, with its message. A false status only
                    // changes its state to ERROR.
                    if (it.status) {
                        it.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        it.statusCodeOld = StatusCode.ERROR
                    }
                    questionOfDayResponseModel.value = it
                },
                {
                    // Network or parsing failures reuse the local START model. localizedMessage
                    // may be null, so toString() supplies a fallback text.
                    responseModelQuestionOfDay.message = it.localizedMessage ?: it.toString()
                    responseModelQuestionOfDay.statusCodeOld = StatusCode.ERROR
                    questionOfDayResponseModel.value = responseModelQuestionOfDay
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * TQAutoID goes out as a JSON number, UserId and SelOpt as strings. Two calls send two
     * independent submissions, both reported through the same LiveData.
     */
    fun submitQuestionOfDay(userId: String, tQAutoID: Int, selOpt: String) {
        val basicResponseModel = BasicResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            basicResponseModel.message = "No Internet Connection!"
            basicResponseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            submitResponseQuestionOfDay.value = basicResponseModel
            return
        }
        val requestBodyMap = JSONObject()
            .apply {
                put("UserId", userId)
                put("TQAutoID", tQAutoID)
                put("SelOpt", selOpt)
            }
        val requestBody = requestBodyMap.toString().toRequestBody("application/json".toMediaTypeOrNull())
        SmartkeedaApi.createConnection(getApplication()).submitQuestionOfDay(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                basicResponseModel.statusCodeOld = StatusCode.START
                submitResponseQuestionOfDay.value = basicResponseModel
            }
            .subscribe(
                {
                    if (it.status) {
                        it.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        it.statusCodeOld = StatusCode.ERROR
                    }
                    submitResponseQuestionOfDay.value = it
                },
                {
                    basicResponseModel.message = it.localizedMessage ?: it.toString()
                    basicResponseModel.statusCodeOld = StatusCode.ERROR
                    submitResponseQuestionOfDay.value = basicResponseModel
                }
            ).let {
                compositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending request, so no callback sets LiveData after the ViewModel
        // is gone.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
