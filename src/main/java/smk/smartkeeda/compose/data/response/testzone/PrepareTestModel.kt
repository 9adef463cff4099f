/*
 * Holds the Gson-parsed reply to a test preparation request: a Status flag and Message, plus
 * TestId, UtSrNo, TestURL and EmailId, each defaulting to empty, zero or false.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class PrepareTestModel(
        @SerializedName("EmailId") var emailId: String="",
        @SerializedName("Message") var message: String="",
        @SerializedName("Status") var status: Boolean=false,
        @SerializedName("TestId") var testId: Int=0,
        @SerializedName("TestURL") var testURL: String="",
        @SerializedName("UtSrNo") var utSrNo: Int=0
)
