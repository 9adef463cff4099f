package smk.smartkeeda.ui.bookmark.model

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.ui.testzone.model.solution.VSQuestionData

/**
 * BookmarkPosition defaults to 0 when absent; Data stays null unless set.
 */
data class TestZoneBookMarkDetailResponse(var BookmarkPosition: Int = 0,
                                          var Data: List<VSQuestionData>?=null, var Message: String = "", var Status: Boolean = false, var StatusCodeOld: StatusCode? = null)
