/*
 * Wraps grammar requests to the remote source in cold Flows that each yield one domain Resource
 * for a Success or Failure response. Every method follows the same path: resolve the user id, call
 * RemoteSource, then on Success convert the payload with a new mapper, while a remote Failure is
 * passed on with its message and error. A conversion exception is logged to Crashlytics and Logcat
 * and becomes a Failure with Error.OTHER. flowOn(dispatcher) moves the id lookup, the request and
 * the mapping onto the injected dispatcher, and because the flows are cold, each new collection
 * repeats the request.
 */
package com.quararo.smartread.data.repository

import android.util.Log
import com.quararo.smartread.data.dataSource.RemoteSource
import com.quararo.smartread.data.mapper.ChapterDetailsMapper
import com.quararo.smartread.data.mapper.ChapterStatusMapper
import com.quararo.smartread.data.mapper.DrillMapper
import com.quararo.smartread.data.mapper.SrmDrillAnalysisMapper
import com.quararo.smartread.data.mapper.UserTestMapper
import com.quararo.smartread.domain.entities.ChapterDetails
import com.quararo.smartread.domain.entities.ChapterStatus
import com.quararo.smartread.domain.entities.GetDrills
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.UserTestData
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.BaseRepository

/**
 * preferenceManager is a public val because it is handed to BaseRepository and also read directly
 * by fetchAnalysis.
 */
class GrammarRepository @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    val preferenceManager: PreferenceManager,
    private val remoteSource: RemoteSource
) : BaseRepository(preferenceManager) {

    /**
     * Nothing runs until the returned flow is collected, and each collector triggers its own
     * network call.
     */
    fun getGrammarStatus(): Flow<Resource<List<ChapterStatus>>> {
        return flow {
            val userId = getUserId()

            when (val response = remoteSource.getGrammarStatus(userId)) {
                is Resource.Success -> {
                    // The declared type is the common type that the Success branch and the catch
                    // branch of the try must both produce.
                    val result: Resource<List<ChapterStatus>> = try {
                        val mapper = ChapterStatusMapper()
                        Resource.Success(mapper.mapToDomain(response.value.data))
                    } catch (e: java.lang.Exception) {
                        // Only exceptions thrown while reading or mapping the payload land here;
                        // an exception from getUserId or from the remote call itself is not caught
                        // in this flow and reaches the collector.
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        // A null exception message becomes an empty string, so this Failure always
                        // carries a non-null message.
                        Resource.Failure(e.message.orEmpty(), smk.smartkeeda.shared.util.Error.OTHER)
                    }
                    emit(result)
                }
                is Resource.Failure -> {
                    // A new Failure is built with the same message and error, so callers see the
                    // remote error category unchanged and not Error.OTHER.
                    emit(Resource.Failure(response.message, response.error))
                }
            }
        }.flowOn(dispatcher)
    }

    fun getGrammarChapters(): Flow<Resource<List<ChapterDetails>>> {
        return flow {
            val userId = getUserId()

            // The first argument is a fixed id that is also passed to getGrammarChapterDetails, so
            // changing it in one call without the other would make the two calls use different
            // ids.
            when (val response = remoteSource.getGrammarChapters("668e60c3594d598d6661771c", userId)) {
                is Resource.Success -> {
                    val result = try {
                        val mapper = ChapterDetailsMapper()
                        Resource.Success(mapper.mapToDomain(response.value.data))
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message.orEmpty(), smk.smartkeeda.shared.util.Error.OTHER)
                    }
                    emit(result)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }
            }
        }.flowOn(dispatcher)
    }

    /**
     * Uses DrillMapper to turn the chapter payload into GetDrills for the given chapterId.
     */
    fun getGrammarChapterDetails(chapterId: String): Flow<Resource<GetDrills>> {
        return flow {
            val userId = getUserId()

            // The argument order differs from getGrammarChapters: the user id comes first, then
            // the fixed id, then chapterId.
            when (val response = remoteSource.getGrammarChapterDetails(userId, "668e60c3594d598d6661771c", chapterId)) {
                is Resource.Success -> {
                    val result = try {
                        val mapper = DrillMapper()
                        Resource.Success(mapper.mapToDomain(response.value.data))
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message.orEmpty(), smk.smartkeeda.shared.util.Error.OTHER)
                    }
                    emit(result)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }
            }
        }.flowOn(dispatcher)
    }

    /**
     * The emitted Success carries Unit, so a collector only learns whether the submission went
     * through and gets no data back.
     */
    fun submitGrammarDrill(data: SubmitDrillRequestData): Flow<Resource<Unit>> {
        return flow {
            val userId = getUserId()

            // The request data is forwarded unchanged together with the resolved user id.
            when (val response = remoteSource.submitGrammarDrill(userId, data)) {
                is Resource.Success -> {
                    val result = try {
                        // Reading the payload as Unit fails on an unexpected body and is reported as a failure
                        val responseData: Unit = response.value.data
                        Resource.Success(Unit)
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message.orEmpty(), smk.smartkeeda.shared.util.Error.OTHER)
                    }
                    emit(result)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }
            }
        }.flowOn(dispatcher)
    }

    /**
     * A remote Failure for this drillId is emitted as is, and only a Success payload goes through
     * UserTestMapper.
     */
    fun fetchSolution(drillId: String): Flow<Resource<UserTestData>> {
        return flow {
            val userId = getUserId()

            when (val response = remoteSource.fetchGrammarSolution(userId, drillId)) {
                is Resource.Success -> {
                    val result = try {
                        val mapper = UserTestMapper()
                        Resource.Success(mapper.mapToDomain(response.value.data))
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message.orEmpty(), smk.smartkeeda.shared.util.Error.OTHER)
                    }
                    emit(result)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }
            }
        }.flowOn(dispatcher)
    }

    /**
     * utsr is forwarded to the remote call unchanged, with no check of its own.
     */
    fun fetchAnalysis(utsr: String): Flow<Resource<SrmDrillAnalysis>> {
        return flow {
            // The id is read straight from preferences instead of through getUserId, and a missing
            // NEW_USER_ID is sent as an empty string instead of stopping the request.
            val userId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID) ?: ""

            when (val response = remoteSource.fetchGrammarAnalysis(userId, utsr)) {
                is Resource.Success -> {
                    val result = try {
                        val mapper = SrmDrillAnalysisMapper()
                        Resource.Success(mapper.mapToDomain(response.value.data))
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message.orEmpty(), smk.smartkeeda.shared.util.Error.OTHER)
                    }
                    // Exactly one value is emitted for a Success response, whether mapping worked
                    // or not, so collectors that wait for a single result do not hang on a mapping
                    // error.
                    emit(result)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }
            }
        }.flowOn(dispatcher)
    }

}
