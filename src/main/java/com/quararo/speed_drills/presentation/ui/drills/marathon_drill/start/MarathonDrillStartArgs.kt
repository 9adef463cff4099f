/*
 * Bundles arguments for starting a marathon drill; drillId is the only field without a default, so
 * every caller must supply it.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start

import com.quararo.speed_drills.domain.entities.Chapter

data class MarathonDrillStartArgs(
    val chapterSelected : List<Chapter> = emptyList(),
    val drillId: String,
    val isNewQuiz : Boolean = true,
    val timeLimit: Long = 0,
    val ongoingDrillId : String = "" ,
)
