package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.runtime.MutableState
import com.quararo.smartread.domain.entities.Question
import kotlinx.coroutines.delay

// Expands the passage of the question that asked for it, then clears the request.
suspend fun expandPassageAfterDelay(
    expandPassageQuesId: MutableState<String>,
    question: Question,
    passageExpandState: MutableState<Boolean>
) {
    // Only the question whose id was requested expands, and the request is cleared afterwards so
    // it fires once.
    if (expandPassageQuesId.value == question.quesId) {
        delay(300)
        passageExpandState.value = true
        expandPassageQuesId.value = ""
    }
}
