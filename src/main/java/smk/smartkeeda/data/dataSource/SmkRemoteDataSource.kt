/*
 * Wraps the product, cart, coupon, address, order-history and state/city endpoints behind suspend
 * methods that each return a Resource holding the server's Response. Calls to ProductApi go
 * through legacySafeApiCall and calls to CountriesNowApi go through safeCountriesNowApiCall, both
 * inherited from BaseRemoteSource. Write calls first build a JSONObject and turn it into a request
 * body with toJsonRequestBody; read calls pass their ids straight to the API method.
 */
package smk.smartkeeda.data.dataSource

import javax.inject.Inject

import org.json.JSONObject

import smk.smartkeeda.data.api.CountriesNowApi
import smk.smartkeeda.data.api.ProductApi
import smk.smartkeeda.data.dto.book.AddressDto
import smk.smartkeeda.data.dto.book.AppProductDto
import smk.smartkeeda.data.dto.book.ConfirmOrderDto
import smk.smartkeeda.data.dto.book.OrderDetailsDto
import smk.smartkeeda.data.dto.book.OrderHistoryDto
import smk.smartkeeda.data.dto.book.ProductCartDto
import smk.smartkeeda.data.dto.countries_now.StatePrimaryDto
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response

/**
 * Both API clients come in through constructor injection, and the class holds no other state, so
 * the same instance can serve overlapping calls.
 */
class SmkRemoteDataSource @Inject constructor(
    private val apiService: ProductApi,
    private val countriesNowApi: CountriesNowApi
) : BaseRemoteSource() {

    suspend fun getProduct(id:String): Resource<Response<AppProductDto>> {
        return legacySafeApiCall { apiService.getProduct(id) }
    }

    suspend fun checkPinCode(pinCode:String): Resource<Response<String>> {
        return legacySafeApiCall { apiService.checkPinCode(pinCode) }
    }

    /**
     * quantity defaults to 1, so adding a single item needs only userId and productId.
     */
    suspend fun buyAddToCart(userId:String, productId: String, quantity: Int = 1): Resource<Response<Unit>> {
        val jsonObject = JSONObject()
        jsonObject.put("productId", productId)
        jsonObject.put("quantity", quantity)
        jsonObject.put("userId", userId)
        return legacySafeApiCall { apiService.buyAddToCart(jsonObject.toJsonRequestBody()) }
    }

    suspend fun applyCouponCode(
        userId: String,
        couponCode: String
    ): Resource<Response<ProductCartDto>> {
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("couponCode", couponCode)
        return legacySafeApiCall {
            apiService.applyCouponCode(jsonObject.toJsonRequestBody())
        }
    }

    suspend fun viewProductCart(userId: String): Resource<Response<ProductCartDto>> {
        return legacySafeApiCall { apiService.viewCart(userId) }
    }

    suspend fun getAddressList(userId: String): Resource<Response<List<AddressDto>>> {
        return legacySafeApiCall { apiService.getAddress(userId) }
    }

    suspend fun addAddress(
        userId: String,
        data: AddressModel
    ): Resource<Response<String>> {
        // Only the AddressModel properties put here reach the server, so a property added to
        // AddressModel is not sent until a matching put is added. If any of them is null, org.json
        // removes that key instead of sending a null value.
        val json = JSONObject()
        json.put("id", data.id)
        json.put("userId", userId)
        json.put("fullName", data.fullName)
        json.put("mobileNo", data.mobileNo)
        json.put("pinCode", data.pinCode)
        json.put("address1", data.address1)
        json.put("landmark", data.landmark)
        json.put("city", data.city)
        json.put("state", data.state)
        return legacySafeApiCall {
            apiService.addAddress(json.toJsonRequestBody())
        }
    }

    suspend fun confirmOrder(userId: String, addressId: String): Resource<Response<ConfirmOrderDto>> {
        // Only the user and address ids are sent; no cart items go in the body.
        val jsonObject = JSONObject()
        jsonObject.put("userId", userId)
        jsonObject.put("addressId", addressId)

        return legacySafeApiCall { apiService.confirmOrder(jsonObject.toJsonRequestBody()) }
    }

    suspend fun getState(): Resource<Response<StatePrimaryDto>> {
        // The country is fixed as "India" here and in getCities, so the state passed to getCities
        // must be one of that country's states, such as one returned by this call.
        return safeCountriesNowApiCall { countriesNowApi.getState("India") }
    }

    suspend fun getCities(state: String): Resource<Response<List<String>>> {
        return safeCountriesNowApiCall { countriesNowApi.getCities("India", state) }
    }

    suspend fun loadOrderHistory(userId: String): Resource<Response<List<OrderHistoryDto>>> {
        return legacySafeApiCall { apiService.getOrderHistory(userId) }
    }

    suspend fun loadOrderHistoryByOrderId(
        userId: String,
        orderId: String
    ): Resource<Response<OrderDetailsDto>> {
        // userId is passed before orderId, in the same order as this method's own parameters.
        return legacySafeApiCall { apiService.getOrderHistoryById(userId, orderId) }
    }

    suspend fun deleteAddress(id: String): Resource<Response<Unit>> {
        return legacySafeApiCall { apiService.deleteAddress(id) }
    }

}
