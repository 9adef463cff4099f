/*
 * Groups one category's per-question entries under its name for Gson parsing.
 */
package smk.smartkeeda.ui.testzone.model.result


import com.google.gson.annotations.SerializedName
/**
 * questionData is null, not empty, when absent.
 */
data class QuesPrefSection(@SerializedName("CategoryName") var categoryName:String="", @SerializedName("QuestionData") var questionData:List<QuesPrefQuesData>?=null)
