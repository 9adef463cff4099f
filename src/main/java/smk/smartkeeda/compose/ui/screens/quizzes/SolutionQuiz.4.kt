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

// Drawer content of the solution quiz screen: the test name, the question pallet
// and the legend of answer states.
@Composable
private fun DrawerContent(
    model: QuizViewModel,
    drawerState: DrawerState,
    onClick: (qPostn: Int) -> Unit
) {
    val uiState = model.solutionQuizScreenUiState
    // The drawer content is always laid out left-to-right, whatever direction the surrounding
    // layout uses.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        Column {
            // The weight(1f) gives this scrolling part only the height the legend below leaves
            // free. Only the header and pallet scroll, and the legend stays pinned at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(legacyGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The cast assumes agrs holds a QuizExamModel. Any other value, including
                    // null, throws here while the drawer is composed.
                    Text(
                        (uiState.agrs.value as QuizExamModel).testName, Modifier.fillMaxWidth().weight(1f),
                        MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h5
                    )
                    // Color.Unspecified keeps the drawable's own colors instead of tinting it. The
                    // null content description leaves the icon unannounced by accessibility
                    // services.
                    Icon(
                        painterResource(R.drawable.ic_arrow_down), null,
                        Modifier.size(20.dp), tint = Color.Unspecified
                    )
                }

                // The pallet gets the drawer state and click handler so that selecting a question
                // can report its position through onClick.
                QuestionPallet(
                    questionDataList = uiState.questionDataList,
                    currentQuestionPosition = uiState.currentQuestionPosition,
                    drawerState =drawerState, onClick =onClick
                )
            }


            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.colorBackgroundSecondary)
                    .padding(legacyGeneralPadding)
            ) {
                // Each legend row splits its width evenly between two Sheets, because both use
                // weight(1f).
                Row(
                    Modifier.padding(top = legacyGeneralPadding).fillMaxWidth(),
                    Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f),
                        stringResource(R.string.correct),
                        colorQuesAttempted,colorQuesAttempted
                    )
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f),
                        stringResource(R.string.incorrect),
                        colorQuesUnAttempted,colorQuesUnAttempted
                    )
                }
                Row(
                    Modifier.padding(top = legacyGeneralPadding).fillMaxWidth(),
                    Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // This Sheet is the only one given two different colors; the other three pass
                    // the same color twice.
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f), stringResource(R.string.unseen),
                        colorQuesUnSeen,colorQuesStroke
                    )
                    Sheet(
                        Modifier.fillMaxWidth().weight(1f),
                        stringResource(R.string.skipped), colorQuesStroke,colorQuesStroke
                    )
                }
            }
        }
    }
}
