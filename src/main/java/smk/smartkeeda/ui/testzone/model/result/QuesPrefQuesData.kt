/*
 * Gson-mapped per-question entry with number, level, status and display colour.
 */
package smk.smartkeeda.ui.testzone.model.result


import com.google.gson.annotations.SerializedName
/**
 * Gson matches the OuestionLevel and OuestionStatus keys exactly as spelled; color falls back to
 * #FFFFFF.
 */
data class QuesPrefQuesData(@SerializedName("QuestionNo") var questionNo:Int=0, @SerializedName("OuestionLevel") var ouestionLevel:String="", @SerializedName("OuestionStatus") var ouestionStatus:String="", @SerializedName("Color") var color:String= "#FFFFFF")
