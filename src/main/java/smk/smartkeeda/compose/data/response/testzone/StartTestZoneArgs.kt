package smk.smartkeeda.compose.data.response.testzone

import smk.smartkeeda.compose.util.StartTest

/**
 * Every property has a default; unset, FromTest is StartTest.EXAM and isRetake is false.
 */
data class StartTestZoneArgs(
    var UT_SR_NO: Int=0,
    var TEST_ID :Int=0,
    var TEST_MODE : String="",
    var TEST_TYPE : String="",
    var isRetake : Boolean=false,
    var SOLUTION_MODE : String="ReattamptMode",
    var C_UT_SR_NO:Int=0,
    var FromTest : StartTest=StartTest.EXAM,
    var isLiveTest:Boolean=false
)
