/*
 * Declares the Retrofit calls for the book-product store: address management, pin-code checks,
 * product lookup, cart, coupon, order placement and order history. Identifiers travel as path
 * segments and other input as caller-built JSON bodies, with each result wrapped in the shared
 * Response type.
 */
package smk.smartkeeda.data.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import smk.smartkeeda.data.dto.book.AddressDto
import smk.smartkeeda.data.dto.book.AppProductDto
import smk.smartkeeda.data.dto.book.ConfirmOrderDto
import smk.smartkeeda.data.dto.book.OrderDetailsDto
import smk.smartkeeda.data.dto.book.OrderHistoryDto
import smk.smartkeeda.data.dto.book.ProductCartDto
import smk.smartkeeda.shared.data.Response

interface ProductApi {


    @POST("api/AppProduct/AddAddress")
    suspend fun addAddress(
        @Body jsonRequest: RequestBody
    ): Response<String>

    @POST("api/AppProduct/ApplyCouponRequest")
    suspend fun applyCouponCode(
        @Body jsonRequest: RequestBody
    ): Response<ProductCartDto>

    /**
     * Unit as the payload type means no data is expected back beyond the Response wrapper.
     */
    @POST("api/AppProduct/BuyAddToCart")
    suspend fun buyAddToCart(
        @Body jsonRequest: RequestBody
    ): Response<Unit>

    @GET("api/AppProduct/CheckPinCode/{pinCode}")
    suspend fun checkPinCode(
        @Path("pinCode") pinCode: String
    ): Response<String>


    @POST("api/AppProduct/ConfirmOrder")
    suspend fun confirmOrder(
        @Body jsonRequest: RequestBody
    ): Response<ConfirmOrderDto>

    @DELETE("api/AppProduct/Address/{Id}")
    suspend fun deleteAddress(
        @Path("Id") id: String
    ): Response<Unit>

    /**
     * Reads here use POST with the user id in the path and no request body, and the same holds for
     * the order history, tracking and cart calls below.
     */
    @POST("api/AppProduct/GetAddress/{UserId}")
    suspend fun getAddress(
        @Path("UserId") id: String
    ): Response<List<AddressDto>>

    @POST("api/AppProduct/Orders/{UserId}")
    suspend fun getOrderHistory(
        @Path("UserId") id: String
    ): Response<List<OrderHistoryDto>>

    @POST("api/AppProduct/Track/{UserId}/{Orderid}")
    suspend fun getOrderHistoryById(
        @Path("UserId") userId: String,
        @Path("Orderid") orderId: String
    ): Response<OrderDetailsDto>

    /**
     * The id is inserted into the URL as a single encoded path segment.
     */
    @GET("api/AppProduct/{Id}")
    suspend fun getProduct(
        @Path("Id") id: String
    ): Response<AppProductDto>

    @POST("api/AppProduct/ViewCart/{UserId}")
    suspend fun viewCart(
        @Path("UserId") id: String
    ): Response<ProductCartDto>

}
