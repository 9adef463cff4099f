package smk.smartkeeda.compose.data.network.resources

import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection

/**
 * Gson matches JSON keys to these property names exactly, so the capitalised names must stay
 * unchanged.
 */
data class Response<T>(
    var Status: Boolean = false,
    var Message: String? = "",
    var Data: T,
    var TestId: Int = 0,
    var UtSrNo: Int = 0,
    var TestData: VSTestData = VSTestData(),
    var SectionList: List<VSTestSection> = ArrayList(),
    var CompareUtSrNo: Int = 0,
    var IsActiveCompareWith: Boolean = false,
    )
