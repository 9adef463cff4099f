package smk.smartkeeda.ui.videofeeds.model.videofeeds

/**
 * Every field is required; VideoOrder is carried as text.
 */
data class VideoSubCateory(
    var SubCatId: Int,
    var SubCategoryName: String,
    var VideoOrder: String)
