package com.quararo.speed_drills.presentation.ui.result

import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.utils.QuizType

/**
 * quizId is the attempt whose result is shown; drillTypeId, chapters and category start the drill
 * again; achievements are those the attempt unlocked.
 */
data class ResultArgs(
    val quizId: String = "",
    val drillTypeId: String = "",
    val chapters: List<Chapter> = emptyList(),
    val category: String = "",
    val quizType: QuizType = QuizType.SoloDrill,
    val achievements: List<Achievement> = emptyList(),
)
