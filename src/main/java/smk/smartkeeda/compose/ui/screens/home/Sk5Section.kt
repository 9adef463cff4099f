package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.viewmodel.HomeViewModel

/**
 * Home section with the group's topic tests, sectional exams and mock drills. The lists are
 * loaded once for the selected group while their status is idle; an empty list draws nothing.
 */
@Composable
internal fun Sk5Section(
    appState: SmartKeedaAppState,
    uiState: HomeScreenUiState,
    actions: HomeScreenInterface,
    viewModel: HomeViewModel
) {
    val groupId = appState.slectedGroup.value?.id ?: 0
    LaunchedEffect(groupId) {
        if (uiState.getTopicAndMockDrilExam.value.progress == Progress.IDLE) {
            viewModel.getTopicAndMockDrilExam(groupId)
        }
    }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (uiState.topicList.isNotEmpty()) {
            Sk5Title("Topic Tests")
            LazyRow(
                contentPadding = PaddingValues(horizontal = legacyGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
            ) {
                items(uiState.topicList) { category ->
                    ItemTestZone(modifier = Modifier.width(220.dp), testZoneData = category.examCategory) {
                        appState.navController.navigate(Screen.TestZoneSubCategory.getRoute(category))
                    }
                }
            }
        }
        Sk5ExamRow(appState, "Sectional Tests", uiState.sectionalList, false)
        Sk5ExamRow(appState, "Mock Drills", uiState.mockDrillList, true)
    }
}

@Composable
private fun Sk5Title(title: String) = Text(
    text = title,
    modifier = Modifier.padding(horizontal = legacyGeneralPadding),
    style = MaterialTheme.typography.h4
)

@Composable
private fun Sk5ExamRow(appState: SmartKeedaAppState, title: String, exams: List<ExamMainModel>, isMockDrill: Boolean) {
    if (exams.isEmpty()) return
    Sk5Title(title)
    LazyRow(
        contentPadding = PaddingValues(horizontal = legacyGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        items(exams) { exam ->
            ItemTestZone(modifier = Modifier.width(220.dp), testZoneData = exam.examName) {
                appState.navController.navigate(
                    Screen.ExamTestZone.getRoute(ExamTestZoneModel(exam.examId, exam.examName, isMockDrill = isMockDrill))
                )
            }
        }
    }
}
