/*
 * Loads the home quiz list, registers a user for a test and fetches home videos, and publishes
 * each request's progress through its own LiveData. All three calls follow the same path. With no
 * network, they post a NETWORK_ERROR model at once. Otherwise they post a START model on
 * subscribe, run the request on the io scheduler, and then post on the main thread either the
 * server model marked SUCCESS or ERROR by its status flag, or the local model with the failure
 * message. Every subscription goes into one CompositeDisposable, which onCleared empties.
 */
package smk.smartkeeda.ui.main.viewmodel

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
import smk.smartkeeda.ui.main.model.MainDataResponseModel
import smk.smartkeeda.ui.main.model.RegisterTestModel
import smk.smartkeeda.ui.videofeeds.model.videofeeds.HomeVideoResponseModel

class MainViewModel(application: Application):  AndroidViewModel(application) {
    /**
     * Holds every in-flight request so onCleared can cancel them all together; clear() leaves it
     * usable for later additions.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Observers receive a START model first, then either the server's response or the local model
     * carrying an error, and tell these apart by statusCodeOld.
     */
    val mainDataResponseModel = MutableLiveData<MainDataResponseModel>()
    val registerTestDataResponseModel = MutableLiveData<RegisterTestModel>()
    val homeVideoResponseModel  = MutableLiveData<HomeVideoResponseModel>()

    //home model
    fun getDailyQuizList(userId: Int){
        // One local model serves the offline, START and failure cases, so a failure reuses the
        // object already posted as START, now with ERROR and a message.
        val responseModel = MainDataResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())){
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            // Setting value directly requires the main thread, so this method must be called from
            // it.
            mainDataResponseModel.value = responseModel
        }else{
            val jsonObject =  JSONObject()
            jsonObject.put("UserId",userId)
            // The body is the JSON text, for example {"UserId":42}.
            val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            // doOnSubscribe sits below subscribeOn, so it runs on the calling thread before the
            // request starts on io, which makes START reach observers first.
            compositeDisposable.add(SmartkeedaApi.createConnection(getApplication()).getAppHome(requestBody).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe{
                responseModel.statusCodeOld = StatusCode.START
                mainDataResponseModel.value = responseModel}.subscribe(
                {mainDataResponseModel ->
                    if(mainDataResponseModel.status){
                        // The server's own model is posted as is, and only its status flag chooses
                        // between SUCCESS and ERROR.
                        mainDataResponseModel.statusCodeOld = StatusCode.SUCCESS
                    }else{
                        mainDataResponseModel.statusCodeOld = StatusCode.ERROR
                    }
                    // The this. prefix is needed because the lambda parameter shadows the LiveData
                    // field of the same name.
                    this.mainDataResponseModel.value = mainDataResponseModel
                }
            ){
                // Falls back to toString when the throwable has no localized message, so the
                // message is never left null here.
                responseModel.message = it.localizedMessage ?: it.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                mainDataResponseModel.value = responseModel
            })
        }
    }

    /**
     * Same flow as getDailyQuizList, sending both ids, for example {"UserId":42,"D_Id":7}.
     */
    fun registerTestFun(userId: Int,dId:Int){
        val responseModel =  RegisterTestModel()
        if(!Utils.isNetworkAvailable(getApplication())){
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            registerTestDataResponseModel.value = responseModel
        }else{
            val jsonObject =  JSONObject()
            jsonObject.put("UserId",userId)
            jsonObject.put("D_Id",dId)
            val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            compositeDisposable.add(SmartkeedaApi.createConnection(getApplication()).registerTest(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe{
                responseModel.statusCodeOld = StatusCode.START
                // Runs on the calling thread, like the START step in getDailyQuizList.
                this.registerTestDataResponseModel.value = responseModel
            }.subscribe(
                {registerTestModel ->
                    if(registerTestModel.status){
                        registerTestModel.statusCodeOld = StatusCode.SUCCESS
                    }else{
                        registerTestModel.statusCodeOld = StatusCode.ERROR
                    }
                    this.registerTestDataResponseModel.value = registerTestModel
                }

            ){
                responseModel.message = it.localizedMessage ?: it.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                registerTestDataResponseModel.value = responseModel
            })
        }
    }

    // for video
    fun homeVideo(){
        // Same flow as getDailyQuizList, but the request carries no body.
        val responseModel = HomeVideoResponseModel()
        if(!Utils.isNetworkAvailable(getApplication())){
            responseModel.statusCodeOld = StatusCode.NETWORK_ERROR
            responseModel.message = "No Internet Connection!"
            homeVideoResponseModel.value = responseModel
        }else{
            compositeDisposable.add(SmartkeedaApi.createConnection(getApplication()).getHomeVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe{
                responseModel.statusCodeOld = StatusCode.START
                homeVideoResponseModel.value = responseModel
            }.subscribe(
                {homeVideoResponseModel ->
                    if(homeVideoResponseModel.status){
                        homeVideoResponseModel.statusCodeOld = StatusCode.SUCCESS
                    }else{
                        homeVideoResponseModel.statusCodeOld = StatusCode.ERROR
                    }
                    // Needs this. again, because the parameter homeVideoResponseModel hides the
                    // field.
                    this.homeVideoResponseModel.value = homeVideoResponseModel
                }
            ){
                responseModel.message = it.localizedMessage ?: it.toString()
                responseModel.statusCodeOld = StatusCode.ERROR
                this.homeVideoResponseModel.value = responseModel
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        if(!compositeDisposable.isDisposed){
            // Cancels all pending requests so that no callback posts to LiveData after the
            // ViewModel is cleared.
            compositeDisposable.clear()
        }
    }
}
