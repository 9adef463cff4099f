/*
 * Sealed set of one-shot UI events, so a when over them is exhaustive: toast text, plan cart data,
 * a rating, or a dialog signal.
 */
package com.quararo.smartread.presentation

import smk.smartkeeda.domain.entities.plans.AddPlanToCart

sealed class MainOneTimeEvent{
    data class ShowToast(val message:String):MainOneTimeEvent()
    data class NavigateToBuyPlan(val data: AddPlanToCart):MainOneTimeEvent()
    data class ShowWordSentenceSubmitDialog(val rating:Int):MainOneTimeEvent()
    data object CompleteVRFirstDialog:MainOneTimeEvent()
}
