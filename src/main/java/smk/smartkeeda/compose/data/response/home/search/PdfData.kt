package smk.smartkeeda.compose.data.response.home.search

/**
 * Every field has a default; IsAvailable stays false unless it is set.
 */
data class PdfData(
    var CatId: String = "",
    var FileName: String = "",
    var FullPathFileName: String = "",
    var Title: String = "",
    var Type: String = "",
    var IsAvailable: Boolean = false,
)
