/*
 * Hosts the drill time-out content lambda as the body of a Scaffold.
 */
package com.quararo.smartread.presentation.component

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal val dialogScaffoldLambda: @Composable () -> Unit = {
    Scaffold(
        content = drillTimeOutLambda
    )
}
