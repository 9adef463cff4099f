/*
 * Applies a fetched exam test list to the exam-test screen state. It copies the exam info, mode
 * flags and stored user name, replaces the test list on the main dispatcher and enables the
 * button. It then requests plans for unpurchased exams, and mock drills when the screen is a mock
 * drill.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.response.testzone.ExamInfo
import smk.smartkeeda.compose.data.response.testzone.TestDataModel
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.datastore.PreferenceKeys

private class ExamTestListHandler(
    private val viewModel: TestZoneViewModel,
    private val isMockDrill: Boolean,
    private val examId: Int,
    private val userId: Int
) : suspend (TestDataModel) -> Unit {
    override suspend fun invoke(data: TestDataModel) {
        val uiState = viewModel.examsTestScreenUiState
        // A null exam info becomes a default ExamInfo, so this state is never null.
        uiState.examInfo.value = data.examInfo ?: ExamInfo()
        uiState.hasShuffleMode.value = data.hasReshuffleMode
        uiState.hasChallengeMode.value = data.isChallengeModeExam
        uiState.userName.value = viewModel.preferenceManager.getData(PreferenceKeys.USER_NAME) ?: ""

        // The launched block may run after the steps below, so the button can be enabled before
        // the list is refilled.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            uiState.listExamsTestZone.clear()
            // Exam 405 lists its tests in reverse order
            uiState.listExamsTestZone.addAll(
                when (examId) {
                    405 -> data.testData.reversed()
                    else -> data.testData
                }
            )
        }

        uiState.btnEnable.value = true

        // Plans are requested only while the plan status is still IDLE, so later invocations do
        // not request them again once the status has moved on.
        if (!data.isPurchased && uiState.planStatus.value.progress == Progress.IDLE) {
            viewModel.getPlanByExamId(userId, examId)
        }

        if (isMockDrill) {
            viewModel.fetchMockDrills(examId)
        }
    }
}

internal fun getTestListCallback(
    viewModel: TestZoneViewModel,
    isMockDrill: Boolean,
    examId: Int,
    userId: Int
): suspend (TestDataModel) -> Unit = ExamTestListHandler(viewModel, isMockDrill, examId, userId)
