package smk.smartkeeda.compose.data.network.resources

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestData
import smk.smartkeeda.compose.ui.testzone.model.solution.VSTestSection

/**
 * Gson reads the capitalised JSON keys named in @SerializedName, so those names must stay
 * unchanged.
 */
data class Response<T>(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String? = "",
    @SerializedName("Data") var data: T,
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestData") var testData: VSTestData = VSTestData(),
    @SerializedName("SectionList") var sectionList: List<VSTestSection> = ArrayList(),
    @SerializedName("CompareUtSrNo") var compareUtSrNo: Int = 0,
    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false,
    )
