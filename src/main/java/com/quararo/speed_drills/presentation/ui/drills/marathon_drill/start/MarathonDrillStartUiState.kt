/*
 * Holds the state of the marathon drill start screen, with defaults for a new, idle quiz with no
 * chapters selected, and formats its time limit for display.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start

import com.quararo.speed_drills.domain.entities.Chapter
import java.util.concurrent.TimeUnit
import smk.smartkeeda.ui.Status

data class MarathonDrillStartUiState(
    val status: Status = Status.Idle,
    val isNewQuiz: Boolean = true,
    val timeLimit: Long = 0L,
    val chapterSelected: List<Chapter> = emptyList(),
    val shouldPromptHowTo: Boolean = false,
    val isEngLang: Boolean = true,
    val showUpgradePlan: Boolean = true,
) {

    /**
     * Converts milliseconds to whole minutes and drops the remainder, so 90000 gives "1 minutes"
     * and the default 0 gives "0 minutes".
     */
    fun displayTime(): String = "${TimeUnit.MILLISECONDS.toMinutes(timeLimit)} minutes"
}
