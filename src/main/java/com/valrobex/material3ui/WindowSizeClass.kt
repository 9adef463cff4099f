/*
 * Maps the hosting window's width to the library's three-value WindowSize. Previews get Compact
 * without touching the Activity; otherwise the Material 3 size class is computed from the Activity
 * and its mapped value is cached per size class.
 */
package com.valrobex.material3ui

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Get The Size of Current Window
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun getWindowSizeClass(): WindowSize {
    // Previews have no Activity context for the cast below, so they always receive Compact.
    val isPreview = LocalInspectionMode.current
    return if (isPreview) {
        WindowSize.Compact
    } else {
        // The context must be an Activity, or this `as` cast throws ClassCastException.
        val activity = LocalContext.current as Activity
        val windowSizeClass = calculateWindowSizeClass(activity)
        // Keyed on windowSizeClass, so the mapping reruns only when the size class changes.
        remember(windowSizeClass) {
            // Only width counts; height is ignored, and any other width class, such as one under
            // 600 dp, falls to Compact.
            when (windowSizeClass.widthSizeClass) {
                WindowWidthSizeClass.Expanded -> WindowSize.Expanded
                WindowWidthSizeClass.Medium -> WindowSize.Medium
                else -> WindowSize.Compact
            }
        }
    }
}
