/*
 * Models one live-test question in English and Hindi with its options, answer key and the user's
 * attempt. quesStatus combines the attempt flag with the selected and correct options into one
 * status. The List extensions below count those statuses to give correct, incorrect and skipped
 * totals, net marks, accuracy and the time spent on answered questions. Each extension refilters
 * the list on every access.
 */
package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.QuesStatus
import smk.smartkeeda.shared.util.safeDivide

data class LiveQuestion(

    val id: String,

    // Invalid Question Info
    val isInvalid: Boolean = false,

    // Questions by language
    val queInEnglish: ArrayList<String>,
    val queInHindi: ArrayList<String>,

    // Options list
    val optionList: List<Options>,

    // Attempt info
    val isAttempted: Boolean = false,
    val spentTime: Long = 0L,

    // Correct option index
    val correctOption: OptionIndex = OptionIndex.None,

    // Selected option
    val selectedOption: OptionIndex = OptionIndex.None,

    // Explanation content (English & Hindi)
    val explanation: ArrayList<String> = arrayListOf(),
    val wordRefer: ArrayList<String> = arrayListOf(),
    val summary: ArrayList<String> = arrayListOf(),
    val wordName: ArrayList<String> = arrayListOf(),

    val summaryInHindi: ArrayList<String> = arrayListOf(),
    val wordReferInHindi: ArrayList<String> = arrayListOf(),

    // Question text
    val engQuesInText: String = "",
    val hindiQuesInText: String = "",

    // Invalid metadata
    val invalidId: String = "",
    val duration: Long = 0L

) {

    // ================================
    // Helper Methods
    // ================================

    fun getQuestion(isEngLang: Boolean = true): ArrayList<String> {
        // Returns the stored list itself, not a copy; English is the default.
        return if (isEngLang) {
            queInEnglish
        } else {
            queInHindi
        }
    }

    /**
     * An empty Hindi list means there is no Hindi version, and getQuestion(false) would then
     * return that empty list.
     */
    fun isAvailableInHindi(): Boolean {
        return queInHindi.isNotEmpty()
    }

    val quesStatus: QuesStatus
        get() {

            // Branch order matters: an attempt with no selection is Skipped even when
            // correctOption is also None, and a question that was not attempted is None whatever
            // was selected.
            return when {

                isAttempted &&
                        selectedOption == OptionIndex.None ->
                    QuesStatus.Skipped

                isAttempted &&
                        selectedOption == correctOption ->
                    QuesStatus.Correct

                isAttempted &&
                        selectedOption != correctOption ->
                    QuesStatus.Incorrect

                else ->
                    QuesStatus.None
            }
        }

}

val List<LiveQuestion>.totalCorrect: Int get() = filter { it.quesStatus == QuesStatus.Correct }.size
val List<LiveQuestion>.totalIncorrect: Int get() = filter { it.quesStatus == QuesStatus.Incorrect }.size
val List<LiveQuestion>.totalMarks: Float
    get() {
        // Skipped and unattempted questions add nothing, so 8 correct and 4 incorrect give 8 - 1.0
        // = 7.0.
        val correct = filter { it.quesStatus == QuesStatus.Correct }.size
        val incorrect = filter { it.quesStatus == QuesStatus.Incorrect }.size
        // each incorrect answer costs a quarter mark
        val negative = incorrect * (0.25F)
        return correct - negative
    }
val List<LiveQuestion>.totalSkipped: Int get() = filter { it.quesStatus == QuesStatus.Skipped }.size
val List<LiveQuestion>.totalAcc: String
    get() {
        // Skipped questions are left out of the denominator, so accuracy covers answered questions
        // only.
        val total = totalIncorrect + totalCorrect
        return "${"%.2f".format(totalCorrect.safeDivide(total) * 100)} %"
    }
val List<LiveQuestion>.totalTime: Long
    get() {
        // Only answered questions count toward time, and skipped ones are excluded even if they
        // carry spentTime.
        return this.filter {
            it.quesStatus == QuesStatus.Correct || it.quesStatus == QuesStatus.Incorrect
        }.sumOf { it.spentTime }
    }
