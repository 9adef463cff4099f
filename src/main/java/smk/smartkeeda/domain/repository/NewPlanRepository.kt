/*
 * Declares the plan operations, from listing plans by type and group, by category, by exam or for
 * the current user, through adding plans to a cart, applying a coupon and confirming the order.
 * Each call returns a Flow of Resource wrappers instead of suspending, so callers collect it to
 * get the result.
 */
package smk.smartkeeda.domain.repository

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.entities.plans.ApplyCouponDomain
import smk.smartkeeda.domain.entities.plans.ConfirmOrderDetails
import smk.smartkeeda.domain.entities.plans.MyPlanMain
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.domain.entities.plans.PlanResponseDomain
import smk.smartkeeda.shared.data.Resource

interface NewPlanRepository {
    fun getPlanList(type: String, groupId: Int): Flow<Resource<List<PlanDataDomain>>>
    fun getPlansByCategory(): Flow<Resource<List<PlanCategory>>>
    fun getMyPlans(): Flow<Resource<MyPlanMain>>
    fun fetchPlanByExamId(examId: String): Flow<Resource<PlanResponseDomain>>
    fun getPlansByType(type: String): Flow<Resource<PlanResponseDomain>>

    /**
     * Several plan ids go in one call, and isIncludeSectionalPlan is false whenever a caller
     * leaves it out.
     */
    fun addPlanToCart(
        planId: List<Int>,
        isIncludeSectionalPlan: Boolean = false
    ): Flow<Resource<AddPlanToCart>>

    /**
     * No order or address is passed here, unlike SmkRepository.confirmOrder, so the caller does
     * not say which order is confirmed.
     */
    fun confirmOrder(): Flow<Resource<ConfirmOrderDetails>>
    fun applyCoupon(
        couponCode: String
    ): Flow<Resource<ApplyCouponDomain>>
}
