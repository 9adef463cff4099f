package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * Status defaults to false, so a default-built response counts as unsuccessful; every list and
 * StatusCodeOld start as null.
 */
data class ResultAccuracyResponseModel(var Status:Boolean=false, var Message:String="", var SectionList:List<AccuracySummary>?=null, var TopperVsYou:List<AccuracyTopperVsYou>?=null, var YourPastVsYou:List<AccuracyPastVsYou>?=null, var TopperVsRetake:List<AccuracyTopperVsYou>?=null, var OriginalVsRetake:List<AccuracyPastVsYou>?=null, var isRetake:Boolean=false, var StatusCodeOld: StatusCode?=null, var IsActiveCompareWith:Boolean=false, var CompareWith:String="")
