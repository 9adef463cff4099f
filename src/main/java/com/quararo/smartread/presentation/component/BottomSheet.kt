package com.quararo.smartread.presentation.component

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.AvailableLanguage
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout

// Word reference sheet: shows the vocabulary word with its language selection and a retry action.
@Composable
fun VRWordReferSheet(
    status: Status,
    title: String,
    enabled: Boolean = false,
    visible : Boolean = false,
    vocabModel: VocabModel?,
    language : MutableState<AvailableLanguage?>,
    onLanguageSelected: ((String, Int, AvailableLanguage) -> Unit)? = null,
    onRetry: () -> Unit
) {

    // Falls back to the model's language while none has been chosen yet.
    LaunchedEffect(vocabModel) {
        // A null model leaves the language unset until a model arrives.
        vocabModel?.let {
            // Runs again whenever vocabModel changes, but fills the language only while it is
            // still null, so a language already chosen is never overwritten by a later model.
            if (language.value == null) {
                language.value = it.language
            }
        }
    }

    CrossFadeLayout(
        status = status,
        onRetry = { onRetry() },
        loadingContent = { CircularProgressIndicator() }
    ) {
        VRWordReferSheet4(title, vocabModel, enabled, visible, onLanguageSelected, language)
    }
}
