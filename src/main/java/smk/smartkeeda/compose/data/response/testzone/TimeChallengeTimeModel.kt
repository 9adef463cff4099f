/*
 * Holds one category's timing values decoded by Gson: section time, total test time and
 * IsSectionwise, defaulting to zero or false.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class TimeChallengeTimeModel(
    @SerializedName("CatID") var catId: Int = 0,
    @SerializedName("CatName") var catName: String = "",
    @SerializedName("SectionTime") var sectionTime: Int = 0,
    @SerializedName("IsSectionwise") var isSectionWise: Boolean = false,
    @SerializedName("TotalTestTime") var totalTestTime: Int = 0
)
