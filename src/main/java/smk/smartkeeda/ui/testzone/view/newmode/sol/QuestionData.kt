/*
 * Holds one test question's content in English and Hindi with the answer, timing, marking and
 * topper values, as a mutable data class.
 */
package smk.smartkeeda.ui.testzone.view.newmode.sol

import smk.smartkeeda.ui.testzone.model.start.QuestionLanguageData

/**
 * No parameter has a default or a nullable type, so every value must be passed non-null; since all
 * are var, equals, hashCode and copy follow later edits too.
 */
data class QuestionData(var A:String,var AvgTimeInSeconds:Int,var CategoryId:Int,var ChapterId:Int,var ChapterName:String,var IsAvailEnglish:Boolean,
                        var IsAvailHindi:Boolean,var IsBookmarked:Boolean,var IsRightAnswer:Boolean,
                        var IsSummaryFirstQuestion:Boolean,var M:String,var MinTime:Int, var NegativeMark:Double,var PositiveMark:Double,var QuestionHtmlEnglish:String,
                        var QuestionHtmlHindi:String,var QuestionId:Int,var QuestionInEnglish:QuestionLanguageData,var QuestionInHindi:QuestionLanguageData,var QuestionLevel:String,
                        var QuestionType:String,var RightOpt:String,var S:String,var SectionWiseQNo:Int,var SelOpt:String,var SpendTimeInSeconds:Int,
                        var SubcatId:Int,var TQAutoID:Int,var TestWiseQNo:Int,var TopperDone:String,var TopperName:String,
                        var TopperTimeInSeconds:Long,var U:String)
