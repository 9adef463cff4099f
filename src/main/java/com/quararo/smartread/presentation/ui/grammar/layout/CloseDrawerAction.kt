/*
 * Wraps closing the given drawer as one suspending call for a coroutine.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.material.DrawerState

class CloseDrawerAction(private val drawerState: DrawerState) {
    suspend fun execute() = drawerState.close()
}
