/*
 * Turns plain arguments into JSON request bodies and forwards them to the injected SmartkeedaApi,
 * wrapping every suspend call in safeApiCall inherited from BaseRepository so each result comes
 * back as a Resource holding a Response. Most methods build a fresh JSONObject, call
 * toJsonRequestBody on it inside the safeApiCall lambda, and pass any group id as a separate API
 * argument outside the body. Three methods instead return Paging flows, whose paging sources
 * receive the same api. The repository keeps no state besides api, so its methods need no
 * particular call order.
 */
package smk.smartkeeda.compose.data.repositories

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import org.json.JSONException
import org.json.JSONObject

import smk.smartkeeda.compose.data.network.api.SmartkeedaApi
import smk.smartkeeda.compose.data.network.resources.Response
import smk.smartkeeda.compose.data.paging.BlogsListPaging
import smk.smartkeeda.compose.data.paging.VideoListPaging
import smk.smartkeeda.compose.data.paging.WalletTransactionListPaging
import smk.smartkeeda.compose.data.response.bookmark.BookMark
import smk.smartkeeda.compose.data.response.home.BlogModel
import smk.smartkeeda.compose.data.response.home.CheckLoginStatus
import smk.smartkeeda.compose.data.response.home.ExamGroup
import smk.smartkeeda.compose.data.response.home.GetTopicAndMockDrilExamModel
import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.compose.data.response.home.SliderModel
import smk.smartkeeda.compose.data.response.home.WalletTransactionModel
import smk.smartkeeda.compose.data.response.home.freetests.FreeTestExamModel
import smk.smartkeeda.compose.data.response.home.lastactivity.LastTestActivityModel
import smk.smartkeeda.compose.data.response.home.search.SearchModel
import smk.smartkeeda.compose.data.response.home.videofeeds.SubCateoryVideoFeedsModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoFeedsCategoryModel
import smk.smartkeeda.compose.data.response.home.videofeeds.VideoModel
import smk.smartkeeda.compose.data.response.quizzes.QuizzesCategory
import smk.smartkeeda.compose.data.response.setting.myplans.Share
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.util.toJsonRequestBody
import smk.smartkeeda.shared.data.Resource

/**
 * api is public and is also handed to the paging sources, so every request from this repository
 * goes through this one instance.
 */
class HomeRepository @Inject constructor(val api: SmartkeedaApi) : BaseRepository() {

    /**
     * Sends a body holding only UserId, for example {"UserId": 7} for userId 7.
     */
    suspend fun CheckPurchaseStatus(userId: Int): Resource<Response<Share>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        // The JSON is built before safeApiCall runs, so an exception from put would reach the
        // caller rather than being wrapped into a Resource; the same holds in every method here.
        return safeApiCall {
            api.CheckPurchaseStatus(dataJson.toJsonRequestBody())
        }
    }

    suspend fun checkLoginStatus(
        userId: Int, deviceId: String
    ): Resource<Response<CheckLoginStatus>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        dataJson.put("DeviceId", deviceId)
        return safeApiCall {
            api.checkLoginStatus(dataJson.toJsonRequestBody())
        }
    }

    /**
     * mainCategoryID stays a String in the body while examGroupID goes as a separate API argument;
     * position "top" and id "5" give {"ShowPlace":"top","ExamCatId":"5"}.
     */
    suspend fun getSlider(
        position: String,
        mainCategoryID: String,
        examGroupID: Int
    ): Resource<Response<List<SliderModel>>> {
        val dataJson = JSONObject()
        dataJson.put("ShowPlace", position)
        dataJson.put("ExamCatId", mainCategoryID)
        return safeApiCall {
            api.getSlider(dataJson.toJsonRequestBody(), examGroupID)
        }
    }

    /**
     * No body is built here; groupId is passed straight to the API as a named argument.
     */
    suspend fun getTrendingExam(groupId: Int): Resource<Response<List<TestZoneCategory>>> {
        return safeApiCall {
            api.getTrendingExam(
                groupId = groupId
            )
        }
    }

    suspend fun getExamGroup(): Resource<Response<List<ExamGroup>>> {
        return safeApiCall {
            api.getExamGroup()
        }
    }

    suspend fun getVideoCategory(examGroupID: Int): Resource<Response<List<VideoFeedsCategoryModel>>> {
        return safeApiCall {
            api.getVideoCategory(examGroupID)
        }
    }

    suspend fun getSubCategory(subCatId: Int): Resource<Response<List<SubCateoryVideoFeedsModel>>> {
        return safeApiCall {
            api.getSubCategory(subCatId)
        }
    }

    /**
     * Each call creates a new Pager that loads 10 items per page with placeholders on. The factory
     * lambda builds a new VideoListPaging whenever Paging needs a fresh source, for example after
     * invalidation.
     */
    fun getVideos(subCatId: Int): Flow<PagingData<VideoModel>> {
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = true), pagingSourceFactory =
        {
            VideoListPaging(api, subCatId)
        }).flow
    }

    /**
     * The annotation declares JSONException for Java callers; only the put below, which runs
     * outside safeApiCall, can raise it.
     */
    @Throws(JSONException::class)
    suspend fun getBlogHome(
        userId: Int, examGroupID: Int
    ): Resource<Response<List<BlogModel>>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        return safeApiCall {
            api.getBlogHome(dataJson.toJsonRequestBody(), examGroupID)
        }
    }

    /**
     * Takes no arguments and returns the list from the API's getTopreview endpoint unchanged
     * inside the Resource.
     */
    suspend fun getReviewHome(): Resource<Response<List<Reviews>>> {
        return safeApiCall {
            api.getTopreview()
        }
    }

    /**
     * userId and value are forwarded in that order to every BlogsListPaging the factory builds,
     * with the same paging setup as getVideos.
     */
    fun getBlogs(userId: Int, value: Int): Flow<PagingData<BlogModel>> {
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = true), pagingSourceFactory =
        {
            BlogsListPaging(api, userId, value)
        }).flow
    }

    suspend fun getAllQuizCategory(): Resource<Response<List<QuizzesCategory>>> {
        return safeApiCall {
            api.getAllQuizzesList()
        }
    }

    /**
     * The first log runs when the method is entered and the second only when safeApiCall runs the
     * lambda, so the two logs show how far the call got.
     */
    suspend fun getAppHomeLastActivity(
        userId: Int, examGroupID: Int
    ): Resource<Response<LastTestActivityModel>> {
        Log.e("NEtwortKCall", "DONE2")
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        return safeApiCall {
            Log.e("NEtwortKCall", "DONE13")
            api.getAppHome(dataJson.toJsonRequestBody(), examGroupID)
        }
    }

    suspend fun GetTopicAndMockDrilExam(
        examGroupID: Int
    ): Resource<Response<GetTopicAndMockDrilExamModel>> {
        return safeApiCall {
            api.GetTopicAndMockDrilExam(
                examGroupID
            )
        }
    }

    /**
     * Same body as getTestZoneBookMarksCategory; only the endpoint differs.
     */
    suspend fun getBookMarksCategory(
        userId: Int
    ): Resource<Response<List<BookMark>>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        return safeApiCall {
            api.getBookMarksCategory(dataJson.toJsonRequestBody())
        }
    }

    suspend fun getTestZoneBookMarksCategory(
        userId: Int
    ): Resource<Response<List<BookMark>>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        return safeApiCall {
            api.getTestZoneBookMarksCategory(dataJson.toJsonRequestBody())
        }
    }


    /**
     * Returns Response<Unit>, so success or failure shows only through the Resource and Response
     * wrappers.
     */
    suspend fun bookAcall(userId: Int): Resource<Response<Unit>> {
        var dataJson = JSONObject()
        dataJson.put("UserId", userId)
        return safeApiCall {
            api.bookAcall(
                dataJson.toJsonRequestBody()
            )
        }
    }

    /**
     * The MutableState holders, not their current values, go to each WalletTransactionListPaging
     * the factory creates, so every new source shares the same holders with the caller.
     */
    fun getReferralHistory(
        userId: MutableState<Int>, subCatId: MutableState<String>, points: MutableState<Float>
    ): Flow<PagingData<WalletTransactionModel>> {
        return Pager(PagingConfig(pageSize = 10, enablePlaceholders = true), pagingSourceFactory =
        {
            WalletTransactionListPaging(api, userId, subCatId, points)
        }).flow
    }


    /**
     * The points argument is sent under the key Point, for example {"UserId": 7, "Point": 50}.
     */
    suspend fun redeemPoint(userId: Int, points: Int): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        dataJson.put("Point", points)
        return safeApiCall {
            api.redeemPoint(dataJson.toJsonRequestBody())
        }
    }

    /**
     * The arguments are put in the reverse of their parameter order: searchType goes to SearchType
     * and searchQuery to SearchText, while groupId is sent outside the body.
     */
    suspend fun search(
        searchQuery: String, searchType: String, groupId: Int
    ): Resource<Response<SearchModel>> {
        val dataJson = JSONObject()
        dataJson.put("SearchType", searchType)
        dataJson.put("SearchText", searchQuery)
        return safeApiCall {
            api.SearchFilter(dataJson.toJsonRequestBody(), groupId)
        }
    }

    /**
     * The tocken argument is sent under FCMDeviceId next to UserId.
     */
    suspend fun fcmRegistration(userId: Int, tocken: String): Resource<Response<Unit>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        dataJson.put("FCMDeviceId", tocken)
        return safeApiCall {
            api.FCMRegistration(dataJson.toJsonRequestBody())
        }
    }

    /**
     * Only UserId goes in the body; groupId is passed as the second API argument, as in
     * getBlogHome.
     */
    suspend fun getFreeTest(userId: Int, groupId: Int): Resource<Response<List<FreeTestExamModel>>> {
        val dataJson = JSONObject()
        dataJson.put("UserId", userId)
        return safeApiCall {
            api.getFreeTest(dataJson.toJsonRequestBody(), groupId)
        }
    }
}
