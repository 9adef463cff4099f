/*
 * Per-question screen state: a descriptive section plus answer text and seen/marked flags.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection

data class DescQuestionUiState(
    val section: DescriptiveSection,
    val userAnswer : String = "",
    val isSeen : Boolean = false,
    val isMarked : Boolean = false
){
    /**
     * Any typed text, even whitespace, counts as attempted.
     */
    val isAttempted :Boolean get() = userAnswer.isNotEmpty()
}
