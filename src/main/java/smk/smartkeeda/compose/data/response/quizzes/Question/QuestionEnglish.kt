/*
 * Maps an English question's JSON fields onto strings through Gson's SerializedName keys. Every
 * text field except questionHtml also gets a derived list built by the HtmlToArray extension. The
 * lists are computed in getters, so each read converts the current string again and returns a
 * fresh list. Nothing is cached, and a change to a var field shows up on the next read.
 */
package smk.smartkeeda.compose.data.response.quizzes.Question

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.util.HtmlToArray

/**
 * Every parameter has a default, so a no-argument constructor exists and any key missing from the
 * JSON stays an empty string.
 */
data class QuestionEnglish(
    @SerializedName("QuestionHtml") var questionHtml:String = "",
    @SerializedName("Direction") var direction:String = "",
    @SerializedName("Explanation") var explanation:String = "",
    @SerializedName("Question") var question:String = "",
    @SerializedName("Summary") var summary:String = "",
    @SerializedName("OptionA") var optionA:String = "",
    @SerializedName("OptionB") var optionB:String = "",
    @SerializedName("OptionC") var optionC:String = "",
    @SerializedName("OptionD") var optionD:String = "",
    @SerializedName("OptionE") var optionE:String = ""){
    val finalQuestion:ArrayList<String>
        get(){
            // An empty string skips HtmlToArray and returns an empty list; each getter below
            // repeats this guard.
            if( question.length == 0)
                return ArrayList();
            return question.HtmlToArray()
        }
    val finalDirection:ArrayList<String>
        get(){
            if( direction.length == 0)
                return ArrayList();
            return direction.HtmlToArray()
        }

    val finalExplanation:ArrayList<String>
        get(){
            if( explanation.length == 0)
                return ArrayList();
            return explanation.HtmlToArray()
        }

    val finalSummary:ArrayList<String>
        get(){
            if( summary.length == 0)
                return ArrayList();
            return summary.HtmlToArray()
        }

    val finalOptionA:ArrayList<String>
        get(){
            if( optionA.length == 0)
                return ArrayList();
            return optionA.HtmlToArray()
        }
    val finalOptionB:ArrayList<String>
        get(){
            if( optionB.length == 0)
                return ArrayList();
            return optionB.HtmlToArray()
        }
    val finalOptionC:ArrayList<String>
        get(){
            if( optionC.length == 0)
                return ArrayList();
            return optionC.HtmlToArray()
        }
    val finalOptionD:ArrayList<String>
        get(){
            if( optionD.length == 0)
                return ArrayList();
            return optionD.HtmlToArray()
        }
    /**
     * This is the last option here; unlike the Hindi model, there is no OptionF field.
     */
    val finalOptionE:ArrayList<String>
        get(){
            if( optionE.length == 0)
                return ArrayList();
            return optionE.HtmlToArray()
        }
}
