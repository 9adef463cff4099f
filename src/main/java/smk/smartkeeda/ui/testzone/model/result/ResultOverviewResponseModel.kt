package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

// region API
data class ResultOverviewResponseModel(
    var Status: Boolean = false,
    var Message: String = "",

    var UtSrNo: Int = 0,
    var TestId: Int = 0,
    var TestName: String = "",
    var TestType: String = "",
    var StartedOn: String = "",
    var CompletedOn: String = "",
    var TestTimeLimit: String = "",
    var TimeTaken: String = "",

    var SectionList: List<OverviewSummary>? = null,

    var TopperVsYou: List<OverviewTopperVsYou>? = null,
    var YourPastVsYou: List<OverviewPastVsYou>? = null,
    var TopperVsRetake: List<OverviewTopperVsYou>? = null,
    var OriginalVsRetake: List<OverviewPastVsYou>? = null,

    var isRetake: Boolean = false,
    var StatusCodeOld: StatusCode? = null,

    var IsActiveCompareWith: Boolean = false,
    var CompareWith: String = "",
)
// endregion
