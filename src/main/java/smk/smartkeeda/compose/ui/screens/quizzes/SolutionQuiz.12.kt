package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel
import smk.smartkeeda.compose.ui.component.SmallIcon
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.QuizSolutionInterface
import smk.smartkeeda.compose.viewmodel.QuizViewModel

// Top bar of the solution quiz: a centred row with a back icon, the test name,
// an optional language toggle and a bookmark toggle.
@Composable
private fun TopBar(
    model: QuizViewModel,
    qsi: QuizSolutionInterface
) {
    val solutionQuizScreenUiState = model.solutionQuizScreenUiState


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = legacyGeneralPadding, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        SmallIcon(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.ic_arrow_left),
            size = 28.dp
        ) { qsi.onBack() }

        // weight(1f) gives the title all width the icons leave over, and wrapContentSize centres
        // it there, pushing the icons to the row's edges. The cast assumes agrs holds a
        // QuizExamModel; any other value throws ClassCastException.
        Text(
            text = (solutionQuizScreenUiState.agrs.value as QuizExamModel).testName,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentSize(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        // The language toggle is shown only for tests that have Hindi.
        if ((solutionQuizScreenUiState.agrs.value as QuizExamModel).isAvailHindi) {
            SmallIcon(
                modifier = Modifier,
                painter = painterResource(id = R.drawable.ic_language_new),
                size = 24.dp,
                tint = MaterialTheme.colors.primary
            ) {

                // The flag is flipped first, so the Crashlytics "Language" key records the newly
                // chosen language rather than the old one.
                solutionQuizScreenUiState.isHindiSelected.value = !solutionQuizScreenUiState.isHindiSelected.value
                FirebaseCrashlytics.getInstance().setCustomKey("Language", if (solutionQuizScreenUiState.isHindiSelected.value) "hindi" else "english")

            }
        }

        //bookmark icon
        val bookMarkIsSelected =
            if (solutionQuizScreenUiState.bookMark.value) R.drawable.ic_bookmark else R.drawable.ic_non_bookmark
        SmallIcon(modifier = Modifier, painter = painterResource(id = bookMarkIsSelected)) {
            // The flag is flipped before onBookmark runs, so the callback sees the new bookmark
            // state, and the icon above switches on the next recomposition.
            solutionQuizScreenUiState.bookMark.value = !solutionQuizScreenUiState.bookMark.value
            qsi.onBookmark()
        }
    }


}
