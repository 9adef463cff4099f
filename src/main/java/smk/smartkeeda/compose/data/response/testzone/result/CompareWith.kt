/*
 * Describes one comparison entry as parsed by Gson from JSON.
 */
package smk.smartkeeda.compose.data.response.testzone.result

import com.google.gson.annotations.SerializedName

/**
 * JSON keys map through SerializedName, not the Kotlin property names.
 */
data class CompareWith(
    @SerializedName("CompareUtSrNo") var compareUtSrNo: Int = 0,
    @SerializedName("CompareWith") var compareWith: String = "",
    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false
)
