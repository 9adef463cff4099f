/*
 * Declares the book-store operations: state and city lookups for addresses, saving, listing and
 * deleting addresses, loading a product, adding it to the cart and reading the cart, coupon and
 * pin code checks, confirming an order and reading past orders. Every call returns a Flow of
 * Resource wrappers, and ids travel as Strings.
 */
package smk.smartkeeda.domain.repository

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.domain.entities.ConfirmOrderModel
import smk.smartkeeda.domain.entities.OrderDetails
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.domain.entities.book.ProductCartModel
import smk.smartkeeda.shared.data.Resource

interface SmkRepository {
    fun getStates(): Flow<Resource<List<String>>>
    fun getCities(stateId: String): Flow<Resource<List<String>>>
    fun getAddressList(): Flow<Resource<List<AddressModel>>>
    fun addAddress(data: AddressModel): Flow<Resource<String>>
    fun deleteAddress(id: String): Flow<Resource<Unit>>
    fun getAppProduct(id: String): Flow<Resource<BookDetail>>
    fun addToCart(productId: String): Flow<Resource<Unit>>
    fun getCart(): Flow<Resource<ProductCartModel>>
    /**
     * The result is a ProductCartModel, the same type getCart returns, not a plain yes or no.
     */
    fun checkCouponCode(couponCode: String): Flow<Resource<ProductCartModel>>
    fun checkPinCode(pinCode: String): Flow<Resource<String>>
    /**
     * The order is tied to an address id, a String like the one deleteAddress takes.
     */
    fun confirmOrder(addressId: String): Flow<Resource<ConfirmOrderModel>>
    fun orderById(orderId: String): Flow<Resource<OrderDetails>>
    fun loadOrderHistory(): Flow<Resource<List<OrderHistory>>>
}
