/*
 * Keeps the search screen's query, focus, loading, status and result in separate Compose
 * MutableState holders that the screen reads and writes in place.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.home.search.SearchModel

/**
 * Every field is a mutable holder, so equals and copy() compare and share the holders themselves
 * and changes show through their values; defaults give an empty query, focus on and no search
 * done.
 */
data class SearchScreenUiState(
    val searchQuery : MutableState<String> = mutableStateOf(""),
    val isSearched : MutableState<Boolean> = mutableStateOf(false),
    val isFocus : MutableState<Boolean> = mutableStateOf(true),
    val loadingDialoag : MutableState<Boolean> = mutableStateOf(false),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val startArgs: MutableState<String> = mutableStateOf(""),
    val responce: MutableState<SearchModel> = mutableStateOf(SearchModel())
)
