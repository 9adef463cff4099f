/*
 * Declares the Retrofit calls for test-zone plans: the user's plan details, plan lists by
 * category, type or exam, adding to cart, applying a coupon and confirming an order. Three calls
 * send the exam group as a GroupId header, and all but one send a JSON body.
 */
package smk.smartkeeda.data.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import smk.smartkeeda.data.dto.AddPlanToCartDto
import smk.smartkeeda.data.dto.ApplyCouponResponseDto
import smk.smartkeeda.data.dto.ConfirmOrderResponseDto
import smk.smartkeeda.data.dto.GetPlanListCategoryWiseDto
import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.domain.entities.MyPlanMainModel
import smk.smartkeeda.shared.data.LegacyResponse

interface PlansApi {

    @POST("/api/v2/Account/PlanDetail")
    suspend fun getMyPlans(
        @Body jsonRequest: RequestBody,
        @Header("GroupId") examGroupId: Int
    ): LegacyResponse<MyPlanMainModel>

    /**
     * POST with no body, so the GroupId header is the only parameter sent.
     */
    @POST("/tapi/v2/Testzone/GetPlanListCategoryWise")
    suspend fun getPlansListByCategoryWise(
        @Header("GroupId") examGroupId: Int
    ): LegacyResponse<List<GetPlanListCategoryWiseDto>>

    @POST("/tapi/v2/Testzone/GetPlanPriceListByPlanType")
    suspend fun getPlanPriceListByPlanType(
        @Body jsonRequest: RequestBody,
        @Header("GroupId") examGroupId: Int
    ): LegacyResponse<PlanListDto>

    @POST("/tapi/v2/Testzone/GetPlanPriceListByExamId")
    suspend fun getPlanPriceListByExamId(
        @Body jsonRequest: RequestBody
    ): LegacyResponse<PlanListDto>

    @POST("/tapi/v2/Testzone/AddItemToCart")
    suspend fun addItemToCart(
            @Body jsonRequest: RequestBody
    ): LegacyResponse<AddPlanToCartDto>

    /**
     * These two paths lack the v2 segment and return their DTO directly rather than inside
     * LegacyResponse, so no LegacyResponse unwrapping applies to them.
     */
    @POST("/tapi/Testzone/ApplyCoupon")
    suspend fun applyCoupon(
        @Body jsonRequest: RequestBody
    ): ApplyCouponResponseDto

    @POST("/tapi/Testzone/ConfirmOrder")
    suspend fun confirmOrder(
            @Body jsonRequest: RequestBody
    ): ConfirmOrderResponseDto

}
