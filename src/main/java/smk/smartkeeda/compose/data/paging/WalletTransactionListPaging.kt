/*
 * Loads wallet transactions one page at a time and reports the point balance back through shared
 * Compose state. Each load reads the current userId and subCatId values, so a change shows up on
 * the next load or refresh. Page numbers start at 1 with 10 rows per page. Each successful page
 * also writes the balance into points. An empty page stops paging, and any failure becomes
 * LoadResult.Error.
 */
package smk.smartkeeda.compose.data.paging

import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.delay
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.response.home.WalletTransactionModel

class WalletTransactionListPaging(
    val api: SmartkeedaApi,
    val userId: MutableState<Int>,
    val subCatId: MutableState<String>,
    val points: MutableState<Float>
) : PagingSource<Int, WalletTransactionModel>() {

    /**
     * A refresh always starts again at page 1 and reloads the list and balance from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, WalletTransactionModel>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WalletTransactionModel> {
        return try {
            val pageNo = params.key ?: 1

            val walletTransactionRequestBody = JSONObject().apply {
                // subCatId is sent as TrxType, and its value is read here when the page loads, not
                // when the source is built.
                put("TrxType", subCatId.value)
                put("UserId", userId.value)
                put("PageSize", 10)
                put("PageNo", pageNo)
            }.toString().toRequestBody("application/json".toMediaTypeOrNull())

            val response = api.getWalletTransaction(requestBody = walletTransactionRequestBody)

            // Only page 1 is held for 200 ms after the reply.
            if (pageNo == 1) {
                delay(200)
            }

            // Only a non-empty page updates the shown balance
            if (response.data.data.isNotEmpty()) {
                points.value = response.data.pointBalance
            }

            // Rows sit one level down in the reply. For example, page 4 with rows gives prevKey 3
            // and nextKey 5; an empty page 4 ends paging and leaves points as it was.
            LoadResult.Page(
                data = response.data.data,
                prevKey = if (pageNo == 1) null else pageNo - 1,
                nextKey = if (response.data.data.isNotEmpty()) pageNo + 1 else null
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
