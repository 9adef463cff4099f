/*
 * Describes one PDF entry decoded by Gson: category id, file name, full path, title and type, each
 * empty when its JSON key is absent.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

data class PdfData(
    @SerializedName("CatId") var catId: String = "",
    @SerializedName("FileName") var fileName: String = "",
    @SerializedName("FullPathFileName") var fullPathFileName: String = "",
    @SerializedName("Title") var title: String = "",
    @SerializedName("Type") var type: String = ""
)
