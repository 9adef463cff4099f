/*
 * Pages through a YouTube playlist for Paging 3, translating integer page keys into stored page
 * tokens. Each successful load maps the DTO with VideoMapper, appends the returned next-page token
 * to keyList and stamps every item with this playlist id. Network and unauthorized failures become
 * typed errors, and any other failure, including a thrown exception, ends as LoadResult.Error.
 */
package com.quararo.smartread.data.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quararo.smartread.data.dataSource.RemoteSource
import com.quararo.smartread.data.dataSource.getPlaylistItems
import com.quararo.smartread.data.dto.VideoListDto
import com.quararo.smartread.data.mapper.VideoMapper
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.network.NoInternetException
import smk.smartkeeda.network.UnauthorizedException
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error

class VideoPlayListPagination(
    private val remoteSource: RemoteSource,
    private val playListId:String
) : PagingSource<Int, YoutubeVideoItem>() {

    // Page tokens, indexed by the page key
    private val keyList = mutableListOf<String>("")

    /**
     * Returning null makes a refresh start from key 0, the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, YoutubeVideoItem>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, YoutubeVideoItem> {
        return try {
            val position: Int =  params.key ?: 0
            // Key 0 reads the seeded first token, and key n reads the token appended by the load
            // of page n-1, so pages must load in order.
            val result = remoteSource.getPlaylistItems(keyList[position], playListId)

            when (result) {
                is Resource.Success -> {
                    val videoListDto = result.value.data as VideoListDto
                    val videoList = VideoMapper(playListId).mapToDomain(videoListDto)
                    keyList.add(videoListDto.nextPageTocken)

                    // Example: position 2 with a non-empty next token yields prevKey 1 and nextKey
                    // 3, while an empty token ends paging.
                    LoadResult.Page(
                        data =  videoList.map { it.copy(playListId = playListId) },
                        prevKey = if (position == 0) null else position - 1,
                        nextKey = if (videoListDto.nextPageTocken.isNotEmpty()) position + 1 else null
                    )
                }
                is Resource.Failure -> when (result.error) {
                    Error.NETWORK -> LoadResult.Error(throwable = NoInternetException(result.message))
                    Error.UNAUTHORIZED -> LoadResult.Error(throwable = UnauthorizedException(result.message))
                    else -> throw Exception("Something went wrong")
                }
                else -> throw Exception("Something went wrong")
            }
        } catch (ex: Exception) {
            LoadResult.Error(throwable = ex)
        }
    }
}
