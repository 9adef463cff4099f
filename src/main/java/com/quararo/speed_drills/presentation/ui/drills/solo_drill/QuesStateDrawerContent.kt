/*
 * Hosts a square-cornered modal drawer around screen content, passing the drawer state, gesture
 * flag and modifier straight to ModalDrawer. The main content is wrapped in LtrLayoutContent, so
 * it always lays out left to right.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

private class QuesStateDrawerContent(
    private val drawerContent: @Composable ColumnScope.() -> Unit,
    private val modifier: Modifier,
    private val drawerState: DrawerState,
    private val gesturesEnable: Boolean,
    private val content: @Composable () -> Unit
) {

    @Composable
    fun Content(){
        // Opening and closing are driven through the shared drawerState, for example by the
        // closeDrawer extension, which suspends until the drawer has closed.
        ModalDrawer(
            drawerContent = drawerContent,
            modifier = modifier,
            drawerState = drawerState,
            gesturesEnabled = gesturesEnable,
            drawerShape = RectangleShape,
        ){
            LtrLayoutContent(
                content = content
            ).Content()
        }
    }
}
