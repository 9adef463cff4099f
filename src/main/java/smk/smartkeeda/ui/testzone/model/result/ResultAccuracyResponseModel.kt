package smk.smartkeeda.ui.testzone.model.result


import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Status defaults to false, so a default-built response counts as unsuccessful; every list and
 * statusCodeOld start as null.
 */
data class ResultAccuracyResponseModel(@SerializedName("Status") var status:Boolean=false, @SerializedName("Message") var message:String="", @SerializedName("SectionList") var sectionList:List<AccuracySummary>?=null, @SerializedName("TopperVsYou") var topperVsYou:List<AccuracyTopperVsYou>?=null, @SerializedName("YourPastVsYou") var yourPastVsYou:List<AccuracyPastVsYou>?=null, @SerializedName("TopperVsRetake") var topperVsRetake:List<AccuracyTopperVsYou>?=null, @SerializedName("OriginalVsRetake") var originalVsRetake:List<AccuracyPastVsYou>?=null, var isRetake:Boolean=false, @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode?=null, @SerializedName("IsActiveCompareWith") var isActiveCompareWith:Boolean=false, @SerializedName("CompareWith") var compareWith:String="")
