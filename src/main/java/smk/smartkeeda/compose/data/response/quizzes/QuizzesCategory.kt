package smk.smartkeeda.compose.data.response.quizzes

import com.google.gson.annotations.SerializedName

/**
 * A quiz category as served by api/quiz/getmaincategory; also passed as the quiz-chapters route
 * argument (as JSON), so every field has a default.
 */
data class QuizzesCategory(
    @SerializedName("CatId") var catId: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("ImageIcon") var imageIcon: String = "",
    @SerializedName("IconBackColor") var iconBackColor: String = "",
)
