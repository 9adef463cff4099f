package smk.smartkeeda.compose.data.response.testzone

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import smk.smartkeeda.compose.util.GernalFunctions

/**
 * MainCatId defaults to -1, while the other ids default to 0.
 */
data class TestZoneCategory(
    var CatURL: String = "",
    var ExamCatId: Int = 0,
    var ExamCategory: String = "",
    var IconBackColor: String = "#6BDBB5",
    var ImageIcon: String = "",
    var IsShowCatURL: Boolean = false,
    var TotalTest: String = "",
    var ExamID: Int = 0,
    var ExamName: String = "",
    var MainCatId: Int = -1,
    var ExamImage: String = "",
    var ExamType: String = "",
    var ExamCategoryType: String = "",
    var MainExamCatId: Int = 0,
    var MainExamCategory: String = "",
    var MainImageIcon: String = "",
    var MainIconBackColor: String = "",
    var landOn: Int = 0,
    var IsNew: Boolean = false
) {
    /**
     * Builds a fresh state list on every call, so changes to the result never alter the shared
     * GernalFunctions list.
     */
    fun getList(): SnapshotStateList<String> {
        // Only ExamCatId picks the list; any id not matched here, including the default 0, yields
        // an empty list.
        return when (ExamCatId) {
            17 -> GernalFunctions.otherList.toMutableStateList<String>()
            38 -> GernalFunctions.UPSSSCList.toMutableStateList<String>()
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
