package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.Sheet
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.QuizViewModel
import smk.smartkeeda.ui.theme.colorBackgroundSecondary
import smk.smartkeeda.ui.theme.colorQuesAttempted
import smk.smartkeeda.ui.theme.colorQuesStroke
import smk.smartkeeda.ui.theme.colorQuesUnAttempted
import smk.smartkeeda.ui.theme.colorQuesUnSeen

/**
 * Drawer body: the quiz title and question palette scroll above a fixed legend that explains the
 * palette colours.
 */
@Composable
private fun DrawerContent(
    model: QuizViewModel,
    drawerState: DrawerState,
    onClick: (index: Int) -> Unit,
) {

    val uiState = model.attempQuizScreenUiState

    // Forces left-to-right layout for everything inside, whatever direction the surrounding layout
    // uses.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {

        Column() {
            // weight(1F) gives this scrolling part only the height left after the legend column is
            // measured, so the legend stays at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1F)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(legacyGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // Throws if agrs.value is not a QuizExamModel, so it must hold one whenever
                    // the drawer is composed.
                    Text(
                        text = (uiState.agrs.value as QuizExamModel).testName,
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.h5
                    )

                    // Decorative only: a null contentDescription keeps it out of accessibility,
                    // and Color.Unspecified keeps the drawable's own colours.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(20.dp)
                    )
                }
                QuestionPallet(
                    questionDataList = uiState.questionDataList,
                    currentQuestionPostion = uiState.currentQuestionPosition,
                    drawerState = drawerState,
                    onClick = onClick
                )
            }
            // No weight here, so this legend takes only its own height below the scrolling area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.colorBackgroundSecondary)
                    .padding(
                        horizontal = legacyGeneralPadding,
                        vertical = legacyGeneralPadding
                    )
            ) {

                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Each Sheet has weight(1F), so the two split the row's width equally.
                    Sheet(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        question = stringResource(id = R.string.attempted),
                        background = colorQuesAttempted,
                        stroke = colorQuesAttempted
                    )
                    Sheet(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        question = stringResource(id = R.string.unattempted),
                        background = colorQuesUnAttempted,
                        stroke = colorQuesUnAttempted
                    )


                }

                Row(
                    modifier = Modifier
                        .padding(top = legacyGeneralPadding)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // As the only weighted child, this Sheet fills the whole row. Its stroke
                    // colour differs from its background, unlike the other two.
                    Sheet(
                        modifier = Modifier.fillMaxWidth().weight(1F),
                        question = stringResource(id = R.string.unseen),
                        background = colorQuesUnSeen,
                        stroke = colorQuesStroke
                    )
                }
            }
        }
    }
}
