/*
 * Fetches a user's speed-drill data from a remote source and turns each reply into domain objects
 * wrapped in Resource, returned as cold flows. Every method follows the same path: it reads the id
 * from getUserId(), calls the matching RemoteSource method, maps a Success through a mapper inside
 * a try, and emits either the mapped Success or a Failure. A mapping exception is logged to
 * Crashlytics and Logcat and becomes a Failure with Error.OTHER. A remote Failure is passed on
 * with its message and error. Work runs on the injected dispatcher, and nothing starts until a
 * flow is collected.
 */
package com.quararo.speed_drills.data.repository

import android.util.Log

import com.quararo.speed_drills.data.dto.PerformanceGraphDto
import com.quararo.speed_drills.data.dto.PlanValidityDto
import com.quararo.speed_drills.data.mapper.AchievementMapper
import com.quararo.speed_drills.data.mapper.PerformanceByCatMapper
import com.quararo.speed_drills.data.mapper.PerformanceByChapterMapper
import com.quararo.speed_drills.data.mapper.PerformanceGraphMapper
import com.quararo.speed_drills.data.mapper.PlanValidityMapper
import com.quararo.speed_drills.data.source.remote_datasource.RemoteSource
import com.quararo.speed_drills.domain.SpeedDrillUserRepository
import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.domain.entities.CategoryPerformance
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import com.quararo.speed_drills.domain.entities.PerformanceGraph
import com.quararo.speed_drills.domain.entities.PlanValidity
import com.quararo.speed_drills.utils.QuizType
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
import smk.smartkeeda.shared.data.VerificationAuth
import smk.smartkeeda.shared.data.VerificationMapper
import smk.smartkeeda.shared.data.VerifyDto
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.BaseRepository

/**
 * Every flow built here uses this dispatcher through flowOn. preferenceManager is read directly
 * and is also handed to BaseRepository.
 */
class SpeedDrillUserRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val remoteSource: RemoteSource,
    private val preferenceManager: PreferenceManager
) : BaseRepository(preferenceManager), SpeedDrillUserRepository {

    /**
     * Sends the stored legacy id and the current user id to the remote source, then maps the reply
     * into a VerificationAuth.
     */
    override suspend fun fetchAndSetUserId(): Flow<Resource<VerificationAuth>> {
        return flow {
            // Falls back to "0" when no legacy user id is stored
            val legacyId: String =
                preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID) ?: "0"

            // toInt() runs outside the try, so a stored value that is not a whole number throws
            // NumberFormatException to the collector instead of becoming a Failure. For example,
            // "0" becomes 0, while "12a" throws.
            val result = remoteSource.fetchAndGetUserId(
                legacyId.toInt(),
                getUserId()
            )
            when (result) {
                is Resource.Success -> {
                    // Only the mapping is guarded. The cast to VerifyDto and mapToDomain run
                    // inside the try, so data of any other type throws ClassCastException here and
                    // is emitted as a Failure with Error.OTHER.
                    val authMapped = try {
                        val data: VerifyDto = result.value.data as VerifyDto
                        val mapper = VerificationMapper()
                        val user = mapper.mapToDomain(data)
                        Resource.Success(user)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", "$e")
                        // A null exception message becomes an empty string, so this Failure always
                        // carries a non-null message.
                        Resource.Failure(
                            e.message ?: "",
                            error = Error.OTHER
                        )
                    }
                    // Each collection emits exactly one value, either the mapped Success or the
                    // Failure, unless the remote call itself throws.
                    emit(authMapped)
                }
                is Resource.Failure -> {
                    // A new Failure is built so that it matches this flow's result type, with the
                    // message and error copied unchanged.
                    emit(Resource.Failure(result.message, error = result.error))
                }
            }
        }.flowOn(dispatcher)
    }

    override suspend fun performanceByCategory(
        type: QuizType
    ): Flow<Resource<List<CategoryPerformance>>> {
        return flow {
            // An exception thrown by the remote call itself is outside the try and reaches the
            // collector without being turned into a Failure.
            val result = remoteSource.performanceByCategory(getUserId(), type)
            when (result) {
                is Resource.Success -> {
                    val mapped = try {
                        val rawData = result.value.data
                        val mapper = PerformanceByCatMapper()
                        // Unlike the graph and plan methods, the data is not cast first. It goes
                        // to the mapper exactly as the remote source returned it.
                        val mappedData: List<CategoryPerformance> = mapper.mapToDomain(rawData)
                        Resource.Success(mappedData)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", "$e")
                        Resource.Failure(e.message ?: "", error = Error.OTHER)
                    }
                    emit(mapped)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(result.message, error = result.error))
                }
            }
        }.flowOn(dispatcher)
    }

    override suspend fun performanceByChapter(
        type: QuizType,
        categoryId: String
    ): Flow<Resource<List<ChapterPerformance>>> {
        return flow {
            // The arguments go in the order user id, categoryId, then type, which differs from the
            // order of this method's own parameters.
            val result = remoteSource.performanceByChapter(getUserId(), categoryId, type)
            when (result) {
                is Resource.Success -> {
                    val mapped = try {
                        val rawData = result.value.data
                        val mapper = PerformanceByChapterMapper()
                        val mappedData: List<ChapterPerformance> = mapper.mapToDomain(rawData)
                        Resource.Success(mappedData)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", "$e")
                        Resource.Failure(e.message ?: "", error = Error.OTHER)
                    }
                    emit(mapped)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(result.message, error = result.error))
                }
            }
        }.flowOn(dispatcher)
    }

    override suspend fun performanceGraphByChapter(
        type: QuizType,
        categoryId: String,
        chapterId: String
    ): Flow<Resource<PerformanceGraph>> {
        return flow {
            // chapterId follows categoryId, and type comes last, matching the order used by
            // performanceByChapter.
            val result = remoteSource.performanceGraphByChapter(getUserId(), categoryId, chapterId, type)
            when (result) {
                is Resource.Success -> {
                    val mapped = try {
                        // The explicit cast means data of any other type fails here and is
                        // reported as a Failure with Error.OTHER before it reaches the mapper.
                        val rawData: PerformanceGraphDto = (result.value.data) as PerformanceGraphDto
                        val mapper = PerformanceGraphMapper()
                        val mappedData: PerformanceGraph = mapper.mapToDomain(rawData)
                        Resource.Success(mappedData)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", "$e")
                        Resource.Failure(e.message ?: "", error = Error.OTHER)
                    }
                    emit(mapped)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(result.message, error = result.error))
                }
            }
        }.flowOn(dispatcher)
    }

    override suspend fun getPlanValidity(): Flow<Resource<PlanValidity>> {
        return flow {
            // Here the result is named it. It is a plain local rather than a lambda parameter, and
            // both branches read it the way other methods read result.
            val it = remoteSource.planValidity(getUserId())
            when(it) {
                is Resource.Success -> {
                    val mapped = try {
                        val rawData: PlanValidityDto = (it.value.data) as PlanValidityDto
                        val mapper: PlanValidityMapper = PlanValidityMapper()
                        val mappedData: PlanValidity = mapper.mapToDomain(rawData)
                        Resource.Success(mappedData)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", "$e")
                        Resource.Failure(e.message ?: "", error = Error.OTHER)
                    }
                    emit(mapped)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(it.message, error = it.error))
                }
            }
        }.flowOn(dispatcher)
    }

    override suspend fun getAllRemoteAchievement(): Flow<Resource<List<Achievement>>> {
        return flow {
            // Loads the user's achievements. If mapToDomain throws, the flow emits a Failure in
            // place of the list.
            val result = remoteSource.fetchAchievement(getUserId())
            when (result) {
                is Resource.Success -> {
                    val mapped = try {
                        val rawData = result.value.data
                        val mapper: AchievementMapper = AchievementMapper()
                        val mappedData: List<Achievement> = mapper.mapToDomain(rawData)
                        Resource.Success(mappedData)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", "$e")
                        Resource.Failure(e.message ?: "", error = Error.OTHER)
                    }
                    emit(mapped)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(result.message, error = result.error))
                }
            }
        }.flowOn(dispatcher)
    }

    override suspend fun achievementCompleted(id: String): Flow<Resource<Unit>> {
        return flow {
            // Reports the achievement with this id as completed for the current user. Only the
            // success or failure of the reply matters.
            val result = remoteSource.achivementCompleted(getUserId(), id)
            when (result) {
                is Resource.Success -> {
                    val mapped = try {
                        // The cast only checks the reply. Data that is not Unit, including null,
                        // throws and is emitted as a Failure. rawData itself is never used.
                        val rawData = (result.value.data) as Unit
                        // On success the flow emits Unit, so collectors learn only that the call
                        // succeeded.
                        Resource.Success(Unit)
                    } catch (e: Exception) {
                        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", "$e")
                        Resource.Failure(e.message ?: "", error = Error.OTHER)
                    }
                    emit(mapped)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(result.message, error = result.error))
                }
            }
        }.flowOn(dispatcher)
    }
}
