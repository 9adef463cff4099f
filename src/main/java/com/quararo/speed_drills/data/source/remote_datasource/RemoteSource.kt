/*
 * Wraps each SpeedDrillApi endpoint in a suspend function that returns the call's result from
 * legacySafeApiCall in BaseRemoteSource, typed as Resource<Response<T>>. Read-style calls pass
 * their plain arguments straight to the api. Calls that send data first build an org.json
 * JSONObject and then turn it into a request body with toJsonRequestBody. The class keeps no
 * mutable state beyond the injected api, so each method builds its own request.
 */
package com.quararo.speed_drills.data.source.remote_datasource

import com.quararo.speed_drills.data.api.SpeedDrillApi
import com.quararo.speed_drills.data.dto.AchievementDto
import com.quararo.speed_drills.data.dto.DashboardDto
import com.quararo.speed_drills.data.dto.DrillAverageDataDto
import com.quararo.speed_drills.data.dto.DrillDataDto
import com.quararo.speed_drills.data.dto.DrillHistoryDto
import com.quararo.speed_drills.data.dto.DrillResultDto
import com.quararo.speed_drills.data.dto.DrillSolutionDto
import com.quararo.speed_drills.data.dto.MainCategoryDto
import com.quararo.speed_drills.data.dto.MarathonChaptersDto
import com.quararo.speed_drills.data.dto.OnGoingDrillsDto
import com.quararo.speed_drills.data.dto.PerformanceByCategoryDto
import com.quararo.speed_drills.data.dto.PerformanceByChapterDto
import com.quararo.speed_drills.data.dto.PerformanceGraphDto
import com.quararo.speed_drills.data.dto.PlanListItemDto
import com.quararo.speed_drills.data.dto.PlanValidityDto
import com.quararo.speed_drills.data.dto.QuestionDto
import com.quararo.speed_drills.data.dto.SubmitDrillRequest
import com.quararo.speed_drills.utils.QuizType

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerifyDto

/**
 * The api is injected by constructor and exposed as a public val, so callers can also reach the
 * raw endpoints without the legacySafeApiCall wrapping.
 */
class RemoteSource @Inject constructor(val api: SpeedDrillApi) : BaseRemoteSource() {

    suspend fun getDashboard(): Resource<Response<DashboardDto>> {
        return legacySafeApiCall { api.getDashboard() }
    }

    suspend fun getSoloChapters(categoryId: String): Resource<Response<List<MainCategoryDto>>> {
        return legacySafeApiCall { api.getChaptersById(categoryId) }
    }

    suspend fun getMarathonChapters(): Resource<Response<List<MarathonChaptersDto>>> {
        return legacySafeApiCall { api.getMarathonChapter() }
    }

    /**
     * The quizId goes under the key "udsr", the same key getDrillData and submitDrill use for the
     * drill or quiz id.
     */
    suspend fun getQuizQuestion(userId: String, quizId : String): Resource<Response<List<QuestionDto>>> {
        val data = JSONObject().apply{
            put("udsr", quizId)
            put("userId", userId)
        }
        return legacySafeApiCall { api.getMoreQuestion(data.toJsonRequestBody()) }
    }

    suspend fun getOngoingDrill(userId: String): Resource<Response<List<OnGoingDrillsDto>>> {
        return legacySafeApiCall { api.getResumeDrills(userId) }
    }

    /**
     * chaptersId is sent as a JSON array in list order; an empty list still sends "chapterIds": []
     * rather than leaving the key out.
     */
    suspend fun prepareDrill(
        userId: String, drillTypeId: String,
        chaptersId: List<String>, drillLevel: String
    ): Resource<Response<String>> {
        val data = JSONObject().apply {
            put("userId", userId)
            put("drillTypeId", drillTypeId)
            // The level string goes under "SdDrillLevel", while the other keys in this body are
            // camelCase, so the server's key is kept exactly as written here.
            put("SdDrillLevel", drillLevel)
            val arr = JSONArray().apply { chaptersId.forEach(::put) }
            put("chapterIds", arr)
        }
        return legacySafeApiCall { api.prepareDrill(data.toJsonRequestBody()) }
    }

    suspend fun getDrillData(drillId: String, userId: String): Resource<Response<DrillDataDto>> {
        val data = JSONObject().apply {
            put("udsr", drillId)
            put("userId", userId)
        }
        return legacySafeApiCall {
            api.getDrillData(data.toJsonRequestBody())
        }
    }

    /**
     * Builds one nested body: every answered question becomes its own object in "questions", and
     * the remaining drill state sits beside it at the top level.
     */
    suspend fun submitDrill(
        userId: String, data: SubmitDrillRequest
    ): Resource<Response<List<AchievementDto>>> {
        val questions = JSONArray().apply {
            // With two answered questions this yields a two-element array, where each element
            // holds chapterId, id, spendTime, isCorrect and selOpt, kept in the order of
            // data.questions.
            data.questions.forEach {
                val sub = JSONObject().apply {
                    put("chapterId", it.chapterId)
                    put("id", it.questionId)
                    put("spendTime", it.spentTime)
                    put("isCorrect", it.isCorrect)
                    // The selected option is sent as its sdApiValue, not the enum or object
                    // itself, so the body carries the value the server expects.
                    put("selOpt", it.selOptIn.sdApiValue)
                }
                put(sub)
            }
        }
        // Each unused question entry is copied one by one into a flat JSON array, keeping its
        // order.
        val unUsedQuestion = JSONArray().apply { data.unUsedQuestion.forEach(::put) }
        val quizData = JSONObject().apply {
            put("userId", userId)
            put("udsr", data.quizId)
            put("rlifes", data.remainingLife)
            // The status is sent as its apiValue, the same mapping QuizType uses in the
            // performance and history calls.
            put("status", data.status.apiValue)
            put("currentQuestions", data.currentQuestions)
            put("questions", questions)
            put("unUsedQuestion", unUsedQuestion)
            put("correctAnswerStreak", data.correctAnswerStreak)
        }
        return legacySafeApiCall {
            api.submitDrill(quizData.toJsonRequestBody())
        }
    }

    suspend fun performanceByCategory(
        userId: String, type: QuizType
    ): Resource<Response<List<PerformanceByCategoryDto>>> {
        return legacySafeApiCall {
            api.performanceByCategory(userId, type.apiValue)
        }
    }

    suspend fun performanceByChapter(
        userId: String, categoryId: String, type: QuizType
    ): Resource<Response<List<PerformanceByChapterDto>>> {
        return legacySafeApiCall {
            api.performanceByChapter(userId, categoryId, type.apiValue)
        }
    }

    suspend fun performanceGraphByChapter(
        userId: String, categoryId: String,
        chaptersId: String, type: QuizType
    ): Resource<Response<PerformanceGraphDto>> {
        return legacySafeApiCall {
            // "0" stands for all chapters of the category
            if (chaptersId == "0") {
                api.performanceGraphAll(userId, categoryId, type.apiValue)
            } else {
                api.performanceGraphByChapter(userId, categoryId, chaptersId, type.apiValue)
            }
        }
    }

    suspend fun getQuizAverageData(
        userId: String, drillId: String
    ): Resource<Response<List<DrillAverageDataDto>>> {
        return legacySafeApiCall {
            api.getQuizAverageData(userId, drillId)
        }
    }

    suspend fun fetchAchievement(userId: String): Resource<Response<List<AchievementDto>>> {
        return legacySafeApiCall {
            api.getAchievementsList(userId)
        }
    }

    /**
     * appUserId is an Int and is put into the body as a JSON number, while drillUserId is sent as
     * a string under "objectId".
     */
    suspend fun fetchAndGetUserId(
        appUserId: Int, drillUserId: String
    ): Resource<Response<VerifyDto>> {
        val data = JSONObject().apply {
            put("userId", appUserId)
            put("objectId", drillUserId)
        }
        // The message is always built and passed to legacySafeApiCall, even when both ids look
        // valid. How that message is used is decided inside legacySafeApiCall.
        var error = ""
        // Traced cases: appUserId 0 and drillUserId "" give "Invalid : AppUserId SdUserId";
        // appUserId 5 and drillUserId "" give "Invalid : SdUserId"; appUserId 5 with a non-empty
        // drillUserId leaves just "Invalid :".
        if (appUserId == 0)
            error += "Invalid : AppUserId"
        else
            error += "Invalid :"
        if (drillUserId.isEmpty())
            error += " SdUserId"

        return legacySafeApiCall(error) {
            api.authenticationVerify(data.toJsonRequestBody())
        }
    }

    suspend fun submitDoubt(
        userId: String, message: String, questionId: String,
        questionMasterId: String, chapterName: String
    ): Resource<Response<Unit>> {
        // chapterName is sent under the key "chapter", and the free-text message under
        // "doubtMessage".
        val data = JSONObject().apply {
            put("userId", userId)
            put("questionId", questionId)
            put("chapter", chapterName)
            put("questionMasterId", questionMasterId)
            put("doubtMessage", message)
        }
        return legacySafeApiCall { api.submitDoubt(data.toJsonRequestBody()) }
    }

    suspend fun planValidity(userId: String): Resource<Response<PlanValidityDto>> {
        return legacySafeApiCall { api.planValidity(userId) }
    }

    suspend fun achivementCompleted(
        userId: String, achievementId: String
    ): Resource<Response<Unit>> {
        // The id is sent under the key "achievement", not "achievementId", so the parameter name
        // and the body key differ.
        val data = JSONObject().apply {
            put("userId", userId)
            put("achievement", achievementId)
        }
        return legacySafeApiCall { api.achivementCompleted(data.toJsonRequestBody()) }
    }

    suspend fun getDrillHistory(
        userId: String, type: QuizType
    ): Resource<Response<List<DrillHistoryDto>>> {
        return legacySafeApiCall { api.getDrillHistory(userId, type.apiValue) }
    }

    suspend fun getDrillResult(
        userId: String, udsr : String
    ): Resource<Response<DrillResultDto>> {
        // Unlike getDrillData, which puts udsr in a JSON body, the result and solution calls pass
        // udsr straight to the api as a plain argument.
        return legacySafeApiCall { api.getDrillResult(userId, udsr) }
    }

    suspend fun getDrillSolution(
        userId: String, udsr : String
    ): Resource<Response<DrillSolutionDto>> {
        return legacySafeApiCall { api.getDrillSolution(userId, udsr) }
    }

    suspend fun getPlanList(
        userId: String
    ): Resource<Response<List<PlanListItemDto>>> {
        // A single-argument pass-through: only userId reaches the api, and the result comes back
        // as legacySafeApiCall returns it.
        return legacySafeApiCall { api.getPlansList(userId) }
    }
}
