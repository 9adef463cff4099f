package smk.smartkeeda.ui.testzone.model.solution

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * sectionList defaults to null rather than empty, so check for null before using it. TestData is
 * never null.
 */
data class TestVSResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("TestData") var testData: VSTestData = VSTestData(),
    @SerializedName("SectionList") var sectionList: MutableList<VSTestSection>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null

)
