/*
 * Holds one review that Gson parses with empty-string defaults, and Serializable lets it go into a
 * Bundle.
 */
package smk.smartkeeda.ui.review.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Reviews(
    @SerializedName("Name") var name: String = "",
    @SerializedName("Exam") var exam: String = "",
    @SerializedName("Image") var image: String = "",
    @SerializedName("Review") var review: String = ""
): Serializable
