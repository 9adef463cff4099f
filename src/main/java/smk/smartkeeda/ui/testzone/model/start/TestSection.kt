package smk.smartkeeda.ui.testzone.model.start

import com.google.gson.annotations.SerializedName
/**
 * Only remainingSeconds lacks a default, so every construction must pass it; isExpanded and isLoad
 * count in equals and hashCode.
 */
data class TestSection(
    @SerializedName("CategoryId") var categoryId: Int = 0,
    @SerializedName("CatgoryName") var catgoryName: String = "",
    @SerializedName("NoOfQuestion") var noOfQuestion: Int = 0,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("TotalTimeInMinute") var totalTimeInMinute: Int = 0,
    @SerializedName("RemainingTime") var remainingTime: String = "",
    @SerializedName("TotalSeen") var totalSeen: Int = 0,
    @SerializedName("TotalAttampted") var totalAttampted: Int = 0,
    @SerializedName("TotalUnAttampted") var totalUnAttampted: Int = 0,
    @SerializedName("TotalMarkforReview") var totalMarkforReview: Int = 0,
    @SerializedName("TotalMarkforReviewandAttampted") var totalMarkforReviewandAttampted: Int = 0,
    @SerializedName("QuestionData") var questionData: List<QuestionData> = ArrayList(),
    var isExpanded: Boolean = false,
    var lastQuestionNo: Int = 0,
    @SerializedName("ConnectedCategoryId") var connectedCategoryId: Int = 0,
    var isLoad: Boolean = false,
    @SerializedName("RemainingSeconds") var remainingSeconds: String,
    @SerializedName("RemainingUserTime") var remainingUserTime: String = ""
)
