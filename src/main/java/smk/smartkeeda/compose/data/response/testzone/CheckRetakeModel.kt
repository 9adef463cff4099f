package smk.smartkeeda.compose.data.response.testzone

/**
 * Unset fields default to false, an empty string or zero, and are never null.
 */
data class CheckRetakeModel(
    var CanViewAnalysis: Boolean = false,
    var IsContinueRetake: Boolean = false,
    var Message: String = "",
    var SmartAnalysisURL: String = "",
    var Status: Boolean = false,
    var TestId: Int = 0,
    var TestURL: String = "",
    var UtSrNo: Int = 0
)
