/*
 * Builds the drill-session domain model from its DTO, mapping the questions through QuestionMapper
 * and turning a skipped current question back into an unanswered one before the list is frozen
 * with toList.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.DrillDataDto
import com.quararo.speed_drills.domain.data_models.DrillDataDomainModel
import com.quararo.speed_drills.presentation.component.QuestionStatus
import smk.smartkeeda.shared.BaseMapper

class DrillDataMapper : BaseMapper<DrillDataDto, DrillDataDomainModel> {
    override fun mapToDomain(dto: DrillDataDto): DrillDataDomainModel = dto.run {
        // The list is made mutable so the current question can be replaced in place;
        // dto.currentQuestions must be a valid index or the lookup throws.
        val questions = QuestionMapper().mapToDomain(questions).toMutableList()
        // A skipped current question is shown again as unanswered
        with(questions[dto.currentQuestions]) {
            copy(status = if (status is QuestionStatus.Skipped) null else status)
        }.also { questions[dto.currentQuestions] = it }


        DrillDataDomainModel(
            quizId = id,
            drillTypeId = drillId,
            currentQuestionIndex = currentQuestions,
            spentTime = timeSpend,
            totalTime = time,
            userLives = userLifes.toFloat(),
            totalLives = totalLifes,
            correctAnswerStreak = correctAnswerStreak,
            question = questions.toList()
        )

    }
}
