package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.QuizSolutionInterface
import smk.smartkeeda.compose.viewmodel.QuizViewModel

// Header bar of the solution quiz screen: the question counter, the time
// spent on the question, and the doubt action.
@Composable
private fun TopBar2(model: QuizViewModel, qsi: QuizSolutionInterface) {
    // currentQuestionPosition is zero-based, so the counter adds 1. For example, position 0 of a
    // 20-item list shows "Ques 1/20".
    val solutionQuizScreenUiState = model.solutionQuizScreenUiState
    // Each of the three children has weight(1F), so the row splits into equal thirds: counter,
    // time and doubt.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = legacyGeneralPadding,
                vertical = 7.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Question number
        Text(
            text = "Ques ${solutionQuizScreenUiState.currentQuestionPosition.value + 1}/${solutionQuizScreenUiState.questionDataList.size}",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .padding(vertical = 0.dp)
                .wrapContentWidth(align = Alignment.Start),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h6.copy(
                fontSize = 14.sp
            )
        )

        // Solve Time
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .wrapContentSize(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colours. The null description leaves the
            // icon silent, and the text beside it carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_time),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = Color.Unspecified
            )
            // Seconds are shown raw with no minute conversion, so 75 shows "75 secs".
            Text(
                text = "${solutionQuizScreenUiState.currentQuestion.value.timeSpentInSeconds} secs",
                modifier = Modifier
                    .padding(start = 5.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 14.sp
                )
            )
        }

        // Doubt
        val doubtClickAction = remember(qsi) { { qsi.onDoubt() } }
        // wrapContentWidth comes before clickable, so only the right-aligned content takes taps,
        // not the whole third. Padding after clickable puts the 5dp inside the tap area.
        // remember(qsi) keeps the same click lambda across recompositions until qsi changes.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .wrapContentWidth(align = Alignment.End)
                .clickable(onClick = doubtClickAction)
                .padding(5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The drawable is drawn untinted, with its own colours.
            Icon(
                painter = painterResource(id = R.drawable.ic_doubt_red),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                tint = Color.Unspecified
            )
            Text(
                text = "Doubt",
                modifier = Modifier
                    .padding(start = 5.dp),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 14.sp
                )
            )
        }
    }
}
