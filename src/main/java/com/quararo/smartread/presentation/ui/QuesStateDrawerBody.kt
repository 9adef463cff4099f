/*
 * Wraps screen content in a rectangular modal drawer whose open state and swipe gestures are
 * controlled by the caller. The main content is forced to a left-to-right layout direction, while
 * the drawer panel keeps the surrounding direction.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

internal class QuesStateDrawerBody(
    private val drawerContent: @Composable ColumnScope.() -> Unit,
    private val modifier: Modifier,
    private val drawerState: DrawerState,
    private val gesturesEnable: Boolean,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ModalDrawer(
            drawerContent = drawerContent,
            modifier = modifier,
            drawerState = drawerState,
            gesturesEnabled = gesturesEnable,
            drawerShape = RectangleShape,
            content = {
                CompositionLocalProvider(
                    value = LocalLayoutDirection provides LayoutDirection.Ltr
                ) {
                    // Only this content is placed under the Ltr provider, so drawerContent still
                    // follows the ambient layout direction.
                    content()
                }
            }
        )
    }

}
