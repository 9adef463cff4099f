package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

// region API
data class ResultOverviewResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",

    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("TestName") var testName: String = "",
    @SerializedName("TestType") var testType: String = "",
    @SerializedName("StartedOn") var startedOn: String = "",
    @SerializedName("CompletedOn") var completedOn: String = "",
    @SerializedName("TestTimeLimit") var testTimeLimit: String = "",
    @SerializedName("TimeTaken") var timeTaken: String = "",

    @SerializedName("SectionList") var sectionList: List<OverviewSummary>? = null,

    @SerializedName("TopperVsYou") var topperVsYou: List<OverviewTopperVsYou>? = null,
    @SerializedName("YourPastVsYou") var yourPastVsYou: List<OverviewPastVsYou>? = null,
    @SerializedName("TopperVsRetake") var topperVsRetake: List<OverviewTopperVsYou>? = null,
    @SerializedName("OriginalVsRetake") var originalVsRetake: List<OverviewPastVsYou>? = null,

    var isRetake: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,

    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false,
    @SerializedName("CompareWith") var compareWith: String = "",
)
// endregion
