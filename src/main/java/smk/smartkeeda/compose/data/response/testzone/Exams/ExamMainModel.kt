/*
 * Carries one exam entry that Gson fills from capitalised JSON keys such as ExamID and
 * IsTrendingExam.
 */
package smk.smartkeeda.compose.data.response.testzone.Exams

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing keys stay zero, empty or false; objectId and
 * isDescTest bind by their own names.
 */
data class ExamMainModel(
    @SerializedName("MainCatId") var mainCatId: Int = 0,
    @SerializedName("ExamCatId") var examCatId: Int = 0,
    @SerializedName("ExamCategory") var examCategory: String = "",
    @SerializedName("ExamID") var examId: Int = 0,
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("ExamTestType") var examTestType: String = "",
    @SerializedName("IsTrendingExam") var isTrendingExam: Boolean = false,
    @SerializedName("ImageIcon") var imageIcon: String = "",
    val objectId: String = "",
    val isDescTest: Boolean = false
)
