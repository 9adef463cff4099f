package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish
import smk.smartkeeda.compose.data.response.quizzes.QuizSolutionQuestion
import smk.smartkeeda.compose.ui.screens.testzone.SetQuestionSection
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorThemeRed

// Shows the direction toggle and, when open, the direction and summary sections.
@Composable
private fun ColumnScope.DirectionLayout(
    function: () -> QuizSolutionQuestion,
    questionData: QuestionEnglish,
    interactionSource: MutableState<Boolean>
) {
    // Opens or closes with an 800 ms fade combined with an 800 ms vertical expand or shrink.
    AnimatedVisibility(
        visible = function().isShowSummary.value,
        enter = fadeIn(animationSpec = tween(800)) + expandVertically(animationSpec = tween(800)),
        exit = fadeOut(animationSpec = tween(800)) + shrinkVertically(animationSpec = tween(800)),
    ) {
        Box(
            modifier = Modifier
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SetQuestionSection(
                    { questionData.finalDirection },
                    (interactionSource)
                )
                // Uses the same section renderer with the summary flag set, and shares one
                // interaction state with the direction above.
                SetQuestionSection(
                    { questionData.finalSummary },
                    (interactionSource),
                    isSummarySection = true
                )
            }
        }
    }

    // With no direction text, neither the toggle nor its label is drawn.
    if (questionData.finalDirection.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(shapes.midLarge)
                    .clickableSingle(onClick = remember(function) {
                        {
                            // Flips the flag that both the animated panel above and this row's
                            // label and arrow read, so all three change together. The question is
                            // read through function() at click time, not captured once.
                            function().isShowSummary.value = function().isShowSummary.value.not()
                        }
                    })
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = if (function().isShowSummary.value) "Hide Direction" else "Show Direction",
                    color = colorThemeRed,
                )
                // The arrow points up while open and down while closed.
                Icon(
                    painter = painterResource(id = if (function().isShowSummary.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorThemeRed
                )
            }
        }
        // Set on every composition in which the toggle is shown, and only when the direction text
        // is non-empty.
        function().directionLoaded = true
    }
}
