package smk.smartkeeda.ui.testzone.model.start

/**
 * Toggling isExpanded changes equals and hashCode, since every property counts.
 */
data class TestSummary(
    var CategoryName: String = "",
    var totalAttempted: Int = 0,
    var totalUnattempted: Int = 0,
    var totalUnseen: Int = 0,
    var totalMarked: Int = 0,
    var totalMarkedAttempt: Int = 0,
    var isExpanded: Boolean = false,
)
