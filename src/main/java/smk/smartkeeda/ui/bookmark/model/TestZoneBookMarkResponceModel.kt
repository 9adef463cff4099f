package smk.smartkeeda.ui.bookmark.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data stays null unless set, so callers handle both null and empty.
 */
data class TestZoneBookMarkResponceModel(
    var Data: List<TestZoneBookMarkList>? = null,
    var Message: String = "",
    var Status: Boolean = false,
    var StatusCodeOld : StatusCode? = null
)
