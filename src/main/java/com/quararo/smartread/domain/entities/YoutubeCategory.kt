/*
 * Pairs a YouTube playlist's title and id with an optional paged video stream, which is null
 * unless supplied.
 */
package com.quararo.smartread.domain.entities

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.domain.entities.YoutubeVideoItem

data class YoutubeCategory(
    val title: String,
    val playlistId: String,
    val videosFlow: Flow<PagingData<YoutubeVideoItem>>? = null
)
