package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.QuesStatus
import smk.smartkeeda.shared.util.safeDivide

val List<LiveQuestion>.totalCorrect: Int get() = filter { it.quesStatus == QuesStatus.Correct }.size
val List<LiveQuestion>.totalIncorrect: Int get() = filter { it.quesStatus == QuesStatus.Incorrect }.size
val List<LiveQuestion>.totalMarks: Float
    get() {
        val correct = filter { it.quesStatus == QuesStatus.Correct }.size
        val incorrect = filter { it.quesStatus == QuesStatus.Incorrect }.size
        // each incorrect answer costs a quarter mark
        val negative = incorrect * (0.25F)
        // Skipped questions add nothing; for example 8 correct and 4 incorrect give 8 - 1.0 = 7.0.
        return correct - negative
    }
val List<LiveQuestion>.totalSkipped: Int get() = filter { it.quesStatus == QuesStatus.Skipped }.size
val List<LiveQuestion>.totalAcc: String
    get() {
        val total = totalIncorrect + totalCorrect
        // Skipped questions are left out; 3 correct of 4 attempted gives "75.00 %", formatted in
        // the default locale.
        return "${"%.2f".format(totalCorrect.safeDivide(total) * 100)} %"
    }
val List<LiveQuestion>.totalTime: Long
    get() {
        return this.filter {
            it.quesStatus == QuesStatus.Correct || it.quesStatus == QuesStatus.Incorrect
        }.sumOf { it.spentTime }
    }
