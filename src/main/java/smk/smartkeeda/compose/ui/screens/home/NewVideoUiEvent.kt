/*
 * Screen events: load a main category's subcategories or one subcategory's videos, or navigate up.
 */
package smk.smartkeeda.compose.ui.screens.home

sealed class NewVideoUiEvent{

    data class LoadSubCategory(val mainCatId: Int):NewVideoUiEvent()

    data class LoadSubCategoryVideos(val mainCatId: Int, val subCatId: Int):NewVideoUiEvent()

    data object NavigateUp:NewVideoUiEvent()
}
