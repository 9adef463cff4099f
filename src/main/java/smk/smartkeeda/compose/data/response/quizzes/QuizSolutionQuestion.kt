package smk.smartkeeda.compose.data.response.quizzes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.response.quizzes.Question.QuestionEnglish

/**
 * Every field has a default so an instance can be built with no arguments. copy() passes
 * isShowSummary by reference, so a copy shares the same MutableState with its source, and toggling
 * the summary on one shows it on both.
 */
data class QuizSolutionQuestion(var A: String = "",
                                var CorrectOption: String = "",
                                var DirectionEnglish: String = "",
                                var DirectionHindi: String = "",
                                var IsAvailEnglish: Boolean = false,
                                var IsAvailHindi: Boolean = false,
                                var IsBookmarked: Boolean = false,
                                var QuestionEnglish: QuestionEnglish = QuestionEnglish(),
                                var QuestionHindi: QuestionEnglish= QuestionEnglish(),
                                var QuestionId:Int = 0,
                                var QuestionStatus: String = "",
                                var QuizName: String = "",
                                var S: String = "",
                                var SelOption: String = "",
                                var TestId: String = "",
                                var TimeSpent: String = "",
                                var TimeSpentInSeconds: Int = 0,
                                var U: String = "",
                                var isDirectionLoaded:Boolean=false,
                                var isShowSummary:MutableState<Boolean> = mutableStateOf(false),
                                var IsSummaryFirstQuestion:Boolean=false)
{
       /**
        * Exact, case-sensitive string equality with no trimming, so the two options must use
        * identical spelling.
        */
       fun isRightAnswer():Boolean{
              return CorrectOption == SelOption
       }


}
