package smk.smartkeeda.compose.data.response.home

/**
 * Every field defaults to an empty string, so a no-argument instance is always available.
 */
data class BlogModel(
    var BlogHeading: String = "",
    var BlogId: String = "",
    var BlogTitle: String = "",
    var BlogURL: String = "",
    var Thumbnail: String = ""
)
