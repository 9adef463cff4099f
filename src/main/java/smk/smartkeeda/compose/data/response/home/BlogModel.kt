/*
 * Holds one blog entry as Gson maps it from JSON keys such as "BlogURL"; any key missing from the
 * response keeps its empty-string default.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

data class BlogModel(
    @SerializedName("BlogHeading") var blogHeading: String = "",
    @SerializedName("BlogId") var blogId: String = "",
    @SerializedName("BlogTitle") var blogTitle: String = "",
    @SerializedName("BlogURL") var blogURL: String = "",
    @SerializedName("Thumbnail") var thumbnail: String = ""
)
