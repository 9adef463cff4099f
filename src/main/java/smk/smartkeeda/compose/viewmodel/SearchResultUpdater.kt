/*
 * Stores a received search model in the search screen state, overwriting the previous result held
 * in responce.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.search.SearchModel
import smk.smartkeeda.compose.ui.screens.home.SearchScreenUiState

internal class SearchResultUpdater(private val state: SearchScreenUiState) {
    suspend operator fun invoke(model: SearchModel) {
        state.responce.value = model
    }
}
