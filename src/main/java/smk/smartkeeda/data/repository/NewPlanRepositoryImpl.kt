/*
 * Exposes plan lists, cart, coupon, order and owned-plan operations as flows of Resource values,
 * each built from one call on PlanRemoteDataSource. Most methods hand that call to emitAndCatch
 * from BaseRepository and add the stored group id or app user id. getPlanList builds its own flow:
 * it forwards a remote failure, or maps the returned DTO to domain objects. Every flow uses flowOn
 * with the injected dispatcher, so the remote call and mapping run there rather than on the
 * collector's context.
 */
package smk.smartkeeda.data.repository

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import smk.smartkeeda.data.dataSource.PlanRemoteDataSource
import smk.smartkeeda.data.dto.PlanListDto
import smk.smartkeeda.data.mapper.PlanMapper
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.entities.plans.ApplyCouponDomain
import smk.smartkeeda.domain.entities.plans.ConfirmOrderDetails
import smk.smartkeeda.domain.entities.plans.MyPlanMain
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.domain.entities.plans.PlanResponseDomain
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.shared.data.LegacyResponse
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.BaseRepository

/**
 * preferenceManager is only handed to BaseRepository, which supplies getGroup and getAppUserId to
 * the methods below.
 */
class NewPlanRepositoryImpl @Inject constructor(
    preferenceManager: PreferenceManager,
    private val remoteDataSource: PlanRemoteDataSource,
    private val dispatcher: CoroutineDispatcher
) : BaseRepository(preferenceManager), NewPlanRepository {
    /**
     * When no group is stored, 0 is sent as the group id; getPlansByCategory and getMyPlans use
     * the same fallback.
     */
    override fun getPlansByType(type: String): Flow<Resource<PlanResponseDomain>> = emitAndCatch {
        remoteDataSource.getPlanByType(type, getGroup()?.id ?: 0)
    }.flowOn(dispatcher)

    override fun getPlansByCategory(): Flow<Resource<List<PlanCategory>>> = emitAndCatch {
        remoteDataSource.getPlanByCategory(getGroup()?.id ?: 0)
    }.flowOn(dispatcher)

    /**
     * Several plan ids can go in one request, and the sectional-plan flag is passed through
     * unchanged.
     */
    override fun addPlanToCart(planId: List<Int>, isIncludeSectionalPlan: Boolean): Flow<Resource<AddPlanToCart>> = emitAndCatch {
        remoteDataSource.addPlanToCart(getAppUserId(), planId, isIncludeSectionalPlan)
    }.flowOn(dispatcher)

    override fun applyCoupon(couponCode: String): Flow<Resource<ApplyCouponDomain>> = emitAndCatch {
        remoteDataSource.applyCoupon(getAppUserId(), couponCode)
    }.flowOn(dispatcher)

    override fun confirmOrder(): Flow<Resource<ConfirmOrderDetails>> = emitAndCatch {
        remoteDataSource.confirmOrder(getAppUserId())
    }.flowOn(dispatcher)

    override fun getMyPlans(): Flow<Resource<MyPlanMain>> = emitAndCatch {
        remoteDataSource.getMyPlans(getAppUserId(), getGroup()?.id ?: 0)
    }.flowOn(dispatcher)

    override fun fetchPlanByExamId(examId: String): Flow<Resource<PlanResponseDomain>> = emitAndCatch {
        remoteDataSource.fetchPlanByExamId(examId, getAppUserId())
    }.flowOn(dispatcher)


    /**
     * Unlike the other methods, groupId comes from the caller rather than the stored group, and
     * failures are turned into Resource values here instead of in emitAndCatch.
     */
    override fun getPlanList(type: String, groupId: Int): Flow<Resource<List<PlanDataDomain>>> =
        flow {
            when (val planResponse: Resource<LegacyResponse<PlanListDto>> =
                remoteDataSource.getPlanList(type, groupId)) {
                is Resource.Failure -> emit(Resource.Failure(planResponse.message, planResponse.error))
                is Resource.Success -> {
                    // Only the mapping is guarded; the emit happens outside the try
                    val result: Resource<List<PlanDataDomain>> = try {
                        // The cast throws if data is null or not a PlanListDto, and the catch
                        // below turns that into a Failure.
                        Resource.Success((planResponse.value.data as PlanListDto).let {
                            PlanMapper().mapToDomain(
                                it
                            )
                        })
                    }catch (e:Exception) {
                        // The exception is logged but not rethrown, so the collector receives a
                        // Failure instead of an exception.
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        // A null message becomes an empty string, so a NullPointerException with
                        // no message yields Failure with "" and Error.OTHER.
                        Resource.Failure(e.message ?: "", error = Error.OTHER)
                    }
                    emit(result)
                }
            }
        }.flowOn(dispatcher)

}
