package smk.smartkeeda.ui.testzone.model.start

/**
 * All fields have defaults, so it can be built with no arguments and filled in later through its
 * mutable properties.
 */
data class TestData( 
     var ExamId:Int = 0,
     var ExamName:String = "",
     var CurrentCategoryId:Int = 0,
     var CurrentCategoryPosition:Int = 0,
     var CurrentQuestionPositionInSection:Int = 0,
     var CurrentQuestionPositionInTest:Int = 0,
     var IsHindiAvailable:Boolean = false,
     var SelectedLangauge:String = "",
     var IsSectionWise:Boolean = false,
     var TotalTime:String = "",
     var TotalTimeInMinutes:Int = 0,
     var TimeTaken:String = "",
     var RemainingTime:String = "",
     var SortMode:String = "",
     var TestMode:String = "",
)
