/*
 * Turns the speed-drill backend's remote responses into domain results and keeps one drill's
 * answered questions locally so they can be re-submitted later. Most remote methods share a
 * pattern: each returns a cold Flow that, when collected, makes a single RemoteSource call. A
 * Failure is emitted with the same message and error, and a Success is mapped to domain types
 * inside mapSafely. Local persistence has two parts. The saving methods record the drill id and
 * remaining life in PreferenceManager alongside the LocalDataSource rows, and
 * submitLocalDrillToRemote reads both back. The stored drill survives until deleteStoredDrillData
 * clears both stores.
 */
package com.quararo.speed_drills.data.repository

import android.util.Log
import com.quararo.speed_drills.data.dto.SubmitDrillRequest
import com.quararo.speed_drills.data.mapper.AchievementMapper
import com.quararo.speed_drills.data.mapper.DashboardMapper
import com.quararo.speed_drills.data.mapper.DrillDataMapper
import com.quararo.speed_drills.data.mapper.DrillHistoryMapper
import com.quararo.speed_drills.data.mapper.DrillResultMapper
import com.quararo.speed_drills.data.mapper.MarathonChapterMapper
import com.quararo.speed_drills.data.mapper.OnGoingDrillMapper
import com.quararo.speed_drills.data.mapper.PlanListMapper
import com.quararo.speed_drills.data.mapper.QuestionMapper
import com.quararo.speed_drills.data.mapper.SoloChapterMapper
import com.quararo.speed_drills.data.mapper.SubmitDrillMapper
import com.quararo.speed_drills.data.source.local_datasource.LocalDataSource
import com.quararo.speed_drills.data.source.remote_datasource.RemoteSource
import com.quararo.speed_drills.domain.SpeedDrillQuizRepository
import com.quararo.speed_drills.domain.data_models.DashboardDomainModel
import com.quararo.speed_drills.domain.data_models.DrillDataDomainModel
import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.DrillHistory
import com.quararo.speed_drills.domain.entities.DrillResult
import com.quararo.speed_drills.domain.entities.OnGoingDrill
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import com.quararo.speed_drills.utils.DrillLevel
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.BaseRepository

/**
 * Repository whose remote flows run their upstream work on the injected dispatcher through flowOn.
 * The exceptions are getQuizQuestion, fetchDrillHistory, fetchDrillResult, fetchDrillSolution and
 * getPlansList, which have no flowOn and run in the collector's context.
 */
class SpeedDrillQuizRepositoryImpl @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val remoteSource: RemoteSource,
    val localDataSource: LocalDataSource,
    val preferenceManager: PreferenceManager,
) : BaseRepository(preferenceManager),
    SpeedDrillQuizRepository {

    // Runs the mapping of a successful response; a mapping error is logged and turned into a failure.
    private inline fun <T> mapSafely(block: () -> Resource<T>): Resource<T> = try {
        // Only exceptions thrown while building the mapped result are caught here. Failures
        // already reported by RemoteSource never pass through this wrapper.
        block()
    } catch (e: Exception) {
        // The exception is recorded both in the Crashlytics log and in Logcat before it becomes a
        // failure value, so collectors never see it thrown.
        Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
        Log.d("OkhttpError", e.toString())
        // A missing exception message becomes an empty string, and the error category is always
        // Error.OTHER, whatever the cause.
        Resource.Failure(e.message ?: "", Error.OTHER)
    }

    /**
     * Emits exactly one value and then completes, so callers such as prepareDrill can read it with
     * first().
     */
    override suspend fun getDrillLevel(): Flow<DrillLevel> = flow {
        val drillLevelValue = preferenceManager.getData<String>(PreferenceKeys.SD_DRILL_LEVEL_KEY)
        // The stored preference is matched against each level's localValue rather than its enum
        // name.
        val level = DrillLevel.entries.find { drillLevelValue == it.localValue }
        // A missing preference, or a stored string that matches no level, falls back to
        // EASY_MEDIUM.
        emit(level ?: DrillLevel.EASY_MEDIUM)
    }.flowOn(dispatcher)

    override suspend fun fetchDrillCategories(): Flow<Resource<DashboardDomainModel?>> = flow {
        when (val response = remoteSource.getDashboard()) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    val data = DashboardMapper().mapToDomain(response.value.data)
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun fetchOngoingDrills(): Flow<Resource<Map<QuizType, OnGoingDrill>?>> = flow {
        // The user id is resolved at collection time, inside the flow, so each collection uses the
        // current value.
        when (val response = remoteSource.getOngoingDrill(getUserId())) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    val data = OnGoingDrillMapper().mapToDomain(response.value.data)
                    // Drills are keyed by their type; if two ongoing drills share a type,
                    // associateBy keeps the later one. For example, two SoloDrill entries yield
                    // one map entry holding the second.
                    val map = data.associateBy { it.type }
                    Resource.Success(map)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun fetchSoloChapters(categoryId: String): Flow<Resource<List<Chapter>?>> =
        flow {
            when (val response = remoteSource.getSoloChapters(categoryId)) {
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }

                is Resource.Success -> {
                    val mappedData = mapSafely {
                        val data = SoloChapterMapper().mapToDomain(response.value.data)
                        Resource.Success(data)
                    }
                    emit(mappedData)
                }
            }
        }.flowOn(dispatcher)

    override suspend fun fetchMarathonChapters(): Flow<Resource<Map<Category, List<Chapter>>?>> =
        flow {
            when (val response = remoteSource.getMarathonChapters()) {
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }

                is Resource.Success -> {
                    val mappedData = mapSafely {
                        // The mapper returns domain chapters already grouped by category, so no
                        // regrouping happens here.
                        val data = MarathonChapterMapper().mapToDomain(response.value.data)
                        Resource.Success(data)
                    }
                    emit(mappedData)
                }
            }
        }.flowOn(dispatcher)

    override suspend fun getQuizQuestion(
        quizId: String,
    ): Flow<Resource<List<QuizQuestionDetails>?>> = flow {
        // Unlike fetchSoloChapters and fetchMarathonChapters, this request also sends the user id
        // with the quiz id.
        when (val response = remoteSource.getQuizQuestion(getUserId(), quizId)) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    val data = QuestionMapper().mapToDomain(response.value.data)
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }

    override suspend fun prepareDrill(
        drillTypeId: String,
        chaptersId: List<String>,
    ): Flow<Resource<String?>> = flow {
        // The level is read from preferences before the request. Its apiValue, not its localValue,
        // is what goes to the server.
        val drillLevel = getDrillLevel().first()
        when (
            val response = remoteSource.prepareDrill(
                userId = getUserId(),
                drillTypeId = drillTypeId,
                chaptersId = chaptersId,
                drillLevel = drillLevel.apiValue,
            )
        ) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    // The server's data is passed through unmapped and may be null, matching the
                    // nullable String in the return type.
                    val data = response.value.data
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun fetchInitialsQuestion(
        drillId: String,
    ): Flow<Resource<DrillDataDomainModel?>> = flow {
        when (
            val response = remoteSource.getDrillData(
                drillId = drillId,
                userId = getUserId(),
            )
        ) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    // Questions for the drill id come back as a single mapped model. Nothing is
                    // written to the local store here; that happens through storeDrillDataLocally
                    // or saveQuesToLocalDb.
                    val data = DrillDataMapper().mapToDomain(response.value.data)
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun submitDrill(
        data: SubmitDrillRequest,
    ): Flow<Resource<List<Achievement>?>> = flow {
        when (val response = remoteSource.submitDrill(getUserId(), data)) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    val data = response.value.data
                    // A Success carrying null data is reported as an empty achievement list rather
                    // than null, so collectors only need to handle the empty case.
                    val achievement = data?.let { AchievementMapper().mapToDomain(it) } ?: emptyList()
                    Resource.Success(achievement)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun getQuizAverageData(
        quizType: QuizType,
        quizId: String,
    ): Flow<Resource<Map<String, Double>?>> = flow {
        when (val response = remoteSource.getQuizAverageData(getUserId(), quizId)) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    // The quiz type picks which per-id number becomes the map value. SoloDrill
                    // uses answerby and MarathonDrill uses avgSpeed. For example, an item with id
                    // "q1", answerby 12.5 and avgSpeed 3.0 maps to "q1" to 12.5 for a solo drill.
                    // Duplicate ids keep the last item.
                    val data = when (quizType) {
                        QuizType.SoloDrill -> response.value.data.associate { it.id to it.answerby }

                        QuizType.MarathonDrill -> response.value.data.associate { it.id to it.avgSpeed }
                    }
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun submitLocalDrillToRemote(): Flow<Resource<List<Achievement>?>> = flow {
        // Both preferences are written by saveQuesToLocalDb and storeDrillDataLocally. They
        // identify which locally stored drill to upload and how much time it had left.
        val drillId = preferenceManager.getData<String>(PreferenceKeys.LAST_DRILL_ID_KEY)
        val remainingTime = preferenceManager.getData<Float>(PreferenceKeys.LAST_DRILL_LIFE_KEY)
        // With no drill recorded, which includes the empty id written by deleteStoredDrillData,
        // the flow emits an empty success and makes no network call.
        if (drillId.isNullOrEmpty() || remainingTime == null) {
            emit(Resource.Success(emptyList()))
            return@flow
        }
        val ques = localDataSource.getAllQuestion(drillId)
        // A recorded drill with no stored rows is treated the same way: an empty success and no
        // request.
        if (ques.isEmpty()) {
            emit(Resource.Success(emptyList()))
            return@flow
        }
        val submitDrill = SubmitDrillMapper().mapToSubmitRequestModelFromEntity(ques)

        // The resume position is the highest index among questions marked seen. For example, if
        // the seen indices are 0, 2 and 5, idx is 5. If nothing was seen, idx is 0.
        val idx = ques.filter { it.isSeen }.maxOfOrNull { it.index } ?: 0

        // The upload is always sent with status Pause, using the stored remaining time and the
        // stored answers. The request does not mark the drill as finished.
        val submitDrillRequest = SubmitDrillRequest(
            drillId,
            remainingTime,
            DrillStatus.Pause,
            0,
            submitDrill,
            emptyList(),
            idx,
        )
        // The request goes through the same endpoint as submitDrill and is mapped the same way.
        // Local data is left in place whatever the outcome; clearing it is the job of
        // deleteStoredDrillData.
        when (val response = remoteSource.submitDrill(getUserId(), submitDrillRequest)) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    val achievements = response.value.data?.let { AchievementMapper().mapToDomain(it) } ?: emptyList()
                    Resource.Success(achievements)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun saveQuesToLocalDb(
        index: Int,
        drillId: String,
        remainingLife: Float,
        ques: QuizQuestionDetails,
    ) {
        // Converts a single answered question to its local row under the given index and drill id.
        val questionMapper = QuestionMapper()
        val data = questionMapper.domainToLocalDbEntity(
            index = index,
            drillId = drillId,
            data = ques,
        )
        // Both preference values are written before the row update, so the recorded drill id and
        // life always refer to the latest save. submitLocalDrillToRemote later reads these values.
        preferenceManager.setData(PreferenceKeys.LAST_DRILL_ID_KEY, drillId)
        preferenceManager.setData(PreferenceKeys.LAST_DRILL_LIFE_KEY, remainingLife)
        // Updates an existing stored row rather than inserting. Questions are normally inserted
        // first by storeDrillDataLocally.
        localDataSource.updateQuesDetails(data)
    }

    override suspend fun storeDrillDataLocally(
        drillId: String,
        remainingLife: Float,
        quesList: List<QuizQuestionDetails>,
    ) {
        // The rows already saved for this drill must be counted before the insert below. If the
        // order were reversed, the count would include the new questions.
        val savedQues = localDataSource.getAllQuestion(drillId)
        preferenceManager.setData(PreferenceKeys.LAST_DRILL_ID_KEY, drillId)
        preferenceManager.setData(PreferenceKeys.LAST_DRILL_LIFE_KEY, remainingLife)
        // The saved count is passed as lastIndex. For example, with 10 rows already stored for the
        // drill, the mapper receives lastIndex 10 for the new batch.
        val mappedQues = QuestionMapper()
            .domainToLocalDbEntity(
                lastIndex = savedQues.size,
                drillId = drillId,
                data = quesList,
            )
        localDataSource.insertAllQuestion(mappedQues)
    }

    override suspend fun deleteStoredDrillData() {
        // Writes an empty id and a zero life instead of removing the keys, so later reads by
        // submitLocalDrillToRemote return an empty id and skip the upload.
        preferenceManager.setData(PreferenceKeys.LAST_DRILL_ID_KEY, "")
        preferenceManager.setData(PreferenceKeys.LAST_DRILL_LIFE_KEY, 0f)
        // Removes stored questions through clearStoredQuestion, which takes no drill id.
        localDataSource.clearStoredQuestion()
    }

    override suspend fun submitDoubt(
        questionId: String,
        chapter: String,
        questionMasterId: String,
        message: String,
    ): Flow<Resource<Unit>> = flow {
        when (
            val response = remoteSource.submitDoubt(
                userId = getUserId(),
                message = message,
                questionId = questionId,
                chapterName = chapter,
                questionMasterId = questionMasterId,
            )
        ) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    // The response payload is read but not used. Any successful reply is reported
                    // as Unit.
                    response.value.data
                    Resource.Success(Unit)
                }
                emit(mappedData)
            }
        }
    }.flowOn(dispatcher)

    override suspend fun fetchDrillHistory(
        type: QuizType,
    ): Flow<Resource<List<DrillHistory>?>> = flow {
        // The quiz type is passed straight to the remote call, so history is fetched per drill
        // kind.
        when (val response = remoteSource.getDrillHistory(getUserId(), type)) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    val data = DrillHistoryMapper().mapToDomain(response.value.data)
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }

    override suspend fun fetchDrillResult(
        udsr: String,
    ): Flow<Resource<DrillResult?>> = flow {
        // Drill results are looked up by the udsr value together with the user id.
        when (
            val response = remoteSource.getDrillResult(
                userId = getUserId(),
                udsr = udsr,
            )
        ) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    val data = DrillResultMapper().mapToDomain(response.value.data)
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }

    override suspend fun fetchDrillSolution(
        udsr: String,
    ): Flow<Resource<List<QuizQuestionDetails>?>> = flow {
        when (
            val response = remoteSource.getDrillSolution(
                userId = getUserId(),
                udsr = udsr,
            )
        ) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    // A response whose questions field is null is mapped as an empty list, so a
                    // success never carries null here.
                    val data = QuestionMapper().mapToDomain(response.value.data.questions ?: emptyList())
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }

    override suspend fun getPlansList(): Flow<Resource<List<PlanDataDomain>>> = flow {
        when (val response = remoteSource.getPlanList(userId = getUserId())) {
            is Resource.Failure -> {
                emit(Resource.Failure(response.message, response.error))
            }

            is Resource.Success -> {
                val mappedData = mapSafely {
                    // Plans are fetched for the current user and the mapped list is returned as
                    // non-null, unlike most other results in this repository.
                    val data = PlanListMapper().mapToDomain(response.value.data)
                    Resource.Success(data)
                }
                emit(mappedData)
            }
        }
    }
}
