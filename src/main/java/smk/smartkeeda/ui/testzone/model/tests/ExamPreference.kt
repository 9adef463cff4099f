/*
 * A category id with its preference text, which stays null when absent.
 */
package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName

data class ExamPreference(
    @SerializedName("CatId") var catId: Int = 0,
    @SerializedName("ExamPreference") var examPreference: String? = null
)
