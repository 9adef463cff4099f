/*
 * Holds one PDF entry that Gson fills from JSON keys such as CatId and FileName, plus two
 * unannotated flags for download and search state.
 */
package smk.smartkeeda.ui.bookmark.model

import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; isSearched
 * starts true, and the other two flags start false.
 */
data class Pdf( @SerializedName("CatId") var catId: String = "",  @SerializedName("Title") var title: String = "",  @SerializedName("FileName") var fileName: String = "",
                var isDownloading: Boolean = false,
                var isSearched: Boolean = true,
                @SerializedName("FullPathFileName") var fullPathFileName: String = "",
                @SerializedName("IsAvailable") var isAvailable: Boolean = false
)
