package com.quararo.smartread.presentation.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quararo.smartread.domain.entities.AnalysisWord
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.AvailableLanguage

import smk.smartkeeda.ui.Status

/**
 * Top-level vals are initialised once, so every caller shares one lambda instance instead of
 * building a new one on each composition.
 */
internal val boxSheetLambda: @Composable (BoxScope) -> Unit = boxSheetLambdaBody()

internal val rowSheetLambda: @Composable (RowScope) -> Unit = rowSheetLambdaBody()

internal val sheetTitleLambda: @Composable () -> Unit = sheetTitleLambdaBody()

/**
 * The scaffold padding is ignored; the sheet gets an empty word list and does nothing when a word
 * is marked learnt.
 */
internal val wordLearntLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    WordLearntSheet(modifier = Modifier, list = emptyList<AnalysisWord>(), onWordLearnt = {})
}

internal val sheetBodyLambda: @Composable () -> Unit = sheetBodyLambdaBody()

internal val sheetPaddingLambda: @Composable (PaddingValues) -> Unit = sheetPaddingLambdaBody()

internal val sheetFooterLambda: @Composable () -> Unit = sheetFooterLambdaBody()

internal val scaffoldBodyLambda: @Composable (PaddingValues) -> Unit = scaffoldBodyLambdaBody()

/**
 * Scaffold computes the content padding and passes it to scaffoldBodyLambda, which is looked up
 * when this lambda runs, not at initialisation.
 */
internal val scaffoldPreviewLambda: @Composable () -> Unit = {
    Scaffold(
        content = scaffoldBodyLambda
    )
}

internal val vocabSheetPreview: @Composable (PaddingValues) -> Unit = { paddingValues ->

    val paragraph =
        "<p>The adverb \\\"perversely\\\" means in a way that is contrary to what is expected or desired, and often in a harmful or counterproductive manner.&nbsp;</p><p>The root word associated with \\\"perversely\\\" is \\\"perverse.\\\" \\\"Perverse\\\" originates from the Latin word \\\"perversus,\\\" which means \\\"turned the wrong way\\\" or \\\"reversed.\\\" It typically conveys the idea of acting contrary to what is considered right or reasonable, often in a willfully contrary or obstinate manner.</p><p><strong>Synonyms:</strong><br>Contrarily, Unpredictably, Counterintuitively, Inversely, Adversely, Contradictorily, etc.</p><p><strong>Antonyms:</strong><br>Predictably, Consistently, Normally, Logically, Rationally, Predictably, etc.<br>&nbsp;</p>"
    val sentence =
        "<p>The adverb \\\"perversely\\\" means in a way that is contrary to what is expected or desired, and often in a harmful or counterproductive manner.&nbsp;</p><p>The root word associated with \\\"perversely\\\" is \\\"perverse.\\\" \\\"Perverse\\\" originates from the Latin word \\\"perversus,\\\" which means \\\"turned the wrong way\\\" or \\\"reversed.\\\" It typically conveys the idea of acting contrary to what is considered right or reasonable, often in a willfully contrary or obstinate manner.</p><p><strong>Synonyms:</strong><br>Contrarily, Unpredictably, Counterintuitively, Inversely, Adversely, Contradictorily, etc.</p><p><strong>Antonyms:</strong><br>Predictably, Consistently, Normally, Logically, Rationally, Predictably, etc.<br>&nbsp;</p>"
    val vocabModel =
        VocabModel(
            synonyms = arrayListOf(sentence),
            antonyms = arrayListOf(paragraph),
        )
    val spannableSheetContent =
        remember { mutableStateOf<AnnotatedStringContainer?>(null) }
    VRWordReferSheet(
        vocabResult = Status.Success,
        stemWord = "Aggravate",
        english = false,
        hindi = false,
        vocabModel = vocabModel,
        spannableSheetContent = spannableSheetContent,
        stringResourceProvider = { stemWord: String, callCase: Int, language: AvailableLanguage -> },
        onTextToSpeechClicked = {}
    )
}
