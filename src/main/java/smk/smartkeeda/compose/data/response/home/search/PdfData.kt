/*
 * Describes one PDF search hit by category, file name, full path, title, type and availability,
 * parsed by Gson.
 */
package smk.smartkeeda.compose.data.response.home.search

import com.google.gson.annotations.SerializedName

/**
 * isAvailable stays false unless the JSON sets it.
 */
data class PdfData(
    @SerializedName("CatId") var catId: String = "",
    @SerializedName("FileName") var fileName: String = "",
    @SerializedName("FullPathFileName") var fullPathFileName: String = "",
    @SerializedName("Title") var title: String = "",
    @SerializedName("Type") var type: String = "",
    @SerializedName("IsAvailable") var isAvailable: Boolean = false,
)
