package smk.smartkeeda.ui.testzone.model.exams

/**
 * Every field has a default, so an Exam can be built with no arguments.
 */
data class Exam(
    var ExamID: Int = 0,
    var ExamName: String = ""
)
