package smk.smartkeeda.ui.testzone.model.result.speed

/**
 * Exactly four quarter slots; any of them may be null.
 */
data class Speed(
    var CategoryName: String = "",
    var Quarter1: SpeedQuarter? = null,
    var Quarter2: SpeedQuarter? = null,
    var Quarter3: SpeedQuarter? = null,
    var Quarter4: SpeedQuarter? = null
)
