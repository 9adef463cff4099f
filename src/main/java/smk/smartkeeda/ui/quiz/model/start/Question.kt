/*
 * Holds one quiz question as Gson reads it: the explanation, the plain and HTML question text, and
 * options A to F.
 */
package smk.smartkeeda.ui.quiz.model.start

import com.google.gson.annotations.SerializedName
/**
 * Every field defaults to an empty string, so a key missing from the JSON leaves that field empty
 * rather than null.
 */
data class Question(
    @SerializedName("Explanation") var explanation : String = "",
    @SerializedName("Question") var question : String = "",
    @SerializedName("QuestionHtml") var questionHtml : String = "",
    @SerializedName("OptionA") var optionA : String = "",
    @SerializedName("OptionB") var optionB : String = "",
    @SerializedName("OptionC") var optionC : String = "",
    @SerializedName("OptionD") var optionD : String = "",
    @SerializedName("OptionE") var optionE : String = "",
    @SerializedName("OptionF") var optionF : String = "",
)
