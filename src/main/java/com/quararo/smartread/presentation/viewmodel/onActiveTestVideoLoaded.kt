/*
 * Stores the fetched video in home UI state, with its videoUrl replaced by the URL passed in.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.update
import smk.smartkeeda.domain.entities.YoutubeVideoItem

fun MainViewModel.onActiveTestVideoLoaded(
    item: YoutubeVideoItem,
    videoUrl: String
) {
    _homeUiState.update { it.copy(
        activeVideo = item.copy(
            videoUrl = videoUrl
        )
    ) }
}
