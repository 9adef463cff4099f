package smk.smartkeeda.ui.testzone.model.solution

/**
 * QuestionData has no default, so unlike the other two models this class always needs a question
 * list and cannot be built with no arguments.
 */
data class VSTestSection(
    var CategoryId: Int = 0,
    var CatgoryName: String = "",
    var NoOfQuestion: Int = 0,
    var TotalTime: String = "",
    var TotalTimeInMinute: Int = 0,
    var TotalUnSeen: Int = 0,
    var TotalRight: Int = 0,
    var TotalWrong: Int = 0,
    var TotalSkipped: Int = 0,
    var QuestionData: MutableList<VSQuestionData>,
    var isExpanded: Boolean = false,
    var lastQuestionNo: Int = 0,
    var isLoad: Boolean = false
)
