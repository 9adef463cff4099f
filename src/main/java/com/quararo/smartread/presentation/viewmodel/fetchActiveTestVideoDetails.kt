/*
 * Turns a video URL into its id via Utils.getVideoId and returns the repository's video-details
 * flow for that id and key.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Utils

fun MainViewModel.fetchActiveTestVideoDetails(
    videoUrl:String,
    key: String
): Flow<Resource<YoutubeVideoItem>> =
    youtubeRepository.fetchYoutubeVideoDetails(
        videoId = Utils.getVideoId(videoUrl),
        key = key
    )
