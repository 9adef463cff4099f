/*
 * Builds JSON request bodies for plan-related calls on PlansApi and returns each result wrapped in
 * Resource. Each method fills a JSONObject, turns it into a request body with toJsonRequestBody,
 * and runs the api call inside a helper inherited from BaseRemoteSource. getPlanList uses
 * legacyApiCall and returns the LegacyResponse holding the PlanListDto as is. The other methods
 * pass the toResponse() result to safeApiCall along with a lambda that maps it to a domain type
 * through a new mapper instance.
 */
package smk.smartkeeda.data.dataSource

import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.data.api.PlansApi
import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.data.mapper.ApplyCouponMapper
import smk.smartkeeda.data.mapper.GetPlanCategoryWiseMapper
import smk.smartkeeda.data.mapper.LegacyConfirmOrderMapper
import smk.smartkeeda.data.mapper.MyPlanMainMapper
import smk.smartkeeda.data.mapper.PlanCartMapper
import smk.smartkeeda.data.mapper.PlanResponseMapper
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.entities.plans.ApplyCouponDomain
import smk.smartkeeda.domain.entities.plans.ConfirmOrderDetails
import smk.smartkeeda.domain.entities.plans.MyPlanMain
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanResponseDomain
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.LegacyResponse
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.toResponse

/**
 * The only state is the injected api, so the methods carry nothing from one call to the next and
 * can be called in any order.
 */
class PlanRemoteDataSource @Inject constructor(private val api: PlansApi) :
    BaseRemoteSource() {
    /**
     * Calls the same endpoint as getPlanByType, but no mapper is applied, so callers get the raw
     * PlanListDto.
     */
    suspend fun getPlanList(type: String, group: Int): Resource<LegacyResponse<PlanListDto>> {
        val jsonObject = JSONObject()
        val planType = type
        jsonObject.put("PlanType", planType)
        val response = legacyApiCall {
            // The group number goes to the api as its own argument, not inside the JSON body.
            api.getPlanPriceListByPlanType(jsonObject.toJsonRequestBody(), group)
        }
        return response
    }

    suspend fun getPlanByType(type: String, groupId: Int): Resource<PlanResponseDomain> {
        val jsonObject = JSONObject()
        val planType = type
        jsonObject.put("PlanType", planType)
        // A new PlanResponseMapper is built on each call to turn the toResponse() result into
        // PlanResponseDomain.
        val response = safeApiCall({ PlanResponseMapper().mapToDomain(it) }) {
            api.getPlanPriceListByPlanType(jsonObject.toJsonRequestBody(), groupId).toResponse()
        }
        return response
    }

    suspend fun getPlanByCategory(groupId: Int): Resource<List<PlanCategory>> {
        val response = safeApiCall({ GetPlanCategoryWiseMapper().mapToDomain(it) }) {
            api.getPlansListByCategoryWise(groupId).toResponse()
        }
        return response
    }

    suspend fun addPlanToCart(
        userId: String,
        planId: List<Int>,
        isIncludeSectionalPlan: Boolean
    ): Resource<AddPlanToCart> {
        val jsonObject = JSONObject()
        val userid = userId
        jsonObject.put("userId", userid)
        // The Boolean is written as JSON true or false, not as a string.
        jsonObject.put("IsIncludeSectionalPlan", isIncludeSectionalPlan)
        // Ids are copied in list order and duplicates are kept: [3, 3, 7] is sent as [3,3,7], and
        // an empty list is sent as an empty array.
        val listPlanId = JSONArray()
        planId.forEach {
            listPlanId.put(it)
        }
        jsonObject.put("ListPlanId", listPlanId)
        val response = safeApiCall({ PlanCartMapper().mapToDomain(it) }) {
            api.addItemToCart(jsonObject.toJsonRequestBody()).toResponse()
        }
        return response
    }

    suspend fun applyCoupon(userId: String, couponCode: String): Resource<ApplyCouponDomain> {
        val jsonObject = JSONObject()
        val userid = userId
        jsonObject.put("userId", userid)
        val coupon = couponCode
        // The key is spelled exactly "Couponcode", and the body carries these key strings
        // unchanged.
        jsonObject.put("Couponcode", coupon)
        val response = safeApiCall({ ApplyCouponMapper().mapToDomain(it) }) {
            api.applyCoupon(jsonObject.toJsonRequestBody()).toResponse()
        }
        return response
    }

    suspend fun confirmOrder(userId: String): Resource<ConfirmOrderDetails> {
        val jsonObject = JSONObject()
        val userid = userId
        jsonObject.put("userId", userid)
        val response = safeApiCall({ LegacyConfirmOrderMapper().mapToDomain(it) }) {
            api.confirmOrder(jsonObject.toJsonRequestBody()).toResponse()
        }
        return response
    }

    suspend fun getMyPlans(userId: String, groupId: Int): Resource<MyPlanMain> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        val response = safeApiCall({ MyPlanMainMapper().mapToDomain(it) }) {
            // groupId is passed beside the body, while only userId goes inside it.
            api.getMyPlans(jsonObject.toJsonRequestBody(), groupId).toResponse()
        }
        return response
    }

    /**
     * Sends examId and userId in the body with no group number, and reuses PlanResponseMapper, so
     * the result has the same type as getPlanByType.
     */
    suspend fun fetchPlanByExamId(examId: String, userId: String): Resource<PlanResponseDomain> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("examId", examId)
        val response = safeApiCall({ PlanResponseMapper().mapToDomain(it) }) {
            api.getPlanPriceListByExamId(jsonObject.toJsonRequestBody()).toResponse()
        }
        return response
    }
}
