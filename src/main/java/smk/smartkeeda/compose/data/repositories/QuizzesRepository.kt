/*
 * Wraps the quiz endpoints of the injected api behind suspend methods that return the Resource
 * produced by safeApiCall from BaseRepository. Most methods first copy their arguments into a
 * JSONObject, then convert it with toJsonRequestBody inside the safeApiCall block and make a
 * single api call. The three methods taking isRetake use it only to pick between two endpoints; it
 * is never put in the request body. The non-suspending paging method instead returns a Flow of
 * pages, and no state is shared beyond the api.
 */
package smk.smartkeeda.compose.data.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import org.json.JSONArray
import org.json.JSONObject

import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.paging.getLatestQuizListPaging
import smk.smartkeeda.compose.data.response.quizzes.Question.QuizQuestionModel
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.quizzes.SubCategoryModel
import smk.smartkeeda.compose.util.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.quiz.model.result.QuizResultResponseModel

class QuizzesRepository @Inject constructor(
    private val api: SmartkeedaApi
) : BaseRepository() {

    suspend fun getAllQuizCategory(): Resource<Response<List<QuizzesCategory>>> = safeApiCall {
        api.getAllQuizzesList()
    }

    /**
     * categoryId is passed to the api unchanged, with no JSON body built.
     */
    suspend fun getChapterLists(categoryId: String): Resource<Response<List<SubCategoryModel>>> = safeApiCall {
        api.getChapterLists(categoryId)
    }

    suspend fun getQuizzesExamList(
        userId: String,
        chapterId: String
    ): Resource<Response<List<QuizExamModel>>> {
        // userId is a String here, so JSONObject sends "UserId" as a JSON string, while methods
        // taking an Int userId send a JSON number.
        val dataJson = JSONObject().apply {
            put("UserId", userId)
            put("ChapterId", chapterId)
        }
        return safeApiCall {
            api.getQuizzesExamList(dataJson.toJsonRequestBody())
        }
    }

    suspend fun getQuizQuestyionList(
        userId: Int,
        testId: String,
        chapterId: String
    ): Resource<Response<QuizQuestionModel>> {
        val dataJson = JSONObject().apply {
            put("UserId", userId)
            put("TestId", testId)
            put("ChapterId", chapterId)
        }
        return safeApiCall {
            api.getQuizQuestionsLists(dataJson.toJsonRequestBody())
        }
    }

    suspend fun getquizviewanswer(
        userId: Int,
        testId: String,
        chapterId: String,
        isRetake: Boolean
    ): Resource<Response<List<QuizSolutionQuestion>>> {
        // The body is identical to the one in getquizresult and getQuizQuestyionList.
        val dataJson = JSONObject().apply {
            put("UserId", userId)
            put("TestId", testId)
            put("ChapterId", chapterId)
        }
        return safeApiCall {
            val body = dataJson.toJsonRequestBody()
            // Retaken quizzes are served by separate endpoints
            if (isRetake) {
                api.viewReAttemptQuizAnswerLists(body)
            } else {
                api.viewQuizAnswerLists(body)
            }
        }
    }

    /**
     * The caller builds the whole payload; this method adds no fields and only chooses the
     * endpoint.
     */
    suspend fun saveQuizAnswer(
        dataJson: JSONObject,
        isRetake: Boolean
    ): Resource<Response<Unit>> = safeApiCall {
        val body = dataJson.toJsonRequestBody()
        if (isRetake) {
            api.saveReAttemptQuizAnswer(body)
        } else {
            api.saveQuizAnswer(body)
        }
    }

    suspend fun getquizresult(
        userId: Int,
        testId: String,
        chapterId: String,
        isRetake: Boolean
    ): Resource<Response<QuizResultResponseModel>> {
        val dataJson = JSONObject().apply {
            put("UserId", userId)
            put("TestId", testId)
            put("ChapterId", chapterId)
        }
        return safeApiCall {
            val body = dataJson.toJsonRequestBody()
            if (isRetake) {
                api.getReAttemptQuizTestResults(body)
            } else {
                api.getQuizTestResults(body)
            }
        }
    }

    suspend fun raiseDoubt(
        userId: Int,
        testId: String,
        questionId: Int,
        doubtMessage: String,
        question: String,
        testName: String,
        email: String
    ): Resource<Response<Unit>> {
        // Of the seven fields, UserId and QuestionId go out as JSON numbers and the rest as
        // strings.
        val dataJson = JSONObject().apply {
            put("UserId", userId)
            put("TestId", testId)
            put("QuestionId", questionId)
            put("DoubtMessage", doubtMessage)
            put("Question", question)
            put("TestName", testName)
            put("Email", email)
        }
        return safeApiCall {
            api.raiseDoubt(dataJson.toJsonRequestBody())
        }
    }

    suspend fun saveBookMark(
        testId: String,
        userId: String,
        questionId: String,
    ): Resource<Response<Unit>> {
        // All three ids are Strings, so QuestionId is sent as a JSON string here, unlike the
        // number raiseDoubt sends.
        val dataJson = JSONObject().apply {
            put("UserId", userId)
            put("TestId", testId)
            put("QuestionId", questionId)
        }
        return safeApiCall {
            api.saveBookMarks(dataJson.toJsonRequestBody())
        }
    }

    suspend fun deleteBookMark(
        userId: String,
        questionId: String
    ): Resource<Response<Unit>> {
        // Only one question is removed per call, wrapped in a one-item array with no TestId, e.g.
        // userId "7" and questionId "42" give {"UserId":"7","QuestionData":[{"QuestionId":"42"}]}.
        val dataJson = JSONObject().apply {
            put("UserId", userId)
            put("QuestionData", JSONArray().apply {
                put(JSONObject().apply {
                    put("QuestionId", questionId)
                })
            })
        }
        return safeApiCall {
            api.deleteBookMarks(dataJson.toJsonRequestBody())
        }
    }

    fun getLatestQuizListPaging(userId: Int): Flow<PagingData<QuizExamModel>> {
        // The Pager calls the lambda whenever it needs a new PagingSource, such as on refresh, so
        // each source starts fresh. Pages request 10 items, and placeholders are enabled, which
        // shows nulls for unloaded rows only if the source reports counts.
        return Pager(
            PagingConfig(
                pageSize = 10,
                enablePlaceholders = true
            )
        ) {
            // This resolves to the imported top-level function, because this member takes one
            // argument and cannot match the two-argument call.
            getLatestQuizListPaging(api, userId)
        }.flow
    }

}
