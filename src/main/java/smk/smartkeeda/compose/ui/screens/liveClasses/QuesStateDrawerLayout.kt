/*
 * Wraps a modal drawer with square corners for the question-state screen. Only the main content
 * gets a fixed layout direction; the drawer content keeps the direction it inherits.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.material.ModalDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Every parameter is handed straight to `ModalDrawer`; the caller owns `drawerState` and decides
 * whether swipe gestures can open or close it.
 */
@Composable
private fun QuesStateDrawerLayout(
    drawerContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    drawerState: DrawerState,
    gesturesEnabled: Boolean,
    content: @Composable () -> Unit,
) = ModalDrawer(
    drawerContent = drawerContent,
    modifier = modifier,
    drawerState = drawerState,
    gesturesEnabled = gesturesEnabled,
    drawerShape = RectangleShape,
    // Screen content is always laid out left to right
    content = { CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr, content) }
)
