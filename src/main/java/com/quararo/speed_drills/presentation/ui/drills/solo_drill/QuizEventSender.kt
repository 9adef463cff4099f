/*
 * Adapts the view model into a plain QuizEvent callback, so composables can send events without
 * holding a reference to the view model.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import com.quararo.speed_drills.presentation.ui.drills.QuizEvent
import com.quararo.speed_drills.presentation.viewModel.QuizViewModel

internal class QuizEventSender(
    private val viewModel: QuizViewModel,
) : (QuizEvent) -> Unit{

    override fun invoke(event: QuizEvent) {
        viewModel.addQuizEvent(event)
    }
}
