/*
 * One category's time entry, holding its id, name, the TimeTakeninSecond count and a color string;
 * TaskDiffCallbackTimeAlloc uses catId as its identity.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName

data class TimeAllocation(
    @SerializedName("CatId") var catId: Int = 0,
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("TimeTakeninSecond") var timeTakeninSecond: Int = 0,
    @SerializedName("Color") var color: String = ""
)
