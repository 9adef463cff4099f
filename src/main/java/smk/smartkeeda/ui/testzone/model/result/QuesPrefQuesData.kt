package smk.smartkeeda.ui.testzone.model.result

/**
 * Color defaults to "#FFFFFF" when no value is supplied.
 */
data class QuesPrefQuesData(var QuestionNo:Int=0, var OuestionLevel:String="", var OuestionStatus:String="", var Color:String= "#FFFFFF")
