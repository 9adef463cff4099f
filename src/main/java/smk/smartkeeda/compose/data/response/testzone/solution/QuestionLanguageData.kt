package smk.smartkeeda.compose.data.response.testzone.solution

import smk.smartkeeda.compose.util.HtmlToArray

/**
 * Every field defaults to an empty string, so a value that is never set makes its getFinal
 * accessor return an empty list instead of going through HtmlToArray.
 */
data class QuestionLanguageData(
    var Direction:String="",
    var Explanation:String="",
    var Question:String="",
    var Summary:String="",
    var OptionA:String="",
    var OptionB:String="",
    var OptionC:String="",
    var OptionD:String="",
    var OptionE:String=""
)
{
    fun getFinalQuestion():ArrayList<String>
    {
        // Empty Question returns a new empty list, and HtmlToArray only ever sees non-empty text.
        // Each accessor below repeats this guard for its own field.
        if (Question.isEmpty()){
            return arrayListOf()
        }
        return Question.HtmlToArray()
    }

    fun getFinalExplanation():ArrayList<String>
    {
        if (Explanation.isEmpty())
        {
            return arrayListOf()
        }
        return Explanation.HtmlToArray()
    }
    fun getFinalDirection():ArrayList<String>
    {
        if (Direction.isEmpty())
        {
            return arrayListOf()
        }
        return Direction.HtmlToArray()
    }
    fun getFinalSummary():ArrayList<String>
    {
        if (Summary.isEmpty())
        {
            return arrayListOf()
        }
        return Summary.HtmlToArray()
    }
    fun getFinalOptionA():ArrayList<String>
    {
        if (OptionA.isEmpty())
        {
            return arrayListOf()
        }
        return OptionA.HtmlToArray()
    }
    fun getFinalOptionB():ArrayList<String>
    {
        if (OptionB.isEmpty())
        {
            return arrayListOf()
        }
        return OptionB.HtmlToArray()
    }
    fun getFinalOptionC():ArrayList<String>
    {
        if (OptionC.isEmpty())
        {
            return arrayListOf()
        }
        return OptionC.HtmlToArray()
    }
    fun getFinalOptionD():ArrayList<String>
    {
        if (OptionD.isEmpty())
        {
            return arrayListOf()
        }
        return OptionD.HtmlToArray()
    }
    fun getFinalOptionE():ArrayList<String>
    {
        if (OptionE.isEmpty())
        {
            return arrayListOf()
        }
        return OptionE.HtmlToArray()
    }

}
