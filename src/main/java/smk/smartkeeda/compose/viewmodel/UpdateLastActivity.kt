/*
 * Stores the latest test activity in the home screen state, replacing any earlier value.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.lastactivity.LastTestActivityModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal suspend fun updateLastActivity(
    lastActivity: LastTestActivityModel,
    uiState: HomeScreenUiState
) {
    uiState.listLastActivity.value = lastActivity
}
