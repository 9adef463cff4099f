package smk.smartkeeda.ui.testzone.model.result

/**
 * QuestionData is null until set; null and empty are distinct.
 */
data class QuesPrefSection(var CategoryName:String="", var QuestionData:List<QuesPrefQuesData>?=null)
