package smk.smartkeeda.shared.data

/**
 * Field names are capitalised; toResponse maps them to lowercase Response fields.
 */
data class LegacyResponse<T>(
    var Status: Boolean = false,
    var Message: String? = "",
    var Data: T
)
