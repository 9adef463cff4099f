package smk.smartkeeda.compose.data.response.testzone.start

import smk.smartkeeda.compose.util.HtmlToArray

/**
 * Fields are var and default to an empty string. Each getFinal accessor reads its field at call
 * time, so reassigning a field changes what later calls return.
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
        // Empty text returns a fresh empty list without calling HtmlToArray. Every accessor below
        // follows the same guard.
        if (Question.isEmpty()){
            return arrayListOf()
        }
        return Question.HtmlToArray()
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
