package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.Question.Question
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish
import smk.smartkeeda.compose.ui.screens.testzone.SetQuestionSection
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.midLarge
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorThemeRed

// Draws the direction section of a quiz question:
// an animated direction/summary area and a toggle row that shows or hides it.
@Composable
private fun ColumnScope.DirectionLayout(
    function: () -> Question,
    english: QuestionEnglish,
    state: MutableState<Boolean>
) {
    // Enter and exit both last 800 ms, so opening and closing take the same time.
    AnimatedVisibility(
        visible = function().isShowSummary.value,
        enter = fadeIn(
            animationSpec = tween(800),
            initialAlpha = 0f
        ) + expandVertically(
            animationSpec = tween(800)
        ),
        exit = fadeOut(
            animationSpec = tween(800),
            targetAlpha = 0f
        ) + shrinkVertically(
            animationSpec = tween(800)
        )
    ) {
        Box(

                ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = legacyGeneralPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SetQuestionSection(function = { english.finalDirection }, expanded = state)
                // Both sections share one expanded state, so expanding one also expands the other.
                SetQuestionSection(function = { english.finalSummary }, expanded = state, true)
            }
        }
    }

    // The toggle row is drawn only when there is at least one direction entry, so a question
    // without one offers no way to flip isShowSummary here, and directionLoaded is left unchanged.
    if(english.finalDirection.size > 0) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = legacyGeneralPadding)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(shapes.midLarge)
                    .clickableSingle {
                        // function() is called at click time, so the flag flipped belongs to
                        // whatever Question it returns then, not one captured earlier.
                        function().isShowSummary.value = !function().isShowSummary.value
                    }
                    .padding(legacyGeneralPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label and the arrow icon read the same flag as the visibility above, so they
                // always match it.
                Text(text = if (function().isShowSummary.value) "Hide Direction" else "Show Direction",
                    color = colorThemeRed)
                Icon(
                    painter = painterResource(id = if (function().isShowSummary.value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorThemeRed)
            }
        }
        // This is set during composition, so it runs again on every recomposition while directions
        // exist, not just once.
        function().directionLoaded =  true
    }
}
