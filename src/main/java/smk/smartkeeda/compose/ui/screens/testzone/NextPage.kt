/*
 * Passes the current section and its lastQuestionNo to ChangeQuestion, forwarding any Int it
 * reports to scrollTo.
 */
package smk.smartkeeda.compose.ui.screens.testzone

internal suspend fun nextPage(uiState: SolutionTestScreenUiState, scrollTo: (Int) -> Unit) {
    ChangeQuestion(uiState.currentSection, uiState.currentSection.value.lastQuestionNo) { scrollTo(it) }
}
