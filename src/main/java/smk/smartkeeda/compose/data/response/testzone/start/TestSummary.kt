/*
 * Holds one category's attempted, unattempted, unseen, marked and marked-attempted counts plus a
 * UI-only expansion flag.
 */
package smk.smartkeeda.compose.data.response.testzone.start

import com.google.gson.annotations.SerializedName

data class TestSummary(
    @SerializedName("CategoryName") var categoryName: String = "",
    var totalAttempted: Int = 0,
    var totalUnattempted: Int = 0,
    var totalUnseen: Int = 0,
    var totalMarked: Int = 0,
    var totalMarkedAttempt: Int = 0,
    var isExpanded: Boolean = false
)
