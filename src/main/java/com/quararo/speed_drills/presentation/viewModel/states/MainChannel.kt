/*
 * Declares a single navigation callback, navigateToBuyPlan, which takes no arguments and returns
 * nothing.
 */
package com.quararo.speed_drills.presentation.viewModel.states

interface MainChannel{
    fun navigateToBuyPlan()
}
