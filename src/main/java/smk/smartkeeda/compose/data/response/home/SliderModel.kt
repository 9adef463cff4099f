/*
 * Holds one home-screen slider entry as Gson builds it from a JSON response, each property bound
 * by @SerializedName to its PascalCase key, so renaming a Kotlin property leaves parsing unchanged
 * while editing a key string does not.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * Gson calls, so keys missing from the JSON keep "" or 0. The Quiz ids are typed String while the
 * other ids are Int, so the latter must arrive as numbers or numeric text for parsing to succeed.
 */
data class SliderModel(
    @SerializedName("ActionType") var actionType: String = "",
    @SerializedName("BuyPlanIds") var buyPlanIds: String = "",
    @SerializedName("ExamCatId") var examCatId: Int = 0,
    @SerializedName("ExamId") var examId: Int = 0,
    @SerializedName("Id") var id: Int = 0,
    @SerializedName("ImageURL") var imageURL: String = "",
    @SerializedName("LinkURL") var linkURL: String = "",
    @SerializedName("MainCatId") var mainCatId: Int = 0,
    @SerializedName("PlanId") var planId: Int = 0,
    @SerializedName("PlanType") var planType: String = "",
    @SerializedName("QuizCatId") var quizCatId: String = "",
    @SerializedName("QuizChapterId") var quizChapterId: String = "",
    @SerializedName("QuizSubCatId") var quizSubCatId: String = "",
    @SerializedName("QuizTestId") var quizTestId: String = "",
    @SerializedName("TestId") var testId: Int = 0,
    @SerializedName("ExamCategory") var examCategory: String = "",
    @SerializedName("ExamName") var examName: String = "",
    @SerializedName("IconBackColor") var iconBackColor: String = "",
    @SerializedName("ImageIcon") var imageIcon: String = "",
    @SerializedName("QuizCategoryName") var quizCategoryName: String = "",
    @SerializedName("QuizChapter") var quizChapter: String = "",
    @SerializedName("QuizIconBackColor") var quizIconBackColor: String = "",
    @SerializedName("QuizImageIcon") var quizImageIcon: String = "",
    @SerializedName("ExamType") var examType: String = "",
    @SerializedName("ExamCategoryType") var examCategoryType: String = ""
)
