package smk.smartkeeda.compose.data.network.resources

import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection

/**
 * This differs from Response in reading the payload from a lowercase "data" key and in keeping
 * Message non-null.
 */
data class ResponseV2<T>(
    var Status: Boolean = false,
    var Message: String = "",
    var data: T,
    var TestId: Int = 0,
    var UtSrNo: Int = 0,
    var TestData: VSTestData = VSTestData(),
    var SectionList: List<VSTestSection> = ArrayList(),
    var CompareUtSrNo: Int = 0,
    var IsActiveCompareWith: Boolean = false,
    )
