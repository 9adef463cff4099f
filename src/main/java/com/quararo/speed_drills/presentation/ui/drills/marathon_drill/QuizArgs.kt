/*
 * Carries a quiz id, a language flag, the chosen chapters and a category, each with a default so
 * any field can be omitted.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill

import com.quararo.speed_drills.domain.entities.Chapter

data class QuizArgs(
    val quizId: String = "",
    val isEngLang: Boolean = true,
    val chapters: List<Chapter> = emptyList(),
    val category: String = "",
)
