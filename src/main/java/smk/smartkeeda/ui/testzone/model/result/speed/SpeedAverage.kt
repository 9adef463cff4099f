package smk.smartkeeda.ui.testzone.model.result.speed

/**
 * AvgSpeedInSeconds defaults to 0f, so an unset average looks like a real zero.
 */
data class SpeedAverage(
    var Label: String = "",
    var AvgSpeedInSeconds: Float = 0f
)
