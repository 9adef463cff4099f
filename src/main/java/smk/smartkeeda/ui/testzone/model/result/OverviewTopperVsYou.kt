/*
 * Gson-mapped row comparing one category's cutoff, topper, own and retake scores.
 */
package smk.smartkeeda.ui.testzone.model.result


import com.google.gson.annotations.SerializedName
/**
 * Missing JSON keys leave the floats at 0F and the name empty.
 */
data class OverviewTopperVsYou(@SerializedName("CategoryName") var categoryName:String="", @SerializedName("Cutoff") var cutoff:Float=0F, @SerializedName("Topper") var topper:Float=0F, @SerializedName("You") var you:Float=0F, @SerializedName("Retake") var retake:Float=0F)
