/*
 * Renders one exam row inside a lazy list and makes a tap open the test-zone screen. Invoking the
 * object builds a bottom-padded modifier, a display model and a remembered click callback, then
 * passes them to ShowItems as the only row, index 0 of length 1.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

class ExamItem(
    private val exam: ExamMainModel,
    private val appState: SmartKeedaAppState
) {
    @Composable
     operator fun invoke(scope: LazyItemScope) {

        val modifier = Modifier.padding(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp,
            bottom = legacyGeneralPadding
        )

        // Only the name comes from exam; examId is the same constant the route below uses.
        val model = ExamMainModel(
            examId = 405,
            examName = exam.examName
        )

        // Keyed on appState and exam, so the lambda is rebuilt only when one of them changes and
        // ShowItems receives the same callback across recompositions.
        val onClick = remember(appState, exam) {
            {
                appState.navController.navigate(
                    Screen.ExamTestZone.getRoute(
                        ExamTestZoneModel(
                            examId = 405,
                            examName = exam.examName,
                            isMockDrill = false
                        )
                    )
                )
            }
        }

        ShowItems(
            modifier = modifier,
            model = model,
            index = 0,
            length = 1,
            function = onClick
        )
    }
}
