package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun QuizLifeExhaustedDialogPreviewContent(
    state: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Passes the given state, 3000L and an empty submit callback; paddingValues is not used.
    SoloQuizLifeExhaustedDialog(state, 3000L) {}
}
