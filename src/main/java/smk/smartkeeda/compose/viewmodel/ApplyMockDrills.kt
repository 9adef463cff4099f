/*
 * Merges fetched mock drills and the combo and round-up revision lists into the exams screen
 * state. The flags are set at once and the mapped test list is built first. All three lists are
 * then cleared and refilled in one main-dispatcher coroutine, while btnEnable is set true without
 * waiting for that coroutine.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.domain.entities.CaMockDrillNew
import smk.smartkeeda.shared.domain.VocabRevision

internal suspend fun TestZoneViewModel.applyMockDrills(
    cmdn: CaMockDrillNew,
    comboRevisions: List<VocabRevision>,
    roundUpRevisions: List<VocabRevision>
) {
    examsTestScreenUiState.apply {
        isCaProRevAvailable.value = cmdn.isReViceVocab
        isCaProComAvailable.value = cmdn.isComboAvailable

        // Attach the matching drill (by old id) to every test before publishing the list
        val newTestList = listExamsTestZone.map {
            // A test with no drill whose oldId equals its testId as a string (such as 42 against
            // "42") gets null.
            it.copy(testList = it.testList.map { testList ->
                testList.copy(
                    caProMockDrill =
                    cmdn.drills.firstOrNull() { dc -> dc.oldId == testList.testId.toString() })
            })
        }

        viewModelScope.launch(Dispatchers.Main) {
            listExamsTestZone.clear()
            listExamsTestZone.addAll(newTestList)

            comboCaProTest.clear()
            comboCaProTest.addAll(comboRevisions)

            roundUpCaProTest.clear()
            roundUpCaProTest.addAll(roundUpRevisions)
        }
    }
    examsTestScreenUiState.btnEnable.value = true
}
