/*
 * Exposes a Paging flow of Video items in pages of ten. The pager calls the factory for a new
 * VideoListPaging on the given subcategory each time it needs a fresh source, such as after
 * invalidation.
 */
package smk.smartkeeda.network

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.network.paging.VideoListPaging
import smk.smartkeeda.ui.videofeeds.model.videofeeds.Video

class PaginatedVideoViewModel constructor(private val mApi: API,private val subCategory:Int) : ViewModel() {
    val videos: Flow<PagingData<Video>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { VideoListPaging(mApi,subCategory) }
    ).flow
}
