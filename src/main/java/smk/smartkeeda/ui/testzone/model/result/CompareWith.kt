package smk.smartkeeda.ui.testzone.model.result

/**
 * Every property has a default, so this can be built without arguments.
 */
data class CompareWith(
    var CompareUtSrNo: Int = 0,
    var CompareWith: String = "",
    var IsActiveCompareWith: Boolean = false
)
