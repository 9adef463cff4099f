/*
 * Gson maps the JSON keys named in SerializedName onto these three mutable fields.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
data class CompareWith(
    @SerializedName("CompareUtSrNo") var compareUtSrNo: Int = 0,
    @SerializedName("CompareWith") var compareWith: String = "",
    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false
)
