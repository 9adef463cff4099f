package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import smk.smartkeeda.compose.data.response.testzone.ExamTestZoneModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

// Row of the full-length results in the search list; opens the exam's test zone on click.
internal class FullLengthDataItem(
    private val uiState: SearchScreenUiState,
    private val appState: SmartKeedaAppState,
) {
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Reads the current response on every composition; getOrNull turns an index past the end
        // of sectionalData into null instead of an exception.
        val testZone = uiState.responce.value.fullLengthData.getOrNull(index)

        // With no entry at this index, nothing is drawn for the item.
        testZone?.let {
            ItemTestZone(
                modifier = Modifier.padding(horizontal = legacyGeneralPadding),
                testZoneData = testZone.examName,
                onClick = {
                    appState.navController.navigate(
                        Screen.ExamTestZone.getRoute(ExamTestZoneModel(testZone.examId, testZone.examName))
                    )
                }
            )
        }
    }
}
