/*
 * Loads the latest quiz list page by page for the Paging library. Each load posts a JSON body with
 * a fixed page size of 10, the requested page number and the user id, then wraps the returned list
 * in a page whose neighbouring keys differ by one. Pages are numbered from 1, and every refresh
 * restarts at page 1. Any exception during a load is returned as a load error rather than thrown
 * to the pager.
 */
package smk.smartkeeda.compose.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.response.quizzes.QuizExamModel

class getLatestQuizListPaging(val api: SmartkeedaApi, val userId:Int) :
    PagingSource<Int, QuizExamModel>() {
    override fun getRefreshKey(state: PagingState<Int, QuizExamModel>): Int? {

        // The refresh key ignores the pager state, so after invalidation the list always reloads
        // from the first page, whatever position the user had scrolled to.
        return 1

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QuizExamModel> {
        return try {

            // The initial load has no key, so it starts at page 1; for example, a load for page 3
            // that returns items yields prevKey 2 and nextKey 4.
            val page = params.key ?: 1
            val jsonObject = JSONObject()
            jsonObject.put("PageSize", 10)
            jsonObject.put("PageNo", page)
            jsonObject.put("UserId", userId)
            val jsonObjectString = jsonObject.toString()
            val requestBody = jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
            val response = api.getletestquizlist(requestBody)
            // Short pause before delivering the first page
            if (page == 1)
                delay(200)
            // An empty data list sets nextKey to null, which tells the pager there are no more
            // pages to append; page 1 has no previous page.
            LoadResult.Page(
                data = response.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.data.isNotEmpty()) page + 1 else null
            )

        } catch (e: HttpException) {
            // Each catch branch returns the same kind of error result, so the pager shows an error
            // state instead of crashing.
            LoadResult.Error(e)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

    }

}
