/*
 * Gson model of one exam; both fields default when absent.
 */
package smk.smartkeeda.ui.testzone.model.exams

import com.google.gson.annotations.SerializedName
data class Exam(
    @SerializedName("ExamID") var examID: Int = 0,
    @SerializedName("ExamName") var examName: String = ""
)
