/*
 * An empty suspending function that returns at once with no effect.
 */
package com.quararo.smartread.presentation.ui.freeDrills

internal suspend fun toggleLanguageNoOp() {
}
