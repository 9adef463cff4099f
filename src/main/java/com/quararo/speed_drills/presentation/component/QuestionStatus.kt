/*
 * Classifies a question result as correct, incorrect or skipped, each tied to a drawable icon and
 * a solution filter category.
 */
package com.quararo.speed_drills.presentation.component

import com.quararo.speed_drills.utils.SolutionFilterCategory

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.R

sealed class QuestionStatus(val icon: Int, val filterCategory: SolutionFilterCategory) {
    data object Correct : QuestionStatus(R.drawable.green_tick, SolutionFilterCategory.Correct)
    /**
     * Keeps the index of the chosen wrong option.
     */
    data class InCorrect(val index: OptionIndex) :
        QuestionStatus(R.drawable.ic_cross, SolutionFilterCategory.InCorrect)
    data object Skipped : QuestionStatus(com.quararo.speed_drills.R.drawable.ic_skip, SolutionFilterCategory.Skipped)
}
