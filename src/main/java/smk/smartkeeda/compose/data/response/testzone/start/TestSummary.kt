package smk.smartkeeda.compose.data.response.testzone.start

/**
 * All fields have defaults, so Kotlin also generates a no-argument constructor.
 */
data class TestSummary(
    var CategoryName: String = "",
    var totalAttempted: Int = 0,
    var totalUnattempted: Int = 0,
    var totalUnseen: Int = 0,
    var totalMarked: Int = 0,
    var totalMarkedAttempt: Int = 0,
    var isExpanded: Boolean = false
)
