/*
 * Pairs a category ID with preference text; Gson reads that text from the JSON key ExamPreference,
 * which matches the property name.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class ExamPreference(
    @SerializedName("CatId") var catId: Int = 0,
    var ExamPreference: String = ""
)
