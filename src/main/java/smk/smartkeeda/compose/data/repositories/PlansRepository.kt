/*
 * Builds JSON request bodies for plan price lists and cart additions, then sends them through the
 * injected SmartkeedaApi. Each method assembles a JSONObject, converts it with toJsonRequestBody,
 * and runs the API call inside the inherited safeApiCall. The Resource that safeApiCall gives back
 * is returned unchanged. No state is kept between calls, so the methods can be called in any
 * order.
 */
package smk.smartkeeda.compose.data.repositories

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.util.toJsonRequestBody
import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel
import javax.inject.Inject

class PlansRepository @Inject constructor(
    private val api: SmartkeedaApi
) : BaseRepository() {
    suspend fun getPlansByType(
        type: String,
        group: Int
    ): Resource<Response<PlanListDto>> {
        Log.e("PLANSSSAASA", group.toString())
        // Only the plan type goes in the body; group is passed as a separate API argument, not as
        // a JSON field.
        val requestJson = JSONObject().apply {
            put("PlanType", type)
        }

        return safeApiCall {
            api.getPlanPriceListByPlanType(
                requestJson.toJsonRequestBody(),
                group
            )
        }
    }

    suspend fun getPlansByExamId(
        userId: Int,
        examId: Int
    ): Resource<Response<PlanListDto>> {
        val requestJson = JSONObject().apply {
            put("ExamID", examId)
            put("UserId", userId)
        }

        return safeApiCall {
            api.getPlanPriceListByExamId(
                requestJson.toJsonRequestBody()
            )
        }
    }

    suspend fun addToCart(
        userId: Int,
        isIncludeSectionalPlan: Boolean,
        listPlanId: List<Int>
    ): Resource<Response<AddToCartResponseModel>> {
        val requestJson = JSONObject().apply {
            put("UserId", userId)
            put("IsIncludeSectionalPlan", isIncludeSectionalPlan)
            // Plan ids are copied into a JSONArray in list order, duplicates included, and an
            // empty list sends an empty array; for example, [3, 7] becomes "ListPlanId":[3,7].
            put("ListPlanId", JSONArray().apply {
                listPlanId.forEach { put(it) }
            })
        }
        return safeApiCall {
            api.addItemToCart(requestJson.toJsonRequestBody())
        }
    }
}
