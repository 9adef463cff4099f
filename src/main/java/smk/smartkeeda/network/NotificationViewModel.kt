/*
 * Holds three independent LiveData channels (test series, buy plan and quiz), each fed only by its
 * own call method through postValue. Any thread may publish, and several posts made before the
 * main thread runs deliver only the last one.
 */
package smk.smartkeeda.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import smk.smartkeeda.NotificationDataModel

class NotificationViewModel : ViewModel() {

    val testSeries: MutableLiveData<NotificationDataModel> = MutableLiveData()

    fun callTestSeries(dataModel: NotificationDataModel) {
        testSeries.postValue(dataModel)
    }

    val buyPlan: MutableLiveData<NotificationDataModel> = MutableLiveData()

    fun callBuyPlan(dataModel: NotificationDataModel) {
        buyPlan.postValue(dataModel)
    }
    val quiz: MutableLiveData<NotificationDataModel> = MutableLiveData()

    fun callQuiz(dataModel: NotificationDataModel) {
        quiz.postValue(dataModel)
    }
}
