/*
 * Turns results from SmkRemoteDataSource into domain-level Resource flows for product detail, pin
 * code, cart, address, coupon, order and state/city lookups. Each method returns a cold flow: the
 * remote call runs only when the flow is collected, and flowOn moves that work onto the injected
 * dispatcher. A Success payload is cast to the expected DTO type and passed through a mapper. Any
 * exception during that conversion is logged to Crashlytics and Logcat and becomes a Failure with
 * Error.OTHER. A Failure from the source is passed on with its message and error unchanged, and
 * calls that depend on the user first read the id through getAppUserId from BaseRepository.
 */
package smk.smartkeeda.data.repository

import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import javax.inject.Inject

import smk.smartkeeda.data.dataSource.SmkRemoteDataSource
import smk.smartkeeda.data.dto.book.AppProductDto
import smk.smartkeeda.data.dto.book.ConfirmOrderDto
import smk.smartkeeda.data.dto.book.OrderDetailsDto
import smk.smartkeeda.data.dto.book.ProductCartDto
import smk.smartkeeda.data.dto.countries_now.StatePrimaryDto
import smk.smartkeeda.data.mapper.AddressMapper
import smk.smartkeeda.data.mapper.ConfirmOrderMapper
import smk.smartkeeda.data.mapper.OrderHistoryMapper
import smk.smartkeeda.data.mapper.OrderMapper
import smk.smartkeeda.data.mapper.ProductMapper
import smk.smartkeeda.data.mapper.book.BookDetailMapper
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.domain.entities.ConfirmOrderModel
import smk.smartkeeda.domain.entities.OrderDetails
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.domain.entities.book.ProductCartModel
import smk.smartkeeda.domain.repository.SmkRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.BaseRepository

/**
 * preferenceManager is not stored as a property here; it is only handed to the BaseRepository
 * constructor. dispatcher decides the thread for every upstream remote call and mapping step in
 * this class.
 */
class SmkRepositoryImpl @Inject constructor(
    private val dispatcher : CoroutineDispatcher,
    preferenceManager: PreferenceManager,
    private val remoteSource: SmkRemoteDataSource
) : BaseRepository(preferenceManager), SmkRepository {


    /**
     * Loads one product by id and maps it to BookDetail. If data is null or is not an
     * AppProductDto, the cast throws, and the catch below turns that into a Failure instead of
     * ending the flow with an exception.
     */
    override fun getAppProduct(id: String): Flow<Resource<BookDetail>> = flow {
        val response = remoteSource.getProduct(id)
        when(response) {
            is Resource.Success -> {
                // The whole cast-map-wrap chain sits inside try, so the catch covers cast errors
                // and mapper errors alike, and domainModel ends up as either Success or Failure.
                val domainModel = try {
                    (response.value.data as AppProductDto).let { dto->
                        BookDetailMapper().mapToDomain(dto)
                    }.let {
                        Resource.Success(it)
                    }
                }catch (e:Exception){
                    // The Crashlytics log records both message and cause. If e.message is null,
                    // the Failure built below carries an empty string rather than null.
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                // emit is called outside the try block. An exception thrown by the collector
                // during emission therefore is not caught and relabelled as a conversion Failure;
                // it propagates to the collector.
                emit(domainModel)
            }
            is Resource.Failure -> {
                // A new Failure is built instead of re-emitting response, because the flow's
                // declared type is Resource<BookDetail>, not the source's DTO-typed Resource.
                emit(Resource.Failure(response.message,response.error))
            }
        }
    }.flowOn(dispatcher)

    /**
     * Passes the server's String answer for the pin code through unchanged. No mapper is applied;
     * the only check is the cast to String.
     */
    override fun checkPinCode(pinCode: String): Flow<Resource<String>> = flow {
        val response = remoteSource.checkPinCode(pinCode)
        when(response) {
            is Resource.Success -> {
                val domainModel = try {
                    (response.value.data as String).let { dto->
                        dto
                    }.let {
                        Resource.Success(it)
                    }
                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Adds a product to the current user's cart and reports only success or failure. The result is
     * Success(Unit) only if the payload casts to Unit; null or any other value becomes a Failure
     * through the catch.
     */
    override fun addToCart(productId: String): Flow<Resource<Unit>> = flow {
        // The user id is read inside the flow body, so it is taken at collection time, not when
        // addToCart is called. Collecting the same flow twice reads it twice.
        val appUserId = getAppUserId()
        val response = remoteSource.buyAddToCart(appUserId,productId)
        when(response) {
            is Resource.Success -> {
                val domainModel = try {
                    (response.value.data as Unit).let { dto->
                        dto
                    }.let {
                        Resource.Success(Unit)
                    }
                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }
    }.flowOn(dispatcher)

    /**
     * Deletes an address by its id alone, without the user id. The result follows the same Unit
     * cast as addToCart.
     */
    override fun deleteAddress(id: String): Flow<Resource<Unit>> = flow {
        val response = remoteSource.deleteAddress(id)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as Unit).let {
                        it
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Fetches the current user's cart and converts the ProductCartDto with ProductMapper, the same
     * mapper checkCouponCode uses.
     */
    override fun getCart(): Flow<Resource<ProductCartModel>> = flow {
        val appUserId = getAppUserId()
        val response = remoteSource.viewProductCart(appUserId)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as ProductCartDto).let {
                        ProductMapper().mapToDomain(it)
                    }.let {
                       Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Unlike most methods here, there is no explicit cast. data goes to AddressMapper with its
     * declared type, so any null handling depends on that mapper.
     */
    override fun getAddressList(): Flow<Resource<List<AddressModel>>> = flow {
        val appUserId = getAppUserId()
        val response = remoteSource.getAddressList(appUserId)
        when(response){
            is Resource.Success -> {
                val domainModel = try {
                    response.value.data.let {
                        AddressMapper().mapToDomain(it)
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Sends the domain AddressModel to the remote source together with the user id. The String the
     * server returns becomes the Success value.
     */
    override fun addAddress(data: AddressModel): Flow<Resource<String>> = flow {
        val appUserId = getAppUserId()
        val response = remoteSource.addAddress(appUserId, data)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as String).let {
                       it
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Confirms the order for the current user with the chosen address id. ConfirmOrderDto is
     * mapped to ConfirmOrderModel.
     */
    override fun confirmOrder(addressId: String): Flow<Resource<ConfirmOrderModel>> = flow {
        val appUserId = getAppUserId()
        val response = remoteSource.confirmOrder(appUserId, addressId)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as ConfirmOrderDto).let {
                        ConfirmOrderMapper().mapToDomain(it)
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Applies a coupon and returns the resulting cart. ProductMapper is reused, so callers get the
     * same ProductCartModel shape as from getCart.
     */
    override fun checkCouponCode(couponCode: String): Flow<Resource<ProductCartModel>> = flow {
        val appUserId = getAppUserId()
        val response = remoteSource.applyCouponCode(appUserId, couponCode)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as ProductCartDto).let {
                        ProductMapper().mapToDomain(it)
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Keeps only each state's name. For example, states named A and B become ["A", "B"], and an
     * empty states list gives Success(emptyList()).
     */
    override fun getStates(): Flow<Resource<List<String>>> = flow {
        val response = remoteSource.getState()
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as StatePrimaryDto).states.let {
                        it.map { state->
                            state.name
                        }
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Because of type erasure, this cast checks only that data is a List. It does not check the
     * element types, so non-String elements are not detected at this point.
     */
    override fun getCities(stateId: String): Flow<Resource<List<String>>> = flow {
        val response = remoteSource.getCities(stateId)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as List<String>).let {
                        it
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Loads the current user's past orders as a list of OrderHistory.
     */
    override fun loadOrderHistory(): Flow<Resource<List<OrderHistory>>> = flow {
        val appUserId = getAppUserId()
        val response = remoteSource.loadOrderHistory(appUserId)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    // A null payload is treated as "no orders": it yields Success(emptyList())
                    // rather than a Failure, unlike the cast-based methods above, where null ends
                    // in Failure.
                    response.value.data.let {
                        it?.let {
                            OrderHistoryMapper().mapToDomain(it)
                        }?: emptyList()
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)

    /**
     * Fetches one order's details using both the user id and orderId. The OrderDetailsDto is
     * mapped through OrderMapper.
     */
    override fun orderById(orderId: String): Flow<Resource<OrderDetails>> = flow {
        val appUserId = getAppUserId()
        val response = remoteSource.loadOrderHistoryByOrderId(appUserId, orderId)
        when(response){
            is Resource.Success -> {
                val domainModel = try {

                    (response.value.data as OrderDetailsDto).let {
                        OrderMapper().mapToDomain(it)
                    }.let {
                        Resource.Success(it)
                    }

                }catch (e:Exception){
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError","$e" )
                    Resource.Failure(e.message?:"", Error.OTHER)
                }
                emit(domainModel)
            }
            is Resource.Failure -> {
                emit(Resource.Failure(response.message,response.error))
            }
        }

    }.flowOn(dispatcher)
}
