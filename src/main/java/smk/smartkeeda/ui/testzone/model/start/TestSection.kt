package smk.smartkeeda.ui.testzone.model.start

/**
 * Only RemainingSeconds lacks a default, so every construction must pass it; isExpanded and isLoad
 * count in equals and hashCode.
 */
data class TestSection(
    var CategoryId: Int = 0,
    var CatgoryName: String = "",
    var NoOfQuestion: Int = 0,
    var TotalTime: String = "",
    var TotalTimeInMinute: Int = 0,
    var RemainingTime: String = "",
    var TotalSeen: Int = 0,
    var TotalAttampted: Int = 0,
    var TotalUnAttampted: Int = 0,
    var TotalMarkforReview: Int = 0,
    var TotalMarkforReviewandAttampted: Int = 0,
    var QuestionData: List<QuestionData> = ArrayList(),
    var isExpanded: Boolean = false,
    var lastQuestionNo: Int = 0,
    var ConnectedCategoryId: Int = 0,
    var isLoad: Boolean = false,
    var RemainingSeconds: String,
    var RemainingUserTime: String = ""
)
