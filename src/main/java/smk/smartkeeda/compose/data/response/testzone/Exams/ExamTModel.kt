/*
 * Pairs one topic-test category's id and name with the ExamMainModel entries listed under it.
 */
package smk.smartkeeda.compose.data.response.testzone.Exams

import com.google.gson.annotations.SerializedName

data class ExamTModel(
    @SerializedName("ExamCatId") val examCatId: Int,
    @SerializedName("ExamCatName") val examCatName: String,
    @SerializedName("ExamList") val examList: List<ExamMainModel>
)
