/*
 * Holds one quiz question with its answer state and turns that state into display values: a
 * palette colour, the chosen option, the language to show and a status for each option. The
 * outcome lives in status, which is null while the question is unanswered, and every derived value
 * reads it. getOptionStatus sends each option through one of three private rule sets, picked by
 * QuizUiType. enableOptionClick uses the same status to decide whether taps are still accepted.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.ui.graphics.Color

import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.utils.OptionStatus

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.incorrectColor
import smk.smartkeeda.ui.theme.skippedColor

/**
 * An InCorrect status stores the picked index, while a correct pick is recovered from
 * correctOption rather than stored.
 */
data class QuizQuestionDetails(
    val status: QuestionStatus? = null,
    val questionId: String,
    val masterId: String,
    val correctOption: OptionIndex,
    val questionInEng: QuizQuestion,
    val questionInHindi: QuizQuestion?,
    val timeTaken: Long = 0L,
    val averageTimeTaken: Long? = null,
    val averageAccuracy: Double? = null,
    val chapter: Chapter,
    val explanation: ArrayList<String>
) {
    companion object {
        /**
         * Fixed values for previews; the same question fills both language slots, so
         * isAvailableInHindi returns true here.
         */
        fun sampleData() = QuizQuestionDetails(
            status = null,
            questionId = "",
            masterId = "",
            correctOption = OptionIndex.E,
            questionInEng = demoQuestionForPreview,
            questionInHindi = demoQuestionForPreview,
            timeTaken = 0L,
            averageTimeTaken = 800000L,
            averageAccuracy = 70.0,
            chapter = Chapter("1", "Simplification"),
            explanation = arrayListOf()
        )
    }

    val palletColor: Color
        get() = when (status) {
            is QuestionStatus.Correct -> correctColor
            is QuestionStatus.InCorrect -> incorrectColor
            is QuestionStatus.Skipped -> skippedColor
            null -> Color.White
        }

    /**
     * Correct yields correctOption and InCorrect yields its stored index, while Skipped or null
     * give OptionIndex.None.
     */
    fun selectedOption(): OptionIndex {
        return when (status) {
            QuestionStatus.Correct -> correctOption
            is QuestionStatus.InCorrect -> status.index
            else -> OptionIndex.None
        }
    }

    fun getQuestion(isEngLang: Boolean): QuizQuestion {
        return if (isEngLang) {
            questionInEng
        } else {
            // Falls back to English when no Hindi text exists, so callers always get a question.
            questionInHindi ?: questionInEng
        }
    }

    fun isAvailableInHindi(): Boolean {
        return questionInHindi != null
    }

    /**
     * This section manages the option status
     * in a solo quiz.
     */
    private fun getSoloOptionStatus(index: OptionIndex): OptionStatus? {
        status?.let {
            return when {
                // Solo marks only the picked option and, after a wrong pick, the correct one; a
                // skipped question marks nothing here.
                it is QuestionStatus.Correct && correctOption == index -> OptionStatus.IsCorrectOptionAndSelected
                it is QuestionStatus.InCorrect && it.index == index -> OptionStatus.IsInCorrectOptionAndSelected
                it is QuestionStatus.InCorrect && correctOption == index -> OptionStatus.IsCorrectOptionAndNotSelected
                else -> null
            }
        }
        return null
    }

    /**
     * This section manages the option status
     * in the solution view.
     */
    private fun getSolutionOptionStatus(index: OptionIndex): OptionStatus? {
        status?.let {
            return when {
                it is QuestionStatus.Correct && correctOption == index -> OptionStatus.IsCorrectOptionAndSelected
                it is QuestionStatus.InCorrect && index == it.index -> OptionStatus.IsInCorrectOptionAndSelected
                it is QuestionStatus.InCorrect && index == correctOption -> OptionStatus.IsCorrectOptionAndNotSelected
                // Only the solution view reveals the correct option after a skip.
                it is QuestionStatus.Skipped && index == correctOption -> OptionStatus.IsCorrectOptionAndNotSelected
                else -> null
            }
        }
        return null
    }

    /**
     * This section manages the option status in
     * marathon quiz.
     */
    private fun getMarathonOptionStatus(index: OptionIndex): OptionStatus? {
        status?.let {
            return when {
                // Marathon marks only the picked option, without showing whether it was right.
                it is QuestionStatus.Correct && correctOption == index -> OptionStatus.IsMarathonAndOptionSelected
                it is QuestionStatus.InCorrect && it.index == index -> OptionStatus.IsMarathonAndOptionSelected
                else -> null
            }
        }
        return null
    }

    fun getOptionStatus(option: Options, quizType: QuizUiType): OptionStatus? {
        return when (quizType) {
            QuizUiType.Solo -> {
                getSoloOptionStatus(option.index)
            }

            QuizUiType.Marathon -> {
                getMarathonOptionStatus(option.index)
            }

            QuizUiType.Solution -> {
                getSolutionOptionStatus(option.index)
            }
        }
    }

    fun enableOptionClick(quizType: QuizUiType): Boolean {
        // Marathon keeps options clickable after an answer, while the other types lock once status
        // is set.
        return status == null || quizType == QuizUiType.Marathon
    }
}
