package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.quizzes.Question.Question
import smk.smartkeeda.compose.ui.screens.testzone.SetQuestionSection
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.ui.theme.colorBackgroundSecondary

// Scrolling question column: the direction, the question section, the options
// and a bottom spacer. The question text follows the selected language.
@Composable
private fun QuestionColum(
    model: QuizViewModel,
    function: () -> Question
) {
    val attempQuizScreenUiState = model.getAttempQuizScreenUiState()
    val questionTranslation =
        remember { derivedStateOf {
            // Reading the Hindi flag inside derivedStateOf makes the translation recompute when
            // the language is toggled, and remember keeps that one derived state across
            // recompositions.
            if (attempQuizScreenUiState.isHindiSelected().value)
                function()
                    .questionHindi
            else
                function()
                    .questionEnglish
        } }
    // This runs on every composition until the direction is loaded, so until then the summary's
    // visibility is reset to isSummaryFirstQuestion each time.
    if (!function().isDirectionLoaded()) {
        function().isShowSummary().value = function().isSummaryFirstQuestion
    }
    Column(
        Modifier
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            Modifier
                .background(MaterialTheme.colors.surface)
                .padding(bottom = legacyGeneralPadding)
        ) {
            DirectionLayout(
                this,
                function,
                questionTranslation.value,
                attempQuizScreenUiState.isDrag()
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding)
            ) {
                // The text is passed as a lambda so the state is read inside the section rather
                // than here.
                SetQuestionSection(
                    { questionTranslation.value.finalQuestion },
                    attempQuizScreenUiState.isDrag()
                )
            }
        }
        // The lambdas defer the translation and selection reads to OptionsLayout.
        OptionsLayout(
            function,
            { questionTranslation.value },
            { attempQuizScreenUiState.selectedOption }
        )
        Spacer(modifier = Modifier.height(64.dp))
    }
}
