/*
 * Loads blog entries for the Paging library by posting a JSON body for each page to the blog-home
 * call along with groupId. Page numbers start at 1 and each page asks for 10 entries; an empty
 * reply ends forward paging. Every failure is returned as LoadResult.Error instead of being
 * thrown.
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
import smk.smartkeeda.compose.data.response.home.BlogModel

class BlogsListPaging(
    val api: SmartkeedaApi,
    val userId: Int,
    val groupId: Int
) : PagingSource<Int, BlogModel>() {

    /**
     * A refresh always restarts at page 1, whatever position the state holds.
     */
    override fun getRefreshKey(state: PagingState<Int, BlogModel>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlogModel> {
        return try {
            val pageNo = params.key ?: 1

            val blogHomeRequestBody = JSONObject().apply {
                put("SubCatId", userId)
                put("PageSize", 10)
                put("PageNo", pageNo)
                put("UserId", userId)
            }.toString().toRequestBody("application/json".toMediaTypeOrNull())

            val response =
                api.getBlogHome(requestBody = blogHomeRequestBody, groupId = groupId)

            // Only page 1 waits 200 ms, so first loads and refreshes are slowed while later pages
            // are not.
            if (pageNo == 1) {
                delay(200)
            }

            // For example, page 3 with entries gives prevKey 2 and nextKey 4, while an empty page
            // 3 gives nextKey null and paging forward stops.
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
