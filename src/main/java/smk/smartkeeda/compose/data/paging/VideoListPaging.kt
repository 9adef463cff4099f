/*
 * Loads videos for one subCatId a page at a time, posting a JSON body with the page number and a
 * page size of 10 to the video-list call. Keys are 1-based page numbers. An empty reply stops
 * forward loading, and every failure is wrapped in LoadResult.Error.
 */
package smk.smartkeeda.compose.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.delay
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel

class VideoListPaging(
    val api: SmartkeedaApi,
    private val subCatId: Int
) : PagingSource<Int, VideoModel>() {

    /**
     * Ignores the state and always refreshes from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, VideoModel>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VideoModel> {
        return try {
            val pageNo = params.key ?: 1

            val videoListRequestBody = JSONObject().apply {
                put("SubCatId", subCatId)
                put("PageSize", 10)
                put("PageNo", pageNo)
            }.toString().toRequestBody("application/json".toMediaTypeOrNull())

            val response = api.getVideoList(requestBody = videoListRequestBody)

            // The 200 ms pause applies only to page 1, so later pages return as soon as the reply
            // arrives.
            if (pageNo == 1) {
                delay(200)
            }

            // For example, page 2 with items gives prevKey 1 and nextKey 3; page 1 never has a
            // previous key.
            LoadResult.Page(
                data = response.data,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (response.data.isNotEmpty()) pageNo + 1 else null
            )
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
