/*
 * Loads videos for one subcategory page by page for Paging 3, posting a JSON body with the
 * subcategory id, a page size of 10 and the page number. Pages are numbered from 1. Each load
 * builds the request, calls the API, pauses briefly on page 1 and returns a page whose keys step
 * by one. Exceptions are returned as LoadResult.Error instead of being thrown.
 */
package smk.smartkeeda.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import smk.smartkeeda.network.API
import smk.smartkeeda.ui.videofeeds.model.videofeeds.Video
import java.io.IOException

class VideoListPaging(
    val api: API,
    val subCatId: Int
) : PagingSource<Int, Video>() {

    /**
     * Refresh restarts from page 1 whatever the anchor position is.
     */
    override fun getRefreshKey(state: PagingState<Int, Video>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        return try {
            // The initial load has a null key, so it maps to page 1.
            val page = params.key ?: 1

            val jsonObject = JSONObject()

            jsonObject.put("SubCatId", subCatId)
            jsonObject.put("PageSize", 10)
            jsonObject.put("PageNo", page)

            val mediaType = "application/json".toMediaTypeOrNull()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)

            val response = api.getVideoList(requestBody)

            // Short pause before the first page is delivered
            if (page == 1) {
                delay(200L)
            }

            // For page 3 the keys are 2 and 4. Page 1 gets a null prevKey, which stops backward
            // loading. An empty list gets a null nextKey, which ends appending.
            return LoadResult.Page(
                data = response.body()!!.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.body()!!.data.isEmpty()) null else page + 1
            )
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
