/*
 * Shows MyTestsScreenRoot for a route with only the shared app state; it creates no ViewModel here
 * and ignores its arguments, whose Void? type only allows null.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.myTests.MyTestsScreenRoot

internal class MyTestsDestination(
    private val appState: SmartReadAppState
) {
    
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
        arguments: Void?
    ) {
        MyTestsScreenRoot(appState)
    }
}
