package smk.smartkeeda.compose.data.response.home

/**
 * Every field, including Type and FullPathFileName, defaults to an empty string.
 */
data class PdfData(
    var CatId: String = "",
    var FileName: String = "",
    var FullPathFileName: String = "",
    var Title: String = "",
    var Type: String = ""
)
