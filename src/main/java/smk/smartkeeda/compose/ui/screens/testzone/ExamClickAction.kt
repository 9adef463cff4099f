/*
 * Turns a tap on an exam entry into a navigation call; because the class is itself a no-argument
 * function, an instance can be passed directly as a click callback. It chooses between two screens
 * using the item's isDescTest flag and builds that screen's route from the item's fields.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.DescriptiveTestArgs
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

class ExamClickAction(
    private val item: ExamMainModel,
    private val appState: SmartKeedaAppState,
    private val isMockDrill: Boolean
) : () -> Unit {
    override fun invoke() {
        // Descriptive tests are routed by objectId instead of examId, and isMockDrill only reaches
        // the test-zone route.
        if (item.isDescTest) {
            appState.navController.navigate(
                Screen.DescriptiveTestScreen.getRoute(
                    DescriptiveTestArgs(
                        examId = item.objectId,
                        examName = item.examName
                    )
                )
            )
        } else {
            appState.navController.navigate(
                Screen.ExamTestZone.getRoute(
                    ExamTestZoneModel(
                        examId = item.examId,
                        examName = item.examName,
                        isMockDrill = isMockDrill
                    )
                )
            )
        }
    }
}
