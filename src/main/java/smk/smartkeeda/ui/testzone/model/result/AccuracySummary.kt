/*
 * Summarises one category's question count, correct and total attempts, accuracy and marks, with
 * the entries for each question nested as AccuracyQuesData.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
/**
 * QuestionData defaults to null rather than an empty list, so any code that reads it must handle
 * null.
 */
data class AccuracySummary(
    @SerializedName("CategoryName") var categoryName: String="",
    @SerializedName("TotalQuestion") var totalQuestion:Int=0,
    @SerializedName("CorrectAttampt") var correctAttampt:Int=0,
    @SerializedName("TotalAttampt") var totalAttampt:Int=0,
    @SerializedName("Accuracy") var accuracy:Float=0.0f,
    @SerializedName("MarksGained") var marksGained:Float=0.0f,
    @SerializedName("QuestionData") var questionData: List<AccuracyQuesData>?=null,
)
