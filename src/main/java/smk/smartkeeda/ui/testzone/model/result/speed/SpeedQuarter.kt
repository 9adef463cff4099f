package smk.smartkeeda.ui.testzone.model.result.speed

/**
 * Time is plain text, not a parsed duration; Data may be null.
 */
data class SpeedQuarter(
    var Time: String = "",
    var Data: List<SpeedQuarterDetail>? = null
)
