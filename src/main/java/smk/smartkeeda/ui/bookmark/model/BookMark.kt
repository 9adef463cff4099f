/*
 * Holds one bookmark category parsed by Gson, whose serialized names map the PascalCase JSON keys;
 * any missing key keeps its default.
 */
package smk.smartkeeda.ui.bookmark.model

import com.google.gson.annotations.SerializedName

data class BookMark(
    @SerializedName("CatId") var catId: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("ImageIcon") var imageIcon: String = ""
)
