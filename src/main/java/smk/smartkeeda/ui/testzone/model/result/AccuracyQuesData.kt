/*
 * Pairs a question number with a color string, which defaults to the hex value for white.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
data class AccuracyQuesData(
    @SerializedName("QuestionNo") var questionNo:Int=0,
    @SerializedName("Color") var color: String = "#FFFFFF",
)
