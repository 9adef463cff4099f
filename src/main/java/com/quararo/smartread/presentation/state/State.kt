/*
 * Creates a SmartReadAppState once and keeps it across recompositions, taking each dependency from
 * its remembered Compose default.
 */
package com.quararo.smartread.presentation.state

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberSmartReadAppState(
    state: ScaffoldState = rememberScaffoldState(),
    controller: NavHostController = rememberNavController(),
    scope: CoroutineScope = rememberCoroutineScope(),
    context: Context = LocalContext.current
): SmartReadAppState {
    // Only state, controller and scope are keys, so a new context alone does not rebuild the
    // object.
    return remember(state, controller, scope) {
        SmartReadAppState(state, controller, scope, context)
    }
}
