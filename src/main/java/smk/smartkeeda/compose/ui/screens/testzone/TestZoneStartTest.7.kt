package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.testzone.start.QuestionData
import smk.smartkeeda.compose.data.response.testzone.start.QuestionLanguageData
import smk.smartkeeda.compose.ui.component.SuggestionLayout
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel
import smk.smartkeeda.ui.theme.colorBackgroundSecondary

// Lays out the question direction, the question section, the suggestion info and the answer options.
@Composable
private fun QuestionColum(
    model: TestZoneViewModel,
    question: () -> QuestionData
) {
    val uiState = model.testZoneStartTestScreenUiState

    // Merges English and Hindi text when both languages are shown, otherwise picks one language.
    val languageData = remember(question()) {
        // Keyed on the current question, so a new question rebuilds the state. derivedStateOf
        // reads the language flags itself, so a language switch recomputes the text for the same
        // question.
        derivedStateOf {
            // Sections whose categoryId is 3 or 17 never merge, even with "Both" selected. They
            // fall through to a single language below.
            if (uiState.isLangSelected.value == "Both" && uiState.currentSection.value.categoryId != 3 && uiState.currentSection.value.categoryId != 17) {
                // Each field is English + "<br>" + Hindi so both show on separate lines. It stays
                // "" only when both sides are empty; English "Cat" with empty Hindi gives
                // "Cat<br>".
                QuestionLanguageData(
                    direction = if (question().questionInEnglish.direction == "" && question().questionInHindi.direction == "") "" else question().questionInEnglish.direction + "<br>" + question().questionInHindi.direction,
                    explanation = if (question().questionInEnglish.explanation == "" && question().questionInHindi.explanation == "") "" else question().questionInEnglish.explanation + "<br>" + question().questionInHindi.explanation,
                    question = if (question().questionInEnglish.question == "" && question().questionInHindi.question == "") "" else question().questionInEnglish.question + "<br>" + question().questionInHindi.question,
                    summary = if (question().questionInEnglish.summary == "" && question().questionInHindi.summary == "") "" else question().questionInEnglish.summary + "<br>" + question().questionInHindi.summary,
                    optionA = if (question().questionInEnglish.optionA == "" && question().questionInHindi.optionA == "") "" else question().questionInEnglish.optionA + "<br>" + question().questionInHindi.optionA,
                    optionB = if (question().questionInEnglish.optionB == "" && question().questionInHindi.optionB == "") "" else question().questionInEnglish.optionB + "<br>" + question().questionInHindi.optionB,
                    optionC = if (question().questionInEnglish.optionC == "" && question().questionInHindi.optionC == "") "" else question().questionInEnglish.optionC + "<br>" + question().questionInHindi.optionC,
                    optionD = if (question().questionInEnglish.optionD == "" && question().questionInHindi.optionD == "") "" else question().questionInEnglish.optionD + "<br>" + question().questionInHindi.optionD,
                    optionE = if (question().questionInEnglish.optionE == "" && question().questionInHindi.optionE == "") "" else question().questionInEnglish.optionE + "<br>" + question().questionInHindi.optionE
                )
            } else {
                // With "Both" selected in category 3 or 17, the Hindi flag alone decides which
                // language is shown.
                if (uiState.isLangHindiSelected.value) {
                    question().questionInHindi
                } else {
                    question().questionInEnglish
                }
            }
        }
    }

    // This runs on every recomposition until the direction reports loaded. After that, a later
    // change to isShowSummary is not overwritten here.
    if (!question().isDirectionLoaded()) {
        question().isShowSummary.value = question().getIsSummaryFirstQuestion()
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(bottom = legacyGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DirectionLayout(
                question,
                languageData.value,
                uiState.isDrag
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Passing a lambda defers reading languageData. A language change then re-reads it
                // inside SetQuestionSection rather than at this call.
                SetQuestionSection(
                    { languageData.value.finalQuestion },
                    uiState.isDrag
                )
            }
            // Level, topper count and average time are shown only in "Suggestion" test mode.
            if (uiState.testData.value.testMode == "Suggestion") {
                SuggestionLayout(question().questionLevel, "Topper Time", question().topperDone, "${question().avgTimeInSeconds} Sec")
            }
        }

        // Text and selection are passed as lambdas, so OptionsLayout reads the current values when
        // it uses them.
        OptionsLayout(
            question,
            { languageData.value },
            { uiState.selectedOption }
        )

        Spacer(modifier = Modifier.height(64.dp))
    }

}
