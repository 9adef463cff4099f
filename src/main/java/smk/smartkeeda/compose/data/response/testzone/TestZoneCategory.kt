/*
 * Describes one exam category entry read through Gson. Every constructor parameter has a default,
 * so Kotlin emits a no-arg constructor and keys missing from the JSON keep those defaults. landOn
 * has no SerializedName, so Gson matches it by its own field name. getList maps examCatId to a
 * fresh Compose snapshot list of strings taken from GernalFunctions.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import smk.smartkeeda.compose.util.GernalFunctions

/**
 * mainCatId defaults to -1, while the other ids default to 0.
 */
data class TestZoneCategory(
    @SerializedName("CatURL") var catURL: String = "",
    @SerializedName("ExamCatId") var examCatId: Int = 0,
    @SerializedName("ExamCategory") var examCategory: String = "",
    @SerializedName("IconBackColor") var iconBackColor: String = "#6BDBB5",
    @SerializedName("ImageIcon") var imageIcon: String = "",
    @SerializedName("IsShowCatURL") var isShowCatURL: Boolean = false,
    @SerializedName("TotalTest") var totalTest: String = "",
    @SerializedName("ExamID") var examId: Int = 0,
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("MainCatId") var mainCatId: Int = -1,
    @SerializedName("ExamImage") var examImage: String = "",
    @SerializedName("ExamType") var examType: String = "",
    @SerializedName("ExamCategoryType") var examCategoryType: String = "",
    @SerializedName("MainExamCatId") var mainExamCatId: Int = 0,
    @SerializedName("MainExamCategory") var mainExamCategory: String = "",
    @SerializedName("MainImageIcon") var mainImageIcon: String = "",
    @SerializedName("MainIconBackColor") var mainIconBackColor: String = "",
    var landOn: Int = 0,
    @SerializedName("IsNew") var isNew: Boolean = false
) {
    /**
     * Each call builds a new SnapshotStateList copied from the chosen source. Edits to the
     * returned list don't reach the GernalFunctions list, and Compose tracks changes on that copy
     * alone.
     */
    fun getList(): SnapshotStateList<String> {
        // Only examCatId picks the list; any id not matched here, including the default 0, yields
        // an empty list.
        return when (examCatId) {
            // Each branch is a distinct constant, so their order doesn't matter. For example,
            // examCatId 38 returns a copy of uPSSSCList, while 8 falls through to the else branch.
            17 -> GernalFunctions.otherList.toMutableStateList<String>()
            38 -> GernalFunctions.uPSSSCList.toMutableStateList<String>()
            1 -> GernalFunctions.bankingList.toMutableStateList<String>()
            2 -> GernalFunctions.sscList.toMutableStateList<String>()
            3 -> GernalFunctions.railwayList.toMutableStateList<String>()
            4 -> GernalFunctions.insuranceList.toMutableStateList<String>()
            5 -> GernalFunctions.lawList.toMutableStateList<String>()
            6 -> GernalFunctions.teachingList.toMutableStateList<String>()
            7 -> GernalFunctions.slEList.toMutableStateList<String>()

            else -> mutableStateListOf<String>()
        }

    }
}
