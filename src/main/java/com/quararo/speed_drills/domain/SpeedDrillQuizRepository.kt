/*
 * Declares the suspend operations a drill quiz data source must supply: fetching categories,
 * chapters, questions, history, results and averages; preparing and submitting drills; and keeping
 * drill progress in local storage. Most calls return a Flow of Resource with a nullable payload,
 * so callers must handle a null result. The local-storage calls return nothing.
 */
package com.quararo.speed_drills.domain

import com.quararo.speed_drills.data.dto.SubmitDrillRequest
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
import com.quararo.speed_drills.utils.QuizType
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.data.Resource

interface SpeedDrillQuizRepository {

    /**
     * Takes the whole question list at once. saveQuesToLocalDb below takes a single question with
     * its index, and both carry the drill id and a Float remaining life.
     */
    suspend fun storeDrillDataLocally(
        drillId: String,
        remainingLife: Float,
        quesList: List<QuizQuestionDetails>
    )

    suspend fun fetchDrillCategories(): Flow<Resource<DashboardDomainModel?>>
    /**
     * Because the result is a Map keyed by QuizType, it holds at most one OnGoingDrill per quiz
     * type.
     */
    suspend fun fetchOngoingDrills(): Flow<Resource<Map<QuizType, OnGoingDrill>?>>
    suspend fun fetchInitialsQuestion(drillId: String): Flow<Resource<DrillDataDomainModel?>>
    suspend fun fetchSoloChapters(categoryId: String): Flow<Resource<List<Chapter>?>>
    suspend fun prepareDrill(
        drillTypeId: String,
        chaptersId: List<String>
    ): Flow<Resource<String?>>

    /**
     * Unlike the other reads, this emits a nullable DrillLevel directly, with no Resource wrapper.
     */
    suspend fun getDrillLevel(): Flow<DrillLevel?>
    suspend fun submitDrill(
        data: SubmitDrillRequest
    ): Flow<Resource<List<Achievement>?>>

    suspend fun fetchDrillHistory(type: QuizType): Flow<Resource<List<DrillHistory>?>>
    /**
     * Groups chapters under their Category; no category id is needed, unlike fetchSoloChapters.
     */
    suspend fun fetchMarathonChapters(): Flow<Resource<Map<Category, List<Chapter>>?>>
    suspend fun fetchDrillResult(udsr: String): Flow<Resource<DrillResult?>>
    /**
     * Both the list and each of its entries may be null, which differs from getQuizQuestion.
     */
    suspend fun fetchDrillSolution(udsr: String): Flow<Resource<List<QuizQuestionDetails?>?>>
    suspend fun getQuizAverageData(
        quizType: QuizType,
        quizId: String
    ): Flow<Resource<Map<String, Double>?>>

    suspend fun getPlansList(): Flow<Resource<List<PlanDataDomain>?>>
    /**
     * The list may be null, but its entries are non-null.
     */
    suspend fun getQuizQuestion(quizId: String): Flow<Resource<List<QuizQuestionDetails>?>>
    /**
     * On success there is no data to return, so the payload is a nullable Unit.
     */
    suspend fun submitDoubt(
        questionId: String,
        chapter: String,
        questionMasterId: String,
        message: String,
    ): Flow<Resource<Unit?>>

    suspend fun saveQuesToLocalDb(
        index: Int,
        drillId: String,
        remainingLife: Float,
        ques: QuizQuestionDetails
    )
    /**
     * Takes no request, unlike submitDrill, yet yields the same Achievement list type.
     */
    suspend fun submitLocalDrillToRemote(): Flow<Resource<List<Achievement>?>>
    suspend fun deleteStoredDrillData()

}
