package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.QuestionDto
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.presentation.component.Options
import com.quararo.speed_drills.presentation.component.QuestionStatus
import com.quararo.speed_drills.presentation.component.QuizQuestion
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import kotlin.math.roundToLong
import smk.smartkeeda.database.model.SdQuestionsEntity
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.util.htmlToArray

/**
 * Maps question DTOs to quiz details, and maps quiz details back to rows for the local database.
 */
class QuestionMapper : BaseMapper<QuestionDto, QuizQuestionDetails> {

    /**
     * Maps a [QuestionDto] from the API/DB to a [QuizQuestionDetails] domain model.
     */
    override fun mapToDomain(dto: QuestionDto): QuizQuestionDetails {
        // Map the English question text to an ArrayList.
        val enQuestionTexts = dto.qEng.mapToHtmlArray()
        // Map directions and summary to ArrayList.
        val dirTexts = dto.dirEng.mapToHtmlArray()
        val summaryTexts = dto.summaryEng.mapToHtmlArray()
        // The English question is always built. Null or empty options become null, so the option
        // slots stay absent.
        val enQuestion = QuizQuestion(
            mainQuestion = enQuestionTexts,
            optionA = dto.optAEng mapOption OptionIndex.A,
            optionB = dto.optBEng mapOption OptionIndex.B,
            optionC = dto.optCEng mapOption OptionIndex.C,
            optionD = dto.optDEng mapOption OptionIndex.D,
            optionE = dto.optEEng mapOption OptionIndex.E,
            direction = dirTexts,
            summary = summaryTexts
        )

        // The Hindi version exists only when qHin has text. Otherwise it is null, even if Hindi
        // options are present.
        val hiQuestion = if (dto.qHin.isNullOrEmpty().not()) {
            // Map the Hindi question text to an ArrayList.
            val hiQuestionTexts = dto.qHin.mapToHtmlArray()
            QuizQuestion(
                mainQuestion = hiQuestionTexts,
                optionA = dto.optAHin mapOption OptionIndex.A,
                optionB = dto.optBHin mapOption OptionIndex.B,
                optionC = dto.optCHin mapOption OptionIndex.C,
                optionD = dto.optDHin mapOption OptionIndex.D,
                optionE = dto.optEHin mapOption OptionIndex.E,
                direction = dto.dirHin.mapToHtmlArray(),
                summary = dto.summaryHin.mapToHtmlArray()
            )
        } else {
            null
        }

        // Determine the status of the question based on user's answer.
        // Find the correct option index and user's selected option index.
        val rightAnsIndex = OptionIndex.entries.find { it.sdApiValue.contains(dto.optRight, true) }
        // Takes the first OptionIndex whose sdApiValue contains the API value, ignoring case. No
        // match gives null, which is distinct from OptionIndex.None.
        val selOptIndex = OptionIndex.entries.find { it.sdApiValue.contains(dto.selOpt, true) }

        val isRight =
            (selOptIndex != OptionIndex.None && rightAnsIndex == selOptIndex) || dto.isCorrect
        // Order matters: Correct is checked first, then a real wrong choice gives InCorrect with
        // that option.
        val status = when {
            isRight -> QuestionStatus.Correct
            selOptIndex != null && selOptIndex != OptionIndex.None -> QuestionStatus.InCorrect(
                selOptIndex
            )

            // None counts as Skipped only if time was spent. None with zero time, or an unmatched
            // selection, leaves the status null.
            selOptIndex == OptionIndex.None && dto.spendTime != 0L -> QuestionStatus.Skipped
            else -> null
        }

        // A null id or chapterId throws. avgSpeed is rounded, so 2.5 becomes 3, and null becomes
        // 0. An unmatched right answer becomes OptionIndex.None.
        return QuizQuestionDetails(
            status = status,
            questionId = dto.id!!,
            masterId = dto.quesMasterId,
            correctOption = rightAnsIndex ?: OptionIndex.None,
            questionInEng = enQuestion,
            questionInHindi = hiQuestion,
            timeTaken = dto.spendTime,
            averageTimeTaken = dto.avgSpeed?.roundToLong() ?: 0,
            averageAccuracy = dto.answerby,
            chapter = Chapter(dto.chapterId!!, dto.chapterName ?: ""),
            explanation = dto.exp.mapToHtmlArray()
        )
    }

    /**
     * Maps a single option string from the DTO to a `Options` object,
     * if the option string is not empty.
     */
    private infix fun String?.mapOption(index: OptionIndex): Options? {
        // Null or empty text yields no option at all, not an empty one.
        return if (this.isNullOrEmpty().not())
            Options(index, this.mapToHtmlArray())
        else
            null
    }


    /**
     * Safely converts an HTML string to an ArrayList.
     * Returns an empty ArrayList if the string is null or empty.
     */
    private fun String?.mapToHtmlArray(): ArrayList<String> {
        return if (!this.isNullOrEmpty()) {
            // htmlToArray can return null, so fall back to an empty list.
            this.htmlToArray() ?: arrayListOf()
        } else {
            arrayListOf()
        }
    }

    /**
     * Converts a [QuizQuestionDetails] domain model to an [SdQuestionsEntity] database entity for a single question.
     */
    fun domainToLocalDbEntity(
        index: Int,
        drillId: String,
        data: QuizQuestionDetails
    ): SdQuestionsEntity {
        // isCorrect holds only for Correct status. isSeen depends solely on time taken
        // being above zero.
        return SdQuestionsEntity(
            index = index,
            questionId = data.questionId,
            masterId = data.masterId,
            chapterId = data.chapter.id,
            spentTime = data.timeTaken,
            isCorrect = data.status is QuestionStatus.Correct,
            selectOpt = data.selectedOption().dbValue,
            isSeen = data.timeTaken > 0,
            quizId = drillId,
        )
    }

    /**
     * Converts a list of [QuizQuestionDetails] domain models to a list of [SdQuestionsEntity] database entities.
     * Adjusts the index to account for previously processed data.
     */
    fun domainToLocalDbEntity(
        lastIndex: Int,
        drillId: String,
        data: List<QuizQuestionDetails>
    ): List<SdQuestionsEntity> {
        // lastIndex is the first position used. For example, 10 with three items gives positions
        // 10, 11 and 12.
        return data.mapIndexed { index, it ->
            domainToLocalDbEntity(index + lastIndex, drillId, it)
        }
    }
}
