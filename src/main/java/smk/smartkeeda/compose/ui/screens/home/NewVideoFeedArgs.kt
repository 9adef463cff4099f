/*
 * Carries a category id (default 0) and an id-to-name category map.
 */
package smk.smartkeeda.compose.ui.screens.home

data class NewVideoFeedArgs(
    val categoryId: Int = 0,
    val categories: Map<Int,String> = emptyMap<Int,String>()
)
