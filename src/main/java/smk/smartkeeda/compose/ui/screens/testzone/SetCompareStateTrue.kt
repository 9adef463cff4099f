/*
 * Sets the given compare flag to true from a suspend context.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState

suspend fun setCompareStateTrue(compareState: MutableState<Boolean>) { compareState.value = true }
