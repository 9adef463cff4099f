/*
 * Turns a list of categories into tab data. `setTab` marks the state as loading, then gives each
 * category a paged, cached flow of its playlist videos. It keys them by title and publishes
 * Success together with the map. `VideoTabPage` reads the map's values by page index.
 */
package com.quararo.smartread.presentation.ui.videoLectures

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.quararo.smartread.domain.entities.YoutubeCategory
import com.quararo.smartread.domain.repositoy.SmartReadRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status

@HiltViewModel
class VideosViewModel @Inject constructor(
    val repository: SmartReadRepository,
    val preferenceManager: PreferenceManager
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(VideosUiState())
    val uiState = _uiState.asStateFlow()

    fun setTab(videoCategory: List<YoutubeCategory>) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(status = Status.Loading)
            }
            // Insertion order sets the page order. A duplicate title overwrites the earlier entry
            // and leaves one page fewer.
            val latestTabData: MutableMap<String, YoutubeCategory> = mutableMapOf()
            videoCategory.forEach { currentCategory ->
                latestTabData[currentCategory.title] =
                    currentCategory.copy(videosFlow = getPlaylistItems(currentCategory.playlistId))
            }
            // The map is published in one update, so it never appears partly filled; an empty list
            // gives Success with an empty map.
            _uiState.update { it.copy(status = Status.Success, tabData = latestTabData) }
        }
    }

    /**
     * `cachedIn(viewModelScope)` lets loaded pages survive recollection until the view model is
     * cleared.
     */
    private fun getPlaylistItems(playlistId: String): Flow<PagingData<YoutubeVideoItem>> {
        return repository.fetchPlaylistItems(
            playListId = playlistId
        ).cachedIn(viewModelScope)
    }
}
