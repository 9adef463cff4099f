/*
 * Shows the label of the quiz start control inside a Row, based on the shared selectedTest state.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel

internal class QuizStartLabelContent(
    private val selectedTest: MutableState<QuizExamModel>
) {
    @Composable
    fun RowScope.Content() {
        // A pending selected test shows the resume string, and any other test shows start. Reading
        // the state here redraws the label whenever it changes.
        Text(
            text = stringResource(
                id =
                if (selectedTest.value.isPending) R.string.resume else R.string.start
            )
        )
    }
}
