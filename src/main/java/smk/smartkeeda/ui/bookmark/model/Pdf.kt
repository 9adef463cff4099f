package smk.smartkeeda.ui.bookmark.model

/**
 * Every field has a default; equality includes mutable isDownloading and isSearched.
 */
data class Pdf( var CatId: String = "",  var Title: String = "",  var FileName: String = "",
                var isDownloading: Boolean = false,
                var isSearched: Boolean = true,
                var FullPathFileName: String = "",
                var IsAvailable: Boolean = false
)
