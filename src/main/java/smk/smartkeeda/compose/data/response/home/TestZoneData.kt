/*
 * Holds one exam entry parsed by Gson; all fields have defaults, so an absent JSON key yields zero
 * or empty text.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

data class  TestZoneData(
    @SerializedName("ExamCatId") var examCatId: Int = 0,
    @SerializedName("ExamID") var examId: Int = 0,
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("MainCatId") var mainCatId: String = "",
    @SerializedName("Type") var type: String = ""
)
