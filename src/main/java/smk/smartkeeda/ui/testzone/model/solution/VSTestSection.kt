/*
 * Describes one section of a solution response: its category, question count, time, right, wrong,
 * skipped and unseen tallies, and its questions.
 */
package smk.smartkeeda.ui.testzone.model.solution

import com.google.gson.annotations.SerializedName
/**
 * questionData is the only field without a default, so building a section in code needs a question
 * list.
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
    @SerializedName("QuestionData") var questionData: MutableList<VSQuestionData>,
    var isExpanded: Boolean = false,
    var lastQuestionNo: Int = 0,
    var isLoad: Boolean = false
)
