/*
 * Pages live-class chat messages for Paging 3. Each load calls the injected getData with a page
 * number, maps the returned chats to LiveChats in reversed order, and uses the server's own page
 * number as the next key. Failures become LoadResult.Error, and network and unauthorized errors
 * get their own exception types.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.paging.PagingSource
import androidx.paging.PagingState
import smk.smartkeeda.data.dto.live_class.LiveChatResponseDto
import smk.smartkeeda.data.mapper.LiveChatMapper
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.network.NoInternetException
import smk.smartkeeda.network.UnauthorizedException
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.util.Error

class ChatPagingSource(
    private val getData: suspend (pageNo: Int) -> Resource<Response<LiveChatResponseDto>>,
) : PagingSource<Int, LiveChats>() {

    /**
     * A refresh always restarts from page 1, whatever position the pager was at.
     */
    override fun getRefreshKey(state: PagingState<Int, LiveChats>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LiveChats> {
        return try {
            // A null key, as on the first load, means page 0.
            val pageNo = params.key ?: 0
            when (val result = getData(pageNo)) {
                is Resource.Success -> {

                    val list: List<LiveChats> =
                        LiveChatMapper().mapToDomain(result.value.data.chats).reversed()
                    // The server's pageNo is used as given, so a response with pageNo 3 loads page
                    // 3 next, and 0 ends appending.
                    val nextKey = result.value.data.let { if (it.pageNo != 0) it.pageNo else null }

                    // Page 0 has no previous page, so prepending stops there.
                    LoadResult.Page(
                        data = list,
                        prevKey = if (pageNo == 0) null else pageNo - 1,
                        nextKey = nextKey
                    )
                }


                is Resource.Failure -> when (result.error) {
                    Error.NETWORK -> LoadResult.Error(NoInternetException(result.message))
                    Error.UNAUTHORIZED -> LoadResult.Error(UnauthorizedException(result.message))
                    else -> throw Exception("Something went wrong")
                }

                else -> throw Exception("Something went wrong")
            }
        } catch (e: Exception) {
            // This also catches the generic exceptions thrown above, so every failure reaches the
            // pager as an Error result.
            LoadResult.Error(e)
        }
    }
}
