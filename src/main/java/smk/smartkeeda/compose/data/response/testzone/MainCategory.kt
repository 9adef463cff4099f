/*
 * Main category record; Gson reads MainCatId into mainCatId, and MainCategory by its own name.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

data class MainCategory(
        @SerializedName("MainCatId") var mainCatId:String="",
        var MainCategory:String=""
)
