/*
 * Fetches offers, the full review list and the top reviews from the API, and publishes each result
 * to its own MutableLiveData, tagged through statusCodeOld. Each fetch runs the same way: with no
 * network it publishes NETWORK_ERROR and stops. Otherwise it subscribes on the IO scheduler and
 * delivers on the main thread. It first publishes START through a fresh local model, then
 * publishes the server's model marked SUCCESS or ERROR by its status flag. On a thrown error it
 * publishes the local model with the error message and ERROR. Every subscription is held in
 * compositeDisposable until onCleared clears it.
 */
package smk.smartkeeda.ui.review.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.data.SmartkeedaApi
import smk.smartkeeda.ui.review.model.OfferListResponseModel
import smk.smartkeeda.ui.review.model.ReviewListResponseModel

class ReviewViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds every live request, so that onCleared can stop them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Observers of each LiveData see START followed by one final state, or only NETWORK_ERROR.
     */
    val getOffersListsResponseModel = MutableLiveData<OfferListResponseModel>()
    val getReviewListsResponseModel = MutableLiveData<ReviewListResponseModel>()
    val reviewsResponseModel = MutableLiveData<ReviewListResponseModel>()

    /**
     * LiveData.value may only be set on the main thread, and both the no-network branch and
     * doOnSubscribe set it on the caller's thread, so this must be called from the main thread.
     */
    fun getOffersList() {

        val getOffersListsResponse = OfferListResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())) {
            getOffersListsResponse.statusCodeOld = StatusCode.NETWORK_ERROR
            getOffersListsResponseModel.value = getOffersListsResponse
            return
        }

        val smartkeedaServiceApi =
            SmartkeedaApi.createConnection(getApplication())
        val offerList = smartkeedaServiceApi.getOffersList()

        compositeDisposable.add(
            offerList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    getOffersListsResponse.statusCodeOld = StatusCode.START
                    getOffersListsResponseModel.value = getOffersListsResponse
                }
                .subscribe({
                    // The server's own status flag decides the outcome, so a response that arrives
                    // without a network error can still be published as ERROR.
                    if (it.status) {
                        it.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        it.statusCodeOld = StatusCode.ERROR
                    }

                    // The server's object is published here, not the local START model, so
                    // observers get the returned data along with its status code.
                    getOffersListsResponseModel.value = it

                }, {
                    // The message falls back to toString() when localizedMessage is null, so it is
                    // never left null.
                    getOffersListsResponse.message = it.localizedMessage ?: it.toString()
                    getOffersListsResponse.statusCodeOld = StatusCode.ERROR
                    getOffersListsResponseModel.value = getOffersListsResponse
                })
        )
    }

    /**
     * This follows the same steps as getOffersList but calls getReviewsList and publishes to
     * getReviewListsResponseModel.
     */
    fun getReviewList() {
        val getReviewListsResponse = ReviewListResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())){
            getReviewListsResponse.statusCodeOld = StatusCode.NETWORK_ERROR
            getReviewListsResponseModel.value = getReviewListsResponse
            return
        }

        val smartkeedaServiceApi =
            SmartkeedaApi.createConnection(getApplication())
        val reviewList = smartkeedaServiceApi.getReviewsList()

        compositeDisposable.add(
            reviewList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    getReviewListsResponse.statusCodeOld = StatusCode.START
                    getReviewListsResponseModel.value = getReviewListsResponse
                }
                .subscribe({
                    if (it.status) {
                        it.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        it.statusCodeOld = StatusCode.ERROR
                    }

                    getReviewListsResponseModel.value = it

                }, {
                    getReviewListsResponse.message = it.localizedMessage ?: it.toString()
                    getReviewListsResponse.statusCodeOld = StatusCode.ERROR
                    getReviewListsResponseModel.value = getReviewListsResponse
                })
        )
    }

    /**
     * Unlike the other two fetches, a missing network here also sets a readable message on the
     * published model.
     */
    fun getTopReviews() {
        val reviewsResponse = ReviewListResponseModel()
        if (!Utils.isNetworkAvailable(getApplication())){
            reviewsResponse.statusCodeOld = StatusCode.NETWORK_ERROR
            reviewsResponse.message = "No Internet Connection!"
            reviewsResponseModel.value = reviewsResponse
            return
        }

        val smartkeedaServiceApi =
            SmartkeedaApi.createConnection(getApplication())
        val reviewList = smartkeedaServiceApi.getTopReviews()

        compositeDisposable.add(
            reviewList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    reviewsResponse.statusCodeOld = StatusCode.START
                    reviewsResponseModel.value = reviewsResponse
                }
                .subscribe({
                    if (it.status) {
                        it.statusCodeOld = StatusCode.SUCCESS
                    } else {
                        it.statusCodeOld = StatusCode.ERROR
                    }

                    reviewsResponseModel.value = it

                }, {
                    reviewsResponse.message = it.localizedMessage ?: it.toString()
                    reviewsResponse.statusCodeOld = StatusCode.ERROR
                    reviewsResponseModel.value = reviewsResponse
                })
        )
    }



    /**
     * clear() stops the pending requests, so a response that arrives after the ViewModel is gone
     * never updates its LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }
}
