package smk.smartkeeda.shared.util

/**
 * [apiValue] is the string sent to the backend for this revision type.
 */
enum class VocabRevisionType(val apiValue: String) {
    /**
     * apiValue is spelled out, so renaming a constant leaves the value sent to the backend
     * unchanged.
     */
    RoundUp("RoundUp"),
    Combo("Combo"),
}
