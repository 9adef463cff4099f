package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
/**
 * topic defaults to null rather than an empty list, so readers must handle both.
 */
data class StrongVsWeakSection(
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("Topic") var topic: List<StrongVsWeakTopic>? = null,
)
