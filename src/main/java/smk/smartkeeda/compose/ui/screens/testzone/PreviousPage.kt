/*
 * Hands ChangeQuestion the current section and its lastQuestionNo, relaying any Int it reports to
 * scrollTo.
 */
package smk.smartkeeda.compose.ui.screens.testzone

internal suspend fun previousPage(uiState: SolutionTestScreenUiState, scrollTo: (Int) -> Unit) {
    ChangeQuestion(uiState.currentSection, uiState.currentSection.value.lastQuestionNo) { scrollTo(it) }
}
