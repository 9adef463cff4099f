package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import smk.smartkeeda.compose.data.response.quizzes.Question.QuizQuestionModel
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorBackgroundSecondary
import smk.smartkeeda.ui.theme.colorQuesAttempted
import smk.smartkeeda.ui.theme.colorQuesStroke
import smk.smartkeeda.ui.theme.colorQuesUnAttempted
import smk.smartkeeda.ui.theme.colorQuesUnSeen

// The question palette: lays out the question chips and the counters for attempted,
// unattempted and unseen questions.
@Composable
private fun QuestionPallet(
    questionDataList: MutableState<QuizQuestionModel>,
    currentQuestionPostion: MutableState<Int>,
    drawerState: DrawerState,
    onClick: (Int) -> Unit
) {
    FlowRow(
        mainAxisSpacing = legacyGeneralPadding,
        crossAxisSpacing = legacyGeneralPadding,
        modifier = Modifier.padding(legacyGeneralPadding)
    ) {
        //qno
        questionDataList.value.questionList.forEachIndexed { index, question ->
            val colors = remember(currentQuestionPostion.value, drawerState.currentValue) {
                // Recomputed only when the current position or the drawer state changes, so edits
                // to a question's flags show up on the next navigation or drawer open or close.
                mutableStateOf(
                    if (question.a == "Y") {
                        Triple(colorQuesAttempted, colorQuesAttempted, Color.White)
                    } else if (question.s == "Y") {
                        Triple(colorQuesUnAttempted, colorQuesUnAttempted, Color.White)
                    } else {
                        Triple(colorQuesUnSeen, colorQuesStroke, Color.Black)
                    }
                )
            }

            // Labels are 1-based, but onClick gets the 0-based list index.
            QuestionChip(
                number = index + 1,
                selected = index == currentQuestionPostion.value,
                colors = colors.value,
                onClick = { onClick(index) }
            )
        }
    }

    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.colorBackgroundSecondary)
            .padding(legacyGeneralPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Same keys as the chip colours, so the counters and chips refresh together.
        val countAttempted = remember(currentQuestionPostion.value, drawerState.currentValue) {
            mutableStateOf(questionDataList.value.questionList.filter { it.a == "Y" }.size.toString())
        }
        val countOnlyUnattempted = remember(currentQuestionPostion.value, drawerState.currentValue) {
            // The three filters split the list with no overlap, so the counts always sum to its
            // size. For example, 10 questions with 4 attempted and 3 more seen give 4, 3 and 3.
            mutableStateOf(questionDataList.value.questionList.filter { it.s == "Y" && it.a != "Y" }.size.toString())
        }
        val countUnSeen = remember(currentQuestionPostion.value, drawerState.currentValue) {
            mutableStateOf(questionDataList.value.questionList.filter { it.s != "Y" && it.a != "Y" }.size.toString())
        }
        // These colour pairs match the chip colours for each state.
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            countAttempted.value, colorQuesAttempted, colorQuesAttempted
        )
        Sheet(
            modifier = Modifier.padding(horizontal = 5.dp),
            countOnlyUnattempted.value, colorQuesUnAttempted, colorQuesUnAttempted
        )
        Sheet(
            Modifier.padding(horizontal = 5.dp),
            countUnSeen.value, colorQuesUnSeen, colorQuesStroke
        )
    }
}
