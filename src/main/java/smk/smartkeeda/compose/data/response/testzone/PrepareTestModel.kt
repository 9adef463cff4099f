package smk.smartkeeda.compose.data.response.testzone

/**
 * Every field has a default: Status starts false, TestId and UtSrNo start 0.
 */
data class PrepareTestModel(
        var EmailId: String="",
        var Message: String="",
        var Status: Boolean=false,
        var TestId: Int=0,
        var TestURL: String="",
        var UtSrNo: Int=0
)
