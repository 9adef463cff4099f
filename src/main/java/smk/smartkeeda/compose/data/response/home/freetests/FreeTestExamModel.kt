/*
 * Groups the tests of one exam test type, read by Gson.
 */
package smk.smartkeeda.compose.data.response.home.freetests

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel

data class FreeTestExamModel(
    @SerializedName("ExamTestType") var examTestType: String = "",
    @SerializedName("TestList") var testList: MutableList<ExamsTestZoneModel> = arrayListOf()
) {
    /**
     * True only when the type equals "Mock Drill" exactly, case and spacing included.
     */
    val isMockDrill: Boolean
        get() = examTestType == "Mock Drill"
}
