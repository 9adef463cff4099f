/*
 * Videos screen state: load status plus categories keyed by tab title.
 */
package com.quararo.smartread.presentation.ui.videoLectures

import com.quararo.smartread.domain.entities.YoutubeCategory

import smk.smartkeeda.ui.Status

data class VideosUiState(
    val status: Status = Status.Idle,
    val tabData: Map<String, YoutubeCategory> = emptyMap()
)
