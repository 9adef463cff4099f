/*
 * Splits total time taken into right, wrong and skipped shares, each defaulting to zero, and turns
 * each into a labelled string for display.
 */
package com.quararo.speed_drills.domain.entities

import smk.smartkeeda.shared.util.Utils

data class TimeDistribution(
    val totalTimeTaken: Long = 0L,
    val rightTimeTaken: Long = 0L,
    val wrongTimeTaken: Long = 0L,
    val skippedTimeTaken: Long = 0L,
) {
    /**
     * Labels are fixed; formatting is left to Utils.longFormatTime.
     */
    fun displayTotalTimeTaken(): String = "Total: ${Utils.longFormatTime(totalTimeTaken)}"
    fun displayRightTimeTaken(): String = "Right: ${Utils.longFormatTime(rightTimeTaken)}"
    fun displayWrongTimeTaken(): String = "Wrong: ${Utils.longFormatTime(wrongTimeTaken)}"
    fun displaySkippedTimeTaken(): String = "Skipped: ${Utils.longFormatTime(skippedTimeTaken)}"

}
