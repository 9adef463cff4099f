/*
 * Turns RemoteSource calls into cold flows of Resource values for the reading, drill, vocabulary,
 * doubt and video features. Each Resource method reads the stored user id (and, where needed, an
 * exam id), makes one remote call, casts the payload to the expected DTO or type, maps it to a
 * domain entity when a mapper exists, and emits a single Success or Failure. Cast and mapping
 * errors are caught, logged to Crashlytics and logcat, and become a Failure tagged Error.OTHER,
 * while remote failures keep their message and error. Flows up to the YouTube categories call use
 * flowOn with the injected dispatcher; the later ones run in the collecting coroutine's context,
 * and the playlist method returns paging data instead.
 */
package com.quararo.smartread.data.repository

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.quararo.smartread.data.dataSource.RemoteSource
import com.quararo.smartread.data.dataSource.fetchDrillAnalysis
import com.quararo.smartread.data.dataSource.fetchTestData
import com.quararo.smartread.data.dataSource.fetchVocabQuesData
import com.quararo.smartread.data.dto.DrillAnalysisDto
import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.data.dto.FreeVocabMapper
import com.quararo.smartread.data.dto.GetUserTestResponseDto
import com.quararo.smartread.data.dto.LinkWordToRealLifeDto
import com.quararo.smartread.data.dto.SrmDrillAnalysisDto
import com.quararo.smartread.data.dto.TestDto
import com.quararo.smartread.data.dto.VocabDto
import com.quararo.smartread.data.dto.VocabRevisionDataDto
import com.quararo.smartread.data.dto.WordReferenceDto
import com.quararo.smartread.data.dto.toLinkWordToRealLife
import com.quararo.smartread.data.mapper.DrillAnalysisMapper
import com.quararo.smartread.data.mapper.SrmDrillAnalysisMapper
import com.quararo.smartread.data.mapper.SrmDrillMapper
import com.quararo.smartread.data.mapper.TestMapper
import com.quararo.smartread.data.mapper.UserRankMapper
import com.quararo.smartread.data.mapper.UserTestMapper
import com.quararo.smartread.data.mapper.VocabMapper
import com.quararo.smartread.data.mapper.VocabRevisionDataMapper
import com.quararo.smartread.data.mapper.WordReferenceMapper
import com.quararo.smartread.data.mapper.YoutubeCategoryMapper
import com.quararo.smartread.data.pagination.VideoPlayListPagination
import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.UserRank
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.domain.entities.VocabRevisionData
import com.quararo.smartread.domain.entities.WordReference
import com.quararo.smartread.domain.entities.YoutubeCategory
import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import com.quararo.smartread.domain.repositoy.SmartReadRepository
import com.quararo.smartread.utils.AvailableLanguage
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.VocabRevisionAnalysis
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.VerificationAuth
import smk.smartkeeda.shared.data.VerificationMapper
import smk.smartkeeda.shared.data.VerifyDto
import smk.smartkeeda.shared.data.ca_mock_pro.CaMockDrillNewDto
import smk.smartkeeda.shared.data.mapper.VocabRevisionMapper
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.shared.util.VocabRevisionType
import smk.smartkeeda.ui.BaseRepository

/**
 * The preferenceManager is passed to BaseRepository and is also read directly for stored ids;
 * getUserId and getSmartReadExamId are called without a receiver. The class holds no mutable
 * state, so each flow is independent and can be collected again to repeat its request.
 */
class SmartReadRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val preferenceManager: PreferenceManager,
    private val remoteSource: RemoteSource,
) : BaseRepository(preferenceManager), SmartReadRepository {

    /**
     * Loads drill analysis for the given utsr, which may be null and is passed on unchanged.
     * Nothing runs until the flow is collected, and every new collection makes a fresh request.
     */
    override fun fetchAnalysis(utsr: String?): Flow<Resource<DrillAnalysis>> {
        return flow {
            // If NEW_USER_ID is not stored, the request still goes out with an empty user id
            // rather than failing early.
            val userId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID)?: ""
            val examId = getSmartReadExamId()
            // fetchDrillAnalysis is an extension on RemoteSource imported from the data source
            // package, not a member of RemoteSource; the when covers only Success and Failure.
            when (val apiRes = remoteSource.fetchDrillAnalysis(utsr, userId, examId)) {
                is Resource.Success -> {
                    // The try block evaluates to a value, so data is either the mapped Success or
                    // a Failure built in the catch; a payload of the wrong type throws at the cast
                    // and lands in the catch.
                    val data = try {
                        val rData: DrillAnalysisDto =
                            apiRes.value.data as DrillAnalysisDto
                        val analysis = DrillAnalysisMapper().mapToDomain(rData)
                        Resource.Success(analysis)
                    } catch (ex: Exception) {
                        // String templates print a missing message or cause as the text null, so
                        // the log line always has both parts.
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        // A null exception message becomes an empty string, so the Failure always
                        // carries a non-null message.
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    // The emit sits outside the try so an exception thrown downstream while the
                    // collector handles the value is not caught and turned into a second emission,
                    // which flows forbid.
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Lists the user's tests for the current SmartRead exam; apart from how the user id is read,
     * it follows the same steps as fetchAnalysis.
     */
    override fun fetchMyTestList(): Flow<Resource<List<MyTestData>>> {
        return flow {
            val userId = preferenceManager.getData(PreferenceKeys.NEW_USER_ID)?: ""
            val examId = getSmartReadExamId()
            when (val apiRes = remoteSource.fetchTestList(userId, examId)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: TestDto =
                            apiRes.value.data as TestDto
                        // Only the drills field of the TestDto is mapped; any other fields in the
                        // response are dropped here.
                        val drills = TestMapper().mapToDomain(rData.drills)
                        Resource.Success(drills)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Asks the server to prepare a test and returns the raw String payload without any mapping.
     * chapterList may be null and is forwarded as it is.
     */
    override fun prepareTest(
        testId: String,
        vocabCount: Int,
        language: AvailableLanguage,
        chapterList: List<ChapterListItemDto>?
    ): Flow<Resource<String>> {
        return flow {
            // Unlike the two methods above, the user id comes from getUserId instead of a direct
            // NEW_USER_ID read with an empty fallback.
            val userId = getUserId()
            // The language is sent as its apiValue, not as the enum, so the server sees the API
            // form of the chosen language.
            when (val apiRes = remoteSource.prepareTest(userId, testId, vocabCount, language.apiValue, chapterList)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: String =
                            apiRes.value.data as String
                        Resource.Success(rData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Fetches the vocabulary revision list of one revision type for the current exam, sending
     * type.apiValue rather than the enum.
     */
    override fun fetchVocabRevisionList(type: VocabRevisionType): Flow<Resource<List<VocabRevision>>> {
        return flow {
            val userId = getUserId()
            val examId = getSmartReadExamId()
            when (val apiRes = remoteSource.fetchVocabList(userId, examId, type.apiValue)) {
                is Resource.Success -> {
                    val data = try {
                        // No cast here: the payload goes straight to VocabRevisionMapper, so only
                        // an exception thrown by the mapper can produce the conversion Failure.
                        val rData = apiRes.value.data
                        val vocabList = VocabRevisionMapper().mapToDomain(rData)
                        Resource.Success(vocabList)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Loads the questions for a vocabulary revision test, and isRetake chooses between a first
     * attempt and a retake in the remote call.
     */
    override fun fetchVocabRevisionData(
        testId: String,
        isRetake: Boolean
    ): Flow<Resource<VocabRevisionData>> {
        return flow {
            val userId = getUserId()
            // fetchVocabQuesData is an imported extension whose arguments come in a different
            // order from this method's parameters: the retake flag first, then the user id and the
            // test id.
            when (val apiRes = remoteSource.fetchVocabQuesData(isRetake, userId, testId)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: VocabRevisionDataDto =
                            apiRes.value.data as VocabRevisionDataDto
                        val vocabDataList = VocabRevisionDataMapper().mapToDomain(rData)
                        Resource.Success(vocabDataList)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Submits a drill result for the current user; the flow carries no data, only success or
     * failure.
     */
    override fun submitDrillV2(data: SubmitDrillRequestData): Flow<Resource<Unit>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.submitDrillV2(userId, data)) {
                is Resource.Success -> {
                    val res = try {
                        // Success requires a Unit payload; a null or any other payload throws at
                        // the cast and is reported as a Failure with Error.OTHER.
                        Resource.Success(apiRes.value.data as Unit)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(res)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Submits answers for a vocabulary revision identified by udsr, with the status sent as the
     * enum value itself rather than an apiValue.
     */
    override fun submitVocabRevision(
        udsr: String,
        status: VocabRevisionStatus,
        ques: List<Question>
    ): Flow<Resource<Unit>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.submitVocabRevision(userId, udsr, status, ques)) {
                is Resource.Success -> {
                    val data = try {
                        // As in submitDrillV2, the Unit cast is the only check on the response.
                        Resource.Success(apiRes.value.data as Unit)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Fetches a finished drill's solution; it uses the same DTO and UserTestMapper as
     * fetchTestDrillData and retakeSrmDrill, so all three emit UserTestData.
     */
    override fun fetchSolution(drillId: String): Flow<Resource<UserTestData>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.fetchSolution(userId, drillId)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: GetUserTestResponseDto =
                            apiRes.value.data as GetUserTestResponseDto
                        val userData = UserTestMapper().mapToDomain(rData)
                        Resource.Success(userData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * The caller supplies examId here instead of getSmartReadExamId, so this method can query any
     * exam.
     */
    override fun fetchVocabRevAnalysis(
        udsr: String,
        type: String,
        examId: String
    ): Flow<Resource<VocabRevisionAnalysis>> {
        return flow {
            val userId = getUserId()
            // The remote call takes examId before type, the reverse of this method's parameter
            // order, so the named parameters must not be swapped when this call is edited.
            when (val apiRes = remoteSource.fetchVocabRevisionAnalysis(userId, udsr, examId, type)) {
                is Resource.Success -> {
                    val data = try {
                        // The payload is cast straight to the domain VocabRevisionAnalysis with no
                        // mapper, so the remote layer must already return that type.
                        val rData = apiRes.value.data as VocabRevisionAnalysis
                        Resource.Success(rData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Loads the questions for a drill attempt; isReAttempt decides between a new attempt and a
     * re-attempt in the remote call.
     */
    override fun fetchTestDrillData(
        testId: String,
        utsr: String,
        isReAttempt: Boolean
    ): Flow<Resource<UserTestData>> {
        return flow {
            val userId = getUserId()
            // fetchTestData is an imported extension taking the flag first, then the user id, utsr
            // and testId, which is not the order of this method's own parameters.
            when (val apiRes =
                remoteSource.fetchTestData(isReAttempt, userId, utsr, testId)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: GetUserTestResponseDto =
                            apiRes.value.data as GetUserTestResponseDto
                        val userData = UserTestMapper().mapToDomain(rData)
                        Resource.Success(userData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Fetches rank entries for a drill; utsr may be null and is passed through unchanged.
     */
    override fun fetchDrillUserRank(utsr: String?): Flow<Resource<List<UserRank>>> {
        return flow {
            val userId = getUserId()
            // The user id is passed by the name id, and utsr follows by position; moving utsr
            // ahead of it would need a name as well.
            when (val apiRes = remoteSource.fetchDrillRank(id = userId, utsr)) {
                is Resource.Success -> {
                    val data = try {
                        // The payload goes uncast into UserRankMapper, so only mapper exceptions
                        // reach the catch.
                        val rData = apiRes.value.data
                        val userData = UserRankMapper().mapToDomain(rData)
                        Resource.Success(userData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Checks the user's authentication state using two identifiers, the legacy profile id and the
     * new user id.
     */
    override fun verifyAuthentication(): Flow<Resource<VerificationAuth>> {
        return flow {
            // Without a stored LEGACY_USER_ID the call still goes out, with the profile id "0".
            val profileId = preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID) ?: "0"
            val userId = getUserId()
            when (val apiRes = remoteSource.verify(profileId = profileId, newUserId = userId)) {
                is Resource.Success -> {
                    val data = try {
                        // The payload must be a VerifyDto; VerificationMapper then produces the
                        // VerificationAuth that is emitted.
                        val rData = apiRes.value.data as VerifyDto
                        val verifyNow = VerificationMapper().mapToDomain(rData)
                        Resource.Success(verifyNow)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(apiRes.message, apiRes.error))
                }
            }

        }.flowOn(dispatcher)
    }

    /**
     * Lists the drills shown as mastery data for the current exam; the remote call is
     * fetchSrmDrillList and SrmDrillMapper does the mapping.
     */
    override fun fetchMasteryList(): Flow<Resource<List<MasteryDrillData>>> {
        return flow {
            val userId = getUserId()
            val examId = getSmartReadExamId()
            when (val apiRes = remoteSource.fetchSrmDrillList(userId, examId)) {
                is Resource.Success -> {
                    val data = try {
                        val rData = apiRes.value.data
                        val dataList = SrmDrillMapper().mapToDomain(rData)
                        Resource.Success(dataList)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Fetches the analysis of one SRM drill attempt identified by utsr; no exam id is sent.
     */
    override fun fetchSrmAnalysis(utsr: String): Flow<Resource<SrmDrillAnalysis>> {
        return flow {
            val user = getUserId()
            when (val apiRes = remoteSource.fetchSrmDrillAnalysis(user, utsr)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: SrmDrillAnalysisDto =
                            apiRes.value.data as SrmDrillAnalysisDto
                        val dataDomain = SrmDrillAnalysisMapper().mapToDomain(rData)
                        Resource.Success(dataDomain)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }

                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Submits an SRM drill through submitSrmDetail; like submitDrillV2, only a Unit payload counts
     * as success.
     */
    override fun submitSRMDrill(data: SubmitDrillRequestData): Flow<Resource<Unit>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.submitSrmDetail(userId, data)) {
                is Resource.Success -> {
                    val res = try {
                        Resource.Success(apiRes.value.data as Unit)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(res)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Starts a retake of an SRM drill and returns the new attempt's questions as UserTestData.
     */
    override fun retakeSrmDrill(testId: String, utsr: String): Flow<Resource<UserTestData>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.retakeSrmDetail(userId, testId, utsr)) {
                is Resource.Success -> {
                    val data = try {
                        // Same DTO and mapper as fetchSolution, so a change to
                        // GetUserTestResponseDto or UserTestMapper affects all three methods that
                        // use it.
                        val rData = apiRes.value.data as GetUserTestResponseDto
                        val udata = UserTestMapper().mapToDomain(rData)
                        Resource.Success(udata)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(apiRes.message, apiRes.error))
                }
            }
        }.flowOn(dispatcher)
    }

    /**
     * Returns paged videos of one playlist as PagingData rather than a Resource, so errors are not
     * wrapped by the try and catch used elsewhere in this class.
     */
    override fun fetchPlaylistItems(playListId: String): Flow<PagingData<YoutubeVideoItem>> {
        // Each page asks for 10 items, and enablePlaceholders lets the list hold null slots for
        // items that are not loaded yet.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = true),
            pagingSourceFactory = { VideoPlayListPagination(remoteSource, playListId) }
        ).flow
    }

    /**
     * Fetches the YouTube categories; no user or exam id is sent, so the result does not depend on
     * the signed-in user.
     */
    override fun fetchYoutubeGetCategories(): Flow<Resource<List<YoutubeCategory>>> {
        return flow {
            when (val apiRes = remoteSource.getYoutubeCategory()) {
                is Resource.Success -> {
                    val data = try {
                        // The raw payload goes straight to YoutubeCategoryMapper without a cast.
                        val rData = apiRes.value.data
                        val dataList = YoutubeCategoryMapper().mapToDomain(rData)
                        Resource.Success(dataList)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Looks up a word reference by id without any user id. With no flowOn, the request runs in the
     * collecting coroutine's context.
     */
    override fun wordReference(id: String): Flow<Resource<WordReference>> {
        return flow {
            when (val apiRes = remoteSource.fetchWordReference(id)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: WordReferenceDto =
                            apiRes.value.data as WordReferenceDto
                        val wdata = WordReferenceMapper().mapToDomain(rData)
                        Resource.Success(wdata)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }
    }

    /**
     * Loads one vocabulary entry for the current user, and named arguments keep userId and id from
     * being swapped.
     */
    override fun vocabById(id: String): Flow<Resource<VocabModel>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.fetchVocabById(userId = userId, id = id)) {
                is Resource.Success -> {
                    val data = try {
                        val rData: VocabDto =
                            apiRes.value.data as VocabDto
                        val wdata = VocabMapper().mapToDomain(rData)
                        Resource.Success(wdata)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }
    }

    /**
     * Sends a user's doubt about a question; the two flags tell the remote call whether it belongs
     * to a mock drill and whether it concerns a passage.
     */
    override fun raiseDoubt(
        drillId: String,
        quesId: String,
        newsId: String,
        doubt: String,
        isMockDrill: Boolean,
        isPassage: Boolean
    ): Flow<Resource<String>> {
        return flow {
            val userId = getUserId()
            // drillId is passed before userId, so the argument order differs from the other calls
            // here that lead with the user id.
            when (val apiRes = remoteSource.raiseDoubt(drillId, userId, quesId, newsId, doubt, isMockDrill, isPassage)) {
                is Resource.Success -> {
                    val data = try {
                        val rData =
                            apiRes.value.data as String
                        Resource.Success(rData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }
    }

    /**
     * Lists the free vocabulary drills; the response is parsed as the shared CaMockDrillNewDto,
     * and only its drills are mapped with FreeVocabMapper.
     */
    override fun fetchFreeVocabDrillList(): Flow<Resource<List<FreeVocab>>> {
        return flow {
            val userId = getUserId()
            // Fixed exam id under which the free vocab drills are listed
            when (val apiRes =
                remoteSource.fetchFreeVocabDrillList(userId, "673ae9cbda1aac7dbbef265d")) {
                is Resource.Success -> {
                    val data = try {
                        val rData: CaMockDrillNewDto =
                            apiRes.value.data as CaMockDrillNewDto
                        val drillData = FreeVocabMapper().mapToDomain(rData.drills)
                        Resource.Success(drillData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }
    }

    /**
     * Submits a sentence the user wrote with a vocabulary word, with the language sent as its
     * apiValue.
     */
    override fun submitUserWordSentence(
        vocabId: String,
        sentence: String,
        language: AvailableLanguage
    ): Flow<Resource<UserWordSentence>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.submitWordSentence(userId, vocabId, sentence, language.apiValue)) {
                is Resource.Success -> {
                    val data = try {
                        // The payload is cast straight to the domain UserWordSentence with no
                        // mapping step.
                        val rData = apiRes.value.data as UserWordSentence
                        Resource.Success(rData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }
    }

    /**
     * Submits a sentence linking a vocabulary word to real life, and returns the server's response
     * mapped to LinkWordToRealLife.
     */
    override fun submitLinkWordToRealLife(
        vocabId: String,
        sentence: String,
        language: AvailableLanguage
    ): Flow<Resource<LinkWordToRealLife>> {
        return flow {
            val userId = getUserId()
            when (val apiRes = remoteSource.submitLinkWordToRealLife(userId, vocabId, sentence, language.apiValue)) {
                is Resource.Success -> {
                    val data = try {
                        val response = apiRes.value.data as LinkWordToRealLifeDto
                        // toLinkWordToRealLife runs inside the try, so an exception during
                        // conversion also becomes a Failure with Error.OTHER.
                        val dataModel = response.toLinkWordToRealLife()
                        Resource.Success(dataModel)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }
    }
    /**
     * Fetches the chapter list for an id and emits the ChapterListItemDto objects unmapped; these
     * are the same items prepareTest accepts as its chapterList.
     */
    override fun fetchChapterList(id: String): Flow<Resource<List<ChapterListItemDto>>> {
        return flow {
            when (val apiRes = remoteSource.fetchChapterList(id)) {
                is Resource.Success -> {
                    val data = try {
                        // The cast only checks that the payload is a List; a payload that is not a
                        // List throws and becomes a Failure.
                        val rData = apiRes.value.data as List<ChapterListItemDto>
                        Resource.Success(rData)
                    } catch (ex: Exception) {
                        val errorMessage =
                            "Error while Converting : message- ${ex.message} \n cause ${ex.cause}"
                        Firebase.crashlytics.log(errorMessage)
                        Log.d("OkhttpError", ex.toString())
                        Resource.Failure(
                            ex.message ?: "",
                            Error.OTHER
                        )
                    }
                    emit(data)
                }
                is Resource.Failure -> emit(Resource.Failure(apiRes.message, apiRes.error))
            }
        }
    }
}
