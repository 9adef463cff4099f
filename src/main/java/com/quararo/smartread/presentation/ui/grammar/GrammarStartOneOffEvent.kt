/*
 * One-off events for the grammar start screen, whose single event carries the arguments for
 * opening the quiz.
 */
package com.quararo.smartread.presentation.ui.grammar

sealed class GrammarStartOneOffEvent{
    data class NavigateToQuiz(val args: GrammarQuizScreenArgs) : GrammarStartOneOffEvent()
}
