/*
 * Holds a Hindi question's raw JSON strings under the same keys as the English model, plus OptionF
 * and without Summary. It has no parameter defaults and no derived list getters, so callers read
 * the strings directly.
 */
package smk.smartkeeda.compose.data.response.quizzes.Question

import com.google.gson.annotations.SerializedName

data class QuestionHindi(
    @SerializedName("Direction") var direction:String,
    @SerializedName("Explanation") var explanation:String,
    @SerializedName("OptionA") var optionA:String,
    @SerializedName("OptionB") var optionB:String,
    @SerializedName("OptionC") var optionC:String,
    @SerializedName("OptionD") var optionD:String,
    @SerializedName("OptionE") var optionE:String,
    @SerializedName("OptionF") var optionF:String,
    @SerializedName("Question") var question:String,
    @SerializedName("QuestionHtml") var questionHtml:String
)
