package smk.smartkeeda.compose.data.response.bookmark

import com.google.gson.annotations.SerializedName

data class BookMark(
    @SerializedName("CatId") var catId: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("ImageIcon") var imageIcon: String = ""
){
    /**
     * Builds the label from totalQuestion, so 25 gives "25 Questions" and the default gives "0
     * Questions".
     */
    fun getQuestionCount()="$totalQuestion Questions"
}
