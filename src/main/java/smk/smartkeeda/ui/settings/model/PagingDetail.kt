/*
 * Carries paging counters, each read from the PascalCase key its SerializedName names.
 */
package smk.smartkeeda.ui.settings.model

import com.google.gson.annotations.SerializedName
/**
 * Every property lacks a default, so all five are required.
 */
data class PagingDetail(
    @SerializedName("PageNo") val pageNo: Int,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("RemainingRecord") val remainingRecord: Int,
    @SerializedName("TotalPage") val totalPage: Int,
    @SerializedName("TotalRecord") val totalRecord: Int
)
