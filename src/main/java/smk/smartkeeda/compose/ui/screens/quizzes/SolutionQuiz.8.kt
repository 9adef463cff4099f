package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion
import smk.smartkeeda.compose.ui.screens.testzone.SetQuestionSection
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.ui.theme.colorBackgroundSecondary

@Composable
private fun QuestionColum(
    model: QuizViewModel,
    function: () -> QuizSolutionQuestion,
) {
    val isHindiSelected = model.solutionQuizScreenUiState
    // remember has no keys, so this derived state is created once and kept across recompositions.
    // It recomputes only when state read inside it changes, such as isHindiSelected.value or any
    // state read through function().
    val selectedQuestion by remember {
        derivedStateOf {
            if (isHindiSelected.isHindiSelected.value) {
                function().questionHindi
            } else {
                function().questionEnglish
            }
        }
    }
    // Until the direction is loaded, the summary visibility follows the question's first-question flag
    if (!function().isDirectionLoaded) {
        function().isShowSummary.value = function().getIsSummaryFirstQuestion()
    }

        // The outer column scrolls the whole screen, and its secondary background shows through
        // between the surface-coloured sections.
        Column(
            Modifier
                .background(MaterialTheme.colors.colorBackgroundSecondary)
                .fillMaxSize()
                .verticalScroll(
                    rememberScrollState()
                )
        ) {

            Column(
                Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(bottom = legacyGeneralPadding)
            ) {
                DirectionLayout(this, function, selectedQuestion, isHindiSelected.isDrag)

                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = legacyGeneralPadding, vertical = 0.dp)
                ) {
                    SetQuestionSection(
                        { selectedQuestion.finalQuestion }, isHindiSelected.isDrag
                    )
                }
            }
            // Passing lambdas instead of values means selectedQuestion and selectedOption are read
            // where OptionsLayout calls them, not here.
            OptionsLayout(
                function,
                { selectedQuestion },
                { isHindiSelected.selectedOption }
            )

            // This gap shows as a 10.dp band of the secondary background between the options and
            // the explanation.
            Spacer(modifier = Modifier.height(10.dp))
            Column(
                Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = legacyGeneralPadding)
                    .padding(bottom = legacyGeneralPadding * 3)
            ) {
                // In the solution view the explanation is always shown.
                QuestionSection(
                    { selectedQuestion.finalExplanation }, isHindiSelected.isDrag, isVisible = true
                )
            }
        }
}
