/*
 * Carries one plan's prices, duration labels and add-on flags, with every field nullable so that
 * missing values stay null.
 */
package smk.smartkeeda.smartcourse.data.dto

data class NewPlanDataDto (
    val planId: Int?,
    val planName: String?,
    val price: Int?,
    val cuttingPrice: Int?,
    val isIncludeSectionalPlan: Boolean?,
    val sectionalPrice: Int?,
    val duration: String?,
    val testLabel: String?,
    val durationPlanLabel: String?,
    val planExtraInfo: String?,
    val isIncludeExtraPlan: Boolean?,
    val canAddExtraPlan: Boolean?,
    val isPlanURL:Boolean?,
    val planInfoURL:String?
        )
