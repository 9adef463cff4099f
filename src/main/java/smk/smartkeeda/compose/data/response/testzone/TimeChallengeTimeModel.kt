package smk.smartkeeda.compose.data.response.testzone

/**
 * All fields have defaults, so Kotlin also generates a no-argument constructor.
 */
data class TimeChallengeTimeModel(
    var CatID: Int = 0,
    var CatName: String = "",
    var SectionTime: Int = 0,
    var IsSectionwise: Boolean = false,
    var TotalTestTime: Int = 0
)
