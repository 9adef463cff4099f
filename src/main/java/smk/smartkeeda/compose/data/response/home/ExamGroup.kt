package smk.smartkeeda.compose.data.response.home

import java.util.ArrayList

/**
 * Both search lists start as empty lists rather than null when not supplied.
 */
data class ExamGroup(
    var ExamGroupID: Int = 0,
    var ExamGroup: String = "",
    var Mockdrill: Boolean = false,
    var CategorySearchList: List<String> = ArrayList(),
    var TopicTestSearchList: List<String> = ArrayList()
)
