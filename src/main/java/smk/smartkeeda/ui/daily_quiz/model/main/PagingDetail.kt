package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
/**
 * Every count defaults to zero, so an unset pageSize or totalPage reads as 0.
 */
data class PagingDetail(
    @SerializedName("TotalPage") var totalPage: Int = 0,
    @SerializedName("TotalRecord") var totalRecord: Int = 0,
    @SerializedName("RemainingRecord") var remainingRecord: Int = 0,
    @SerializedName("PageNo") var pageNo: Int = 0,
    @SerializedName("PageSize") var pageSize: Int = 0
)
