/*
 * One-time navigation requests: go home, show the solution for an id, or open the result.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

sealed class VocabRevOneOffEvent {
    data object MoveToHome : VocabRevOneOffEvent()
    data class ShowSolutionOf(val id: String) : VocabRevOneOffEvent()
    data object MoveToResult: VocabRevOneOffEvent()
}
