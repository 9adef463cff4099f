/*
 * Supplies live-class data to callers as flows. Each method reads the user id where the request
 * needs it, calls the remote data source, and emits a single Resource. A successful payload is
 * converted to domain entities by a mapper. A mapping exception becomes an OTHER failure that is
 * logged to Crashlytics and logcat, and a source failure is re-emitted with its message and error
 * kind. Every flow except the chat stream runs upstream on the injected dispatcher through flowOn.
 * Chat history is instead exposed as paged data through a Pager over ChatPagingSource.
 */
package smk.smartkeeda.compose.data.repositories

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import smk.smartkeeda.compose.ui.screens.liveClasses.ChatPagingSource
import smk.smartkeeda.data.dataSource.LiveClassDataSource
import smk.smartkeeda.data.mapper.GetChapterMapper
import smk.smartkeeda.data.mapper.GetDrillDataMapper
import smk.smartkeeda.data.mapper.GetDrillMapper
import smk.smartkeeda.data.mapper.LivePreviousMapper
import smk.smartkeeda.data.mapper.LiveQuestionMapper
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.GetChapters
import smk.smartkeeda.domain.entities.GetDrill
import smk.smartkeeda.domain.entities.GetDrillData
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.BaseRepository

/**
 * A fixed sample question with four options. Option A is marked correct, no option is selected,
 * and each text list holds one placeholder string.
 */
val demoLiveQuestion = LiveQuestion(
    id = "123",
    queInEnglish = arrayListOf("Question in English no 1"),
    queInHindi = arrayListOf("Question in Hindi no 1"),
    optionList = listOf(
        Options(OptionIndex.A, arrayListOf("Option A"), arrayListOf("Option A Hindi")),
        Options(OptionIndex.B, arrayListOf("Option B"), arrayListOf("Option B Hindi")),
        Options(OptionIndex.C, arrayListOf("Option C"), arrayListOf("Option C Hindi")),
        Options(OptionIndex.D, arrayListOf("Option D"), arrayListOf("Option D Hindi"))
    ),
    duration = 4000L,
    selectedOption = OptionIndex.None,
    correctOption = OptionIndex.A,
    explanation = arrayListOf("Explanation- this is Explanation"),
    wordRefer = arrayListOf("Word Refer- this is Word Refer"),
    summary = arrayListOf("Summary- this is Summary"),
    wordName = arrayListOf("Word Name- this is Word Name"),
    summaryInHindi = arrayListOf("Summary Hindi- this is Summary Hindi"),
    wordReferInHindi = arrayListOf("Word Refer Hindi- this is Word Refer Hindi")
)

/**
 * The injected dispatcher decides where each flow's upstream work runs. The preference manager is
 * only passed to the base class, which supplies getUserId.
 */
class LiveClassRepository @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    preferenceManager: PreferenceManager,
    private val remoteDataSource: LiveClassDataSource
) : BaseRepository(preferenceManager) {

    // The returned flow is cold, so the user id lookup and the request run only when a collector
    // starts, and they run again on every new collection. A null chapterId is passed to the data
    // source unchanged.
    fun getPreviousDrill(chapterId: String?): Flow<Resource<List<LiveDrill>>> {
        return flow {
            val userId = getUserId()
            when (val data = remoteDataSource.getPrevious(userId, chapterId)) {
                is Resource.Success -> {
                    // The try wraps only the mapping step, so a mapper exception still leads to
                    // exactly one emitted value, a Failure, instead of ending the flow with an
                    // error.
                    val domain = try {
                        val result = LivePreviousMapper().mapToDomain(data.value.data)
                        Resource.Success<List<LiveDrill>>(result)
                    } catch (e: java.lang.Exception) {
                        // The Crashlytics log records both the exception message and its cause. If
                        // the exception has no message, the Failure carries an empty string.
                        Firebase.crashlytics
                            .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                    emit(domain)
                }
                is Resource.Failure -> {
                    // A new Failure is built with the same message and error kind because the
                    // source's type parameter differs from the domain list type this flow emits.
                    emit(Resource.Failure(data.message, data.error))
                }
            }
        }.flowOn(dispatcher)
    }

    // Unlike the other calls, this request takes no user id. Otherwise it follows the same map,
    // log and emit steps.
    fun getChapters() : Flow<Resource<List<GetChapters>>>{
        return flow {
            when (val data = remoteDataSource.getChapters()) {
                is Resource.Success -> {
                    val domain = try {
                        val result = GetChapterMapper().mapToDomain(data.value.data)
                        Resource.Success(result)
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics
                            .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                    emit(domain)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(data.message, data.error))
                }
            }
        }.flowOn(dispatcher)
    }

    // Only the questions list inside the solution payload is mapped; any other fields of that
    // payload are dropped.
    fun loadSolutionData(
        liveDrillId: String,
        udsr: String
    ): Flow<Resource<List<LiveQuestion>>> {
        return flow {
            val userId = getUserId()
            when (val data = remoteDataSource.getSolution(userId, liveDrillId, udsr)) {
                is Resource.Success -> {
                    val domain = try {
                        val result = LiveQuestionMapper().mapToDomain(data.value.data.questions)
                        Resource.Success<List<LiveQuestion>>(result)
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics
                            .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                    emit(domain)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(data.message, data.error))
                }
            }
        }.flowOn(dispatcher)
    }


    // Sends the chosen option for one question along with the time spent on it. No mapper is
    // involved, so on success the payload's data string is emitted as it is.
    fun onOptionSelected(
        udsr: String,
        drillId: String,
        quesId: String,
        optionIndex: OptionIndex,
        spentTime: Long
    ): Flow<Resource<String>> {
        return flow {
            val userId = getUserId()
            // The enum is converted to the value the API expects through srApiValue before the
            // request is sent.
            val optionId = optionIndex.srApiValue
            when (val response = remoteDataSource.updateUserSelection(
                udsr,
                userId,
                drillId,
                quesId,
                optionId,
                spentTime
            )) {
                is Resource.Success -> {
                    val result = try {
                        Resource.Success(response.value.data)
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics
                            .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                    emit(result)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(response.message, response.error))
                }
            }
        }.flowOn(dispatcher)
    }

    // Fetches the current drill for the user and maps the payload to a single GetDrill rather than
    // a list.
    fun getDrill() : Flow<Resource<GetDrill>>
    {
        return flow {
            val userId = getUserId()
            when (val data = remoteDataSource.getDrill(userId)) {
                is Resource.Success -> {
                    val domain =  try {
                        val result = GetDrillMapper().mapToDomain(data.value.data)
                        Resource.Success(result)
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics
                            .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                    emit(domain)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(data.message, data.error))
                }
            }
        }.flowOn(dispatcher)
    }

    // The drillId is passed to the data source together with the user id, and the result is mapped
    // to GetDrillData.
    fun getDrillData(drillId: String) : Flow<Resource<GetDrillData>>
    {
        return flow {
            val userId = getUserId()
            when (val data = remoteDataSource.getDrillData(userId,drillId)) {
                is Resource.Success -> {
                    val domain =  try {
                        val result = GetDrillDataMapper().mapToDomain(data.value.data)
                        Resource.Success(result)
                    } catch (e: java.lang.Exception) {
                        Firebase.crashlytics
                            .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                        Log.d("OkhttpError", e.toString())
                        Resource.Failure(e.message ?: "", Error.OTHER)
                    }
                    emit(domain)
                }
                is Resource.Failure -> {
                    emit(Resource.Failure(data.message, data.error))
                }
            }
        }.flowOn(dispatcher)
    }



    // The Pager requests 20 items per page with placeholders enabled. The Paging library requires
    // a fresh PagingSource after every invalidation, so the factory builds a new ChatPagingSource
    // each time. That source's lambda reads the user id each time it is invoked and passes the
    // page number straight to oldChatMessage. This flow has no flowOn, so it does not use the
    // injected dispatcher.
    fun chatMessages(drillId: String): Flow<PagingData<LiveChats>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = true),
            pagingSourceFactory = {ChatPagingSource { page -> remoteDataSource.oldChatMessage(getUserId(), drillId, page) }}

        ).flow
    }
}
