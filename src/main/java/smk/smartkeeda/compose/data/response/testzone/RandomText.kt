package smk.smartkeeda.compose.data.response.testzone

/**
 * Neither field has a default, so CID and Content must always be given.
 */
data class RandomText(
    var CID: Int,
    var Content: String
)
