/*
 * Holds one question's text in one language, which Gson fills from the JSON keys Direction,
 * Explanation, Question, Summary and OptionA to OptionE, and turns any field into an
 * ArrayList<String> through the HtmlToArray extension when asked. Nothing is cached, so every
 * getFinal call converts the field's current value again, and a reassigned var shows up on the
 * next call.
 */
package smk.smartkeeda.compose.data.response.testzone.solution

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import smk.smartkeeda.compose.util.HtmlToArray

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson can
 * use; a key absent from the JSON then leaves its field as an empty string. Serializable lets an
 * instance go through java.io serialization, and every field is a String.
 */
data class QuestionLanguageData(
    @SerializedName("Direction") var direction:String="",
    @SerializedName("Explanation") var explanation:String="",
    @SerializedName("Question") var question:String="",
    @SerializedName("Summary") var summary:String="",
    @SerializedName("OptionA") var optionA:String="",
    @SerializedName("OptionB") var optionB:String="",
    @SerializedName("OptionC") var optionC:String="",
    @SerializedName("OptionD") var optionD:String="",
    @SerializedName("OptionE") var optionE:String=""
) : Serializable
{
    fun getFinalQuestion():ArrayList<String>
    {
        // Empty question returns a new empty list, and HtmlToArray only ever sees non-empty text.
        // Each accessor below repeats this guard for its own field.
        if (question.isEmpty()){
            // arrayListOf() builds a new mutable list on each call, so a caller adding to it does
            // not change what other calls return.
            return arrayListOf()
        }
        return question.HtmlToArray()
    }

    fun getFinalExplanation():ArrayList<String>
    {
        if (explanation.isEmpty())
        {
            return arrayListOf()
        }
        return explanation.HtmlToArray()
    }
    fun getFinalDirection():ArrayList<String>
    {
        if (direction.isEmpty())
        {
            return arrayListOf()
        }
        return direction.HtmlToArray()
    }
    fun getFinalSummary():ArrayList<String>
    {
        if (summary.isEmpty())
        {
            return arrayListOf()
        }
        return summary.HtmlToArray()
    }
    fun getFinalOptionA():ArrayList<String>
    {
        if (optionA.isEmpty())
        {
            return arrayListOf()
        }
        return optionA.HtmlToArray()
    }
    fun getFinalOptionB():ArrayList<String>
    {
        if (optionB.isEmpty())
        {
            return arrayListOf()
        }
        return optionB.HtmlToArray()
    }
    fun getFinalOptionC():ArrayList<String>
    {
        if (optionC.isEmpty())
        {
            return arrayListOf()
        }
        return optionC.HtmlToArray()
    }
    fun getFinalOptionD():ArrayList<String>
    {
        if (optionD.isEmpty())
        {
            return arrayListOf()
        }
        return optionD.HtmlToArray()
    }
    fun getFinalOptionE():ArrayList<String>
    {
        if (optionE.isEmpty())
        {
            return arrayListOf()
        }
        return optionE.HtmlToArray()
    }

}
