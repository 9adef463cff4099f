package smk.smartkeeda.compose.ui.testzone.model.solution

import com.google.gson.annotations.SerializedName

/**
 * One section of a solution view. Gson fills the fields from the capitalised JSON keys;
 * isExpanded, lastQuestionNo, load and startWith are kept by the screen (startWith is the number
 * of questions in all earlier sections).
 */
data class VSTestSection(
    @SerializedName("CategoryId") var categoryId: Int = 0,
    @SerializedName("CatgoryName") var catgoryName: String = "",
    @SerializedName("NoOfQuestion") var noOfQuestion: Int = 0,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("TotalTimeInMinute") var totalTimeInMinute: Int = 0,
    @SerializedName("TotalUnSeen") var totalUnSeen: Int = 0,
    @SerializedName("TotalRight") var totalRight: Int = 0,
    @SerializedName("TotalWrong") var totalWrong: Int = 0,
    @SerializedName("TotalSkipped") var totalSkipped: Int = 0,
    @SerializedName("QuestionData") var questionData: MutableList<VSQuestionData> = mutableListOf(),
    var isExpanded: Boolean = false,
    var lastQuestionNo: Int = 0,
    var load: Boolean = false,
    var startWith: Int = 0,
)
