/*
 * Writes a received PrepareTestModel into the shared home screen state, replacing whatever model
 * it held before.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal class PrepareTestUpdater(private val state: HomeScreenUiState) {
    suspend operator fun invoke(model: PrepareTestModel) {
        state.prepare.value = model
    }
}
