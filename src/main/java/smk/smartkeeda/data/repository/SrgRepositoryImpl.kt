/*
 * Implements SrgRepository by calling SrgRemoteDataSource and turning its Resource results into
 * domain values for mock drills, authentication checks, vocabulary revision lists and revision
 * analysis. Every method passes a remote Failure through with its message and error unchanged, so
 * the methods differ only in how they handle a Success payload. In getMockDrills,
 * verifyAuthentication and fetchVocabAnalysis, cast or mapping exceptions are logged to
 * Crashlytics and Logcat and returned as a Failure with Error.OTHER. fetchVocabRevisionList has no
 * such catch. The two suspend methods run in the caller's context, while the Flow methods run
 * their body on the injected dispatcher and emit one Resource once the remote call returns.
 */
package smk.smartkeeda.data.repository

import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import smk.smartkeeda.data.dataSource.SrgRemoteDataSource
import smk.smartkeeda.data.mapper.CaMockDrillNewMapper
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.CaMockDrillNew
import smk.smartkeeda.domain.entities.VocabRevisionAnalysis
import smk.smartkeeda.domain.repository.SrgRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerificationAuth
import smk.smartkeeda.shared.data.VerificationMapper
import smk.smartkeeda.shared.data.VerifyDto
import smk.smartkeeda.shared.data.ca_mock_pro.CaMockDrillNewDto
import smk.smartkeeda.shared.data.mapper.VocabRevisionMapper
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.VocabRevisionType
import smk.smartkeeda.ui.BaseRepository

/**
 * The dispatcher is used only by the Flow-returning methods, through flowOn; the suspend methods
 * do not switch context here.
 */
class SrgRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val preferenceManager: PreferenceManager,
    private val remoteSource: SrgRemoteDataSource
) : BaseRepository(preferenceManager), SrgRepository {

    override suspend fun getMockDrills(chapterId: String): Resource<Response<CaMockDrillNew>> {
        // A missing stored id becomes an empty string and is passed on to the remote call as is.
        val userId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID) as String? ?: ""
        return when (val response = remoteSource.getCaMockDrillList("402", chapterId, userId)) {
            is Resource.Failure -> Resource.Failure(response.message, response.error)
            is Resource.Success -> {
                val mapper = CaMockDrillNewMapper()
                // The cast and mapping are guarded so that a payload of another type, or a null
                // one, produces a Failure instead of throwing out of this suspend function.
                val data = try {
                    mapper.mapToDomain(
                        response.value.data as CaMockDrillNewDto
                    )
                } catch (e: Exception) {
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError", e.toString())
                    // This return leaves getMockDrills entirely, skipping the Response built
                    // below.
                    return Resource.Failure(e.message ?: "", Error.OTHER)
                }

                // Shadows the remote response. The server's own status and message are dropped, so
                // the result always reports status true and an empty msg around the mapped drills.
                val response = Response(
                    status = true,
                    msg = "",
                    data = data
                )
                Resource.Success(response)
            }
        }
    }

    override fun verifyAuthentication(): Flow<Resource<VerificationAuth>> = flow {
        // Unlike the empty-string fallback in getMockDrills, a missing legacy id falls back to
        // "0".
        val currentEmail = preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID) as String? ?: "0"
        val userId = getUserId()
        when (val response = remoteSource.verifyAuthentication(currentEmail, userId)) {
            is Resource.Failure -> emit(
                Resource.Failure(
                    response.message,
                    response.error
                )
            )

            is Resource.Success -> {
                emit(
                    try {
                        // A payload of another type, or none, throws here and becomes a Failure
                        // with Error.OTHER instead of ending the flow.
                        val data = (response.value.data as VerifyDto)
                        val verifyDto = VerificationMapper().mapToDomain(data)
                        Resource.Success(verifyDto)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                )
            }
        }
    }.flowOn(dispatcher)

    override suspend fun fetchVocabRevisionList(
        chapterId: String,
        type: VocabRevisionType
    ): Resource<Response<List<VocabRevision>>> {
        return when (val response = remoteSource.fetchVocabList(getUserId(), chapterId, type)) {
            is Resource.Failure -> Resource.Failure(response.message, response.error)
            is Resource.Success -> {
                // A null payload returns success with an empty list, so callers see the same
                // result as a genuinely empty list.
                val dto = response.value.data ?: return Resource.Success(
                    Response(true, msg = "", data = emptyList())
                )
                // The mapping here is not inside a try, so any exception it throws reaches the
                // caller instead of becoming a Failure.
                val mapper = VocabRevisionMapper().mapToDomain(dto)
                Resource.Success(Response(true, msg = "", data = mapper))
            }
        }
    }

    /**
     * Unlike verifyAuthentication, the payload is cast directly to the domain type, with no mapper
     * step.
     */
    override fun fetchVocabAnalysis(udsr: String): Flow<Resource<VocabRevisionAnalysis>> = flow {
        val userId = getUserId()
        when (val response = remoteSource.fetchVocabRevisionAnalysis(userId, udsr)) {
            is Resource.Failure -> emit(
                Resource.Failure(
                    response.message,
                    response.error
                )
            )

            is Resource.Success -> {
                emit(
                    try {
                        // A null payload fails the cast and is emitted as a failure.
                        val data = (response.value.data as VocabRevisionAnalysis)
                        Resource.Success(data)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                )
            }
        }
    }.flowOn(dispatcher)

}
