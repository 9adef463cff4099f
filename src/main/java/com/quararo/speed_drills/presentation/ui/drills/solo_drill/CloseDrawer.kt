/*
 * Wraps DrawerState.close so callers can suspend until the drawer finishes closing.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.material.DrawerState

internal suspend fun DrawerState.closeDrawer() = close()
