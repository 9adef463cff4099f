/*
 * Renders the mastery test drill destination by getting a TestMasteryViewModel through Hilt and
 * passing it to MasteryTestDrillScreenRoot with the shared app state and drill arguments.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryTestDrillScreenRoot
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryDrillArgs
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.TestMasteryViewModel
import com.quararo.smartread.presentation.state.SmartReadAppState

internal class TestMasteryDrillRoute(private val appState: SmartReadAppState) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry,
        args: TestMasteryDrillArgs?
    ) {
        val model: TestMasteryViewModel = hiltViewModel()
        // Non-null args are a precondition, because !! throws NullPointerException when they are
        // missing and the drill screen is never composed.
        MasteryTestDrillScreenRoot(appState, model, args!!)
    }

}
