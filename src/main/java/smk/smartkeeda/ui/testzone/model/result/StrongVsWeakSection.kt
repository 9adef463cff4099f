package smk.smartkeeda.ui.testzone.model.result

/**
 * Topic defaults to null rather than an empty list, so readers must handle both.
 */
data class StrongVsWeakSection(
    var CategoryName: String = "",
    var Topic: List<StrongVsWeakTopic>? = null,
)
