package smk.smartkeeda.ui.bookmark.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

/**
 * bookmarkPosition defaults to 0 when absent; data stays null unless set.
 */
data class TestZoneBookMarkDetailResponse(@SerializedName("BookmarkPosition") var bookmarkPosition: Int = 0,
                                          @SerializedName("Data") var data: List<VSQuestionData>?=null, @SerializedName("Message") var message: String = "", @SerializedName("Status") var status: Boolean = false, @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null)
