/*
 * Sets the category-selection flag to true, so the category view is shown.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState

internal suspend fun showCategory(categorySelection: MutableState<Boolean>) {

    categorySelection.value = true
}
