package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.util.StartTest

/**
 * Every property has a default; unset, fromTest is StartTest.EXAM and isRetake is false.
 */
data class StartTestZoneArgs(
    var UT_SR_NO: Int=0,
    var TEST_ID :Int=0,
    var TEST_MODE : String="",
    var TEST_TYPE : String="",
    var isRetake : Boolean=false,
    @SerializedName("SOLUTION_MODE") var solution_mode : String="ReattamptMode",
    var C_UT_SR_NO:Int=0,
    @SerializedName("FromTest") var fromTest : StartTest=StartTest.EXAM,
    var isLiveTest:Boolean=false
)
