package smk.smartkeeda.ui.testzone.model.result

/**
 * Every property has a default, so an instance can be built with no arguments and any absent score
 * reads as 0.
 */
data class OverviewTopperVsYou(var CategoryName:String="", var Cutoff:Float=0F, var Topper:Float=0F, var You:Float=0F, var Retake:Float=0F)
