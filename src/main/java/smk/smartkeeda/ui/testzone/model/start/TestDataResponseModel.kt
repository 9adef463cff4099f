package smk.smartkeeda.ui.testzone.model.start

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * TestData and sectionList default to null, so callers must handle both being absent.
 */
data class TestDataResponseModel( 
     @SerializedName("Status") var status:Boolean = false,
     @SerializedName("Message") var message:String = "",
     @SerializedName("TestId") var testId:Int = 0,
     @SerializedName("UtSrNo") var utSrNo:Int = 0,
     @SerializedName("TestData") var testData: TestData? = null,
     @SerializedName("SectionList") var sectionList: List<TestSection>? = null,
     @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
