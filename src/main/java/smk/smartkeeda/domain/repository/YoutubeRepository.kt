/*
 * Declares YouTube lookups: one video's details by video id and key, and the videos of a playlist
 * by its id.
 */
package smk.smartkeeda.domain.repository

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.data.Resource

interface YoutubeRepository {
    fun fetchYoutubeVideoDetails(videoId: String, key: String): Flow<Resource<YoutubeVideoItem>>
    fun fetchSrCYoutubeVideoList(playListId: String): Flow<Resource<List<YoutubeVideoItem>>>
}
