package smk.smartkeeda.compose.data.response.testzone

/**
 * Both fields default to empty strings, so it can be built without arguments.
 */
data class MainCategory(
        var MainCatId:String="",
        var MainCategory:String=""
)
