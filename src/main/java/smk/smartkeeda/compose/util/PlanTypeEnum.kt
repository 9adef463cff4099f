/*
 * Each plan type carries a display label and an API string.
 */
package smk.smartkeeda.compose.util

enum class PlanTypeEnum(val displayText:String, val apiValue:String){
    Duration("Duration", "duration"),
    ExamBased("Exam Based", "exam"),
}
