package smk.smartkeeda.compose.data.response.bookmark

data class BookMark(
    var CatId: String = "",
    var CategoryName: String = "",
    var TotalQuestion: Int = 0,
    var ImageIcon: String = ""
){
    /**
     * Builds the label from TotalQuestion, so 25 gives "25 Questions" and the default gives "0
     * Questions".
     */
    fun getQuestionCount()="$TotalQuestion Questions"
}
