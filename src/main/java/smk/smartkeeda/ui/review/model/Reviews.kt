package smk.smartkeeda.ui.review.model

import java.io.Serializable

/**
 * Serializable, so every field added must also be serializable.
 */
data class Reviews(
    var Name: String = "",
    var Exam: String = "",
    var Image: String = "",
    var Review: String = ""
): Serializable
