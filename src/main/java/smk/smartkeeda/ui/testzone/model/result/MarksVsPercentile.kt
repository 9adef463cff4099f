package smk.smartkeeda.ui.testzone.model.result

/**
 * Neither value has a default, so both must be given on construction.
 */
data class MarksVsPercentile(
    var Marks: Float,
    var Percentile: Float
)
