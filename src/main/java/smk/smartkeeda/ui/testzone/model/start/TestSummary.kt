/*
 * Holds one category's counts of attempted, unattempted, unseen and marked questions, plus an
 * expand flag; only categoryName has a SerializedName key.
 */
package smk.smartkeeda.ui.testzone.model.start

import com.google.gson.annotations.SerializedName
/**
 * Every field has a default, so TestSummary() builds an empty summary; isExpanded counts in equals
 * and hashCode.
 */
data class TestSummary(
    @SerializedName("CategoryName") var categoryName: String = "",
    var totalAttempted: Int = 0,
    var totalUnattempted: Int = 0,
    var totalUnseen: Int = 0,
    var totalMarked: Int = 0,
    var totalMarkedAttempt: Int = 0,
    var isExpanded: Boolean = false,
)
