package smk.smartkeeda.compose.data.response.setting.myplans

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class Share(
    var IsBuyPlan: Boolean = false
)
