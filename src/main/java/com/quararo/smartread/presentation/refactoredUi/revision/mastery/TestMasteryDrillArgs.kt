/*
 * Mastery drill arguments whose defaults mean a non-retake run with blank testId and utsr.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

data class TestMasteryDrillArgs(
    val retake: Boolean = false,
    val testId: String = "",
    val utsr: String = ""
)
