package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data and PagingDetail default to null rather than empty, so callers must null-check both.
 */
data class QuizHistoryListResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Data") var data: List<QuizHistory>? = null,
    @SerializedName("PagingDetail") var pagingDetail: PagingDetail? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
