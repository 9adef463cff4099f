/*
 * Holds one test's record and turns it into text-and-icon pairs for display, one pair per metric.
 * Each display method checks whether status is SUBMIT: after submission it shows what the user
 * achieved, and before that it shows the test's totals. Icons come from two R classes, the ui
 * module's and the smartread app's.
 */
package com.quararo.smartread.domain.entities

import com.quararo.smartread.utils.DrillLevel
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.roundToMinutes
import smk.smartkeeda.ui.R

data class MyTestData(
    val status: TestStatus,
    val id: String,
    val name: String,
    val isFree: Boolean,
    val questionSolved: Int = 0,
    val noOfQuestion: Int,
    val markObtained: Float = 0f,
    val totalMark: Float,
    val averageTime: Long,
    val wordCount: Int,
    val paragraphCount: Int,
    val level: DrillLevel,
    val rcLevel: Int,
    val wpm: Long,
    val utsr: String,
    val videoUrl: String,
    val submittedDate: String,
    val isLiteMode: Boolean = false,
    val accuracy: Double = 0.0
) {

    /**
     * Once the test is submitted, solved and total counts are both shown, so 7 solved of 10 gives
     * "7/10 Qs"; before that only "10 Qs" is shown.
     */
    fun displayQuestion(): Pair<String, Int> =
        if (status == TestStatus.SUBMIT)
            "${questionSolved}/${noOfQuestion} Qs" to R.drawable.note_01_svgrepo_com
        else
            "${noOfQuestion} Qs" to com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com

    /**
     * Floats print through Kotlin's toString, so 3 of 5 marks shows as "3.0/5.0 Marks".
     */
    fun displayMark(): Pair<String, Int> =
        if (status == TestStatus.SUBMIT)
            "${markObtained}/${totalMark} Marks" to com.quararo.smartread.R.drawable.tick_circle_svgrepo_com
        else
            "${totalMark} Marks" to com.quararo.smartread.R.drawable.tick_circle_svgrepo_com

    fun displayAccuracy(): Pair<String, Int> =
        if (status == TestStatus.SUBMIT)
            "${rcLevel}% (RC Level)" to com.quararo.smartread.R.drawable.high_voltage_svgrepo_com
        else {
            // Before submission, lite-mode tests count paragraphs instead of words.
            if (this.isLiteMode) {
                "$paragraphCount paras" to com.quararo.smartread.R.drawable.paragraph_alignment_text_svgrepo_com
            } else {
                "${wordCount} words" to com.quararo.smartread.R.drawable.paragraph_alignment_text_svgrepo_com
            }
        }

    /**
     * The lite-mode branch must come before the plain SUBMIT check, or submitted lite tests would
     * show WPM instead of accuracy.
     */
    fun displayWPM(): Pair<String, Int> =
        if (status == TestStatus.SUBMIT && this.isLiteMode) {
            // Rounds to two decimals, for example 87.456 becomes "87.46 %".
            val formattedAccuracy = String.format("%.2f", this.accuracy)
            "$formattedAccuracy %" to com.quararo.smartread.R.drawable.ic_accuracy_sr
        } else if (status == TestStatus.SUBMIT) {
            "${wpm} WPM" to com.quararo.smartread.R.drawable.trend_up_svgrepo_com
        }
        else
            "${averageTime.roundToMinutes()} min" to com.quararo.smartread.R.drawable.ic_time

}
