/*
 * Suspends until the given drawer finishes closing.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.material.DrawerState

suspend fun closeDrawer(
    drawerState: DrawerState
){
    drawerState.close()
}
