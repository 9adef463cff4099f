package smk.smartkeeda.compose.data.response.quizzes.Question

import smk.smartkeeda.compose.util.HtmlToArray

/**
 * Every field defaults to an empty string, so an instance built with no arguments yields only
 * empty derived lists. The derived properties sit outside the constructor, so equals, hashCode and
 * copy ignore them.
 */
data class QuestionEnglish(
    var QuestionHtml:String = "",
    var Direction:String = "",
    var Explanation:String = "",
    var Question:String = "",
    var Summary:String = "",
    var OptionA:String = "",
    var OptionB:String = "",
    var OptionC:String = "",
    var OptionD:String = "",
    var OptionE:String = ""){
    /**
     * Each getter recomputes on every read, so store the result if it is read repeatedly. An empty
     * field returns a new empty list without calling HtmlToArray.
     */
    val finalQuestion:ArrayList<String>
        get(){
            if( Question.length == 0)
                return ArrayList();
            return HtmlToArray(Question)
        }
    val finalDirection:ArrayList<String>
        get(){
            if( Direction.length == 0)
                return ArrayList();
            return HtmlToArray(Direction)
        }

    val finalExplanation:ArrayList<String>
        get(){
            if( Explanation.length == 0)
                return ArrayList();
            return HtmlToArray(Explanation)
        }

    val finalSummary:ArrayList<String>
        get(){
            if( Summary.length == 0)
                return ArrayList();
            return HtmlToArray(Summary)
        }

    val finalOptionA:ArrayList<String>
        get(){
            if( OptionA.length == 0)
                return ArrayList();
            return HtmlToArray(OptionA)
        }
    val finalOptionB:ArrayList<String>
        get(){
            if( OptionB.length == 0)
                return ArrayList();
            return HtmlToArray(OptionB)
        }
    val finalOptionC:ArrayList<String>
        get(){
            if( OptionC.length == 0)
                return ArrayList();
            return HtmlToArray(OptionC)
        }
    val finalOptionD:ArrayList<String>
        get(){
            if( OptionD.length == 0)
                return ArrayList();
            return HtmlToArray(OptionD)
        }
    val finalOptionE:ArrayList<String>
        get(){
            if( OptionE.length == 0)
                return ArrayList();
            return HtmlToArray(OptionE)
        }
}
