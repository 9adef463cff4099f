/*
 * Keeps two separate PlanDetail slots, plan and buyPlanDetail. Each is written through its own
 * setter and read as read-only LiveData through isPlanDetail or isBuyPlanDetail, and both start
 * with no value.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import smk.smartkeeda.ui.settings.model.PlanDetail

class SearchTestSeriesViewModel : ViewModel() {
    private val plan = MutableLiveData<PlanDetail>()
    private val buyPlanDetail = MutableLiveData<PlanDetail>()

    fun setPlan(planDetail: PlanDetail) {
        plan.value = planDetail
    }

    fun isPlanDetail(): LiveData<PlanDetail> = plan

    fun setBuyPlanDetail(planDetail: PlanDetail) {
        buyPlanDetail.value = planDetail
    }

    fun isBuyPlanDetail(): LiveData<PlanDetail> = buyPlanDetail
}
