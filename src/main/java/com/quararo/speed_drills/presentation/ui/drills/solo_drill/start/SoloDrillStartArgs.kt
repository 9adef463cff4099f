/*
 * Groups the drill id, category, chapter, lives and question count for starting a solo drill;
 * isNewQuiz is true unless set.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill.start

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter

data class SoloDrillStartArgs(
    val drillId: String,
    val category: Category,
    val chapter: Chapter,
    val lives: Int,
    val noOfQues: Int,
    val isNewQuiz: Boolean = true,
    val onGoingQuizId: String = ""
)
