/*
 * Tracks a plan purchase in progress: the selected plans, their summed price, extra plans, a
 * search query and a plan-type switch flag. Each selection change goes through add, remove or
 * switch, and each of these ends by recomputing totalPrice.
 */
package smk.smartkeeda.ui.testzone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import smk.smartkeeda.ui.testzone.model.plan.ExtraPlan
import smk.smartkeeda.ui.testzone.model.plan.Plan

class BuyPlanViewModel : ViewModel() {
    var currentLayoutPlanType: String = ""
    val planSelectedList: MutableList<Plan> = mutableListOf()
    /**
     * Plan ids as strings, rebuilt from planSelectedList on every read.
     */
    val planIdList: List<String> get() = planSelectedList.map { it.planId.toString() }
    val isPlanTypeSwitched = MutableLiveData(false)
    val height = MutableLiveData<Int>()
    val extraPlans = MutableLiveData<MutableList<ExtraPlan>>()
    val totalPrice = MutableLiveData<Float>()
    private val query = MutableLiveData<String?>()
    val searchQuery: LiveData<String?> get() = query

    fun init() {
        // Fills only values that are still unset, so calling init again keeps earlier data.
        if (extraPlans.value == null) extraPlans.value = mutableListOf()
        if (totalPrice.value == null) totalPrice.value = 0f
    }

    fun setSearchQuery(query: String?) {
        this.query.value = query
    }

    fun switchPlanType() {
        // Flipping the type empties the selection, so the total drops to 0f.
        isPlanTypeSwitched.value = !isPlanTypeSwitched.value!!
        planSelectedList.clear()
        updateTotal()
    }

    fun addToPlanIdSelectedList(plan: Plan) {
        // Duplicates are not checked, so adding the same plan twice counts its price twice.
        planSelectedList.add(plan)
        updateTotal()
    }

    fun removeFromPlanIdSelectedList(plan: Plan) {
        // Removes only the first entry with a matching planId; with no match the list is
        // unchanged, but the total is still recomputed.
        planSelectedList.firstOrNull { it.planId == plan.planId }?.let { planSelectedList.remove(it) }
        updateTotal()
    }

    fun ExtraPlans(plans: MutableList<ExtraPlan>) {
        extraPlans.value = plans
    }

    private fun updateTotal() {
        // Each plan adds its price, plus sectionalPrice when isSectionalChecked is set, summed as
        // Double; for example, 499f with a checked 100f, plus 299f, gives 898f.
        totalPrice.value = planSelectedList.sumOf { (it.price + if (it.isSectionalChecked) it.sectionalPrice else 0f).toDouble() }.toFloat()
    }
}
