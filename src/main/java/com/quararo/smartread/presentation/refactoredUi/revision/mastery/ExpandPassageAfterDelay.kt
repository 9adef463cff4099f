/*
 * Waits 300 ms and then sets the passage open, but only when the pending expand id equals this
 * question's id; it then clears that id so the expansion fires once.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.runtime.MutableState
import com.quararo.smartread.domain.entities.Question
import kotlinx.coroutines.delay

suspend fun expandPassageAfterDelay(
    expandPassageQuesId: MutableState<String>,
    question: Question,
    passageExpandState: MutableState<Boolean>
) {
    if (expandPassageQuesId.value == question.quesId) {
        delay(300)
        passageExpandState.value = true
        expandPassageQuesId.value = ""
    }
}
