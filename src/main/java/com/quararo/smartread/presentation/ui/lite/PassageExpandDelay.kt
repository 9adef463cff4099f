/*
 * Turns a pending expand request into an open passage: when the request names this question, run
 * waits briefly, opens the passage, then clears the request.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.runtime.MutableState
import com.quararo.smartread.domain.entities.Question
import kotlinx.coroutines.delay

class PassageExpandDelay(
    private val expandPassageQuesId: MutableState<String>,
    private val question: Question,
    private val passageExpandState: MutableState<Boolean>
) {
    suspend fun run() {
        // A request naming any other question leaves both states untouched.
        if (expandPassageQuesId.value == question.quesId) {
            // Short pause before expanding, then clear the pending request
            delay(300)
            passageExpandState.value = true
            expandPassageQuesId.value = ""
        }
    }
}
