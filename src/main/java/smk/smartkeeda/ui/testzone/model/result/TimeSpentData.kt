/*
 * A category's id and name with its graph points; a missing GraphData key leaves an empty list,
 * not null.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName

data class TimeSpentData(
    @SerializedName("CatId") var catId: Int = 0,
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("GraphData") var graphData: List<TimeSpentGraphData> = listOf()
)
