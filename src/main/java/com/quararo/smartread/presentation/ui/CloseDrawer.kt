/*
 * Suspends until the given modal drawer has finished closing.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
