/*
 * Holds one test's exam identity, current category and question positions, language flags, timing
 * values and sort and test modes, as Gson reads them from JSON for TestDataResponseModel.
 */
package smk.smartkeeda.ui.testzone.model.start

import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so Kotlin gives the class a no-arg constructor, and JSON keys
 * that are absent keep these zero, empty or false values instead of null.
 */
data class TestData( 
     @SerializedName("ExamId") var examId:Int = 0,
     @SerializedName("ExamName") var examName:String = "",
     @SerializedName("CurrentCategoryId") var currentCategoryId:Int = 0,
     @SerializedName("CurrentCategoryPosition") var currentCategoryPosition:Int = 0,
     @SerializedName("CurrentQuestionPositionInSection") var currentQuestionPositionInSection:Int = 0,
     @SerializedName("CurrentQuestionPositionInTest") var currentQuestionPositionInTest:Int = 0,
     @SerializedName("IsHindiAvailable") var isHindiAvailable:Boolean = false,
     @SerializedName("SelectedLangauge") var selectedLangauge:String = "",
     @SerializedName("IsSectionWise") var isSectionWise:Boolean = false,
     @SerializedName("TotalTime") var totalTime:String = "",
     @SerializedName("TotalTimeInMinutes") var totalTimeInMinutes:Int = 0,
     @SerializedName("TimeTaken") var timeTaken:String = "",
     @SerializedName("RemainingTime") var remainingTime:String = "",
     @SerializedName("SortMode") var sortMode:String = "",
     @SerializedName("TestMode") var testMode:String = "",
)
