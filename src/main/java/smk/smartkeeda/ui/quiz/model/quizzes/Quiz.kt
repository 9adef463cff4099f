package smk.smartkeeda.ui.quiz.model.quizzes

import java.io.Serializable

data class Quiz(
    var CategoryName:String ="",
    var IsLastQuizInfoExist: Boolean=false,
    var IsPending: Boolean=false,
    var Message:String = "",
    var QuizNo:String = "",
    var Rank:String = "",
    var ChapterId:String = "",
    var ChapterName:String = "",
    var TestId:String = "",
    var TestName:String = "",
    var TestStatus:String = "",
    var TotalQuestion:Int = 0,
    var TotalMarks:Int = 0,
    var TotalAttamptQuestion:Int=0,
    var ObtainMarks:Float = 0.0F,
    var Accuracy:Float = 0.0F,
    var CorrectAnswer: Int = 0,
    var WrongAnswer:Float = 0.0F,
    var IsAvailEnglish:Boolean = false,
    var IsAvailHindi:Boolean = false,
    var TotalTime: String = "",
    var Schedule:String = ""
): Serializable {

    /**
     * With no attempts only the total shows ("Que: 10"); otherwise attempted over total, e.g.
     * "Que: 3/10".
     */
    fun getTotalAttempted():String{
        return if(this.TotalAttamptQuestion==0){
            "Que: ${this.TotalQuestion}"
        }else{
            "Que: ${this.TotalAttamptQuestion}/${this.TotalQuestion}"
        }
    }
    /**
     * Expects TotalTime as "hh:mm", with anything after mm ignored; "01:25:40" gives "Time: 85
     * min". A blank or non-numeric value throws.
     */
    fun getTimeTaken(): String {
        val time = this.TotalTime.split(":")
        val hh = time[0].toInt()
        val mm = time[1].toInt()
        return "Time: ${(hh * 60) + mm} min"
    }
    fun getTotalQuestions(): String {
        return "Que: ${this.TotalQuestion}"
    }
    fun getMarks(): String {
        return "Marks: ${this.ObtainMarks}"
    }
    fun getFinalAccuracy(): String {
        return "Acc%: ${this.Accuracy}"
    }
}
