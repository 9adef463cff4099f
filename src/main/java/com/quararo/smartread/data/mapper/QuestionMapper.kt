/*
 * Converts a question response into the domain Question. It builds the option list from five fixed
 * English and Hindi slots and keeps only the options whose English text is present. Every piece of
 * text goes through updateImageLink before htmlToArray, so image paths become absolute URLs.
 * Missing optional fields get empty or default values.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.QuestionsDto
import com.quararo.smartread.domain.entities.Question
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.util.htmlToArray

class QuestionMapper : BaseMapper<QuestionsDto, Question> {




    override fun mapToDomain(dto: QuestionsDto): Question {
        // No match for selOpt, including a null selOpt, ends up as OptionIndex.None in optSelected
        // below.
        val selectedOption = OptionIndex.entries.find { it.srApiValue == dto.selOpt }
        val options = ArrayList<Options>()
        // The loop runs over the five option slots, A to E.
        for (index in 0..4) {
            // The else branch cannot be reached, because index stays within 0..4.
            val optionValue =
                when (index) {
                    0 -> OptionIndex.A to dto.optA
                    1 -> OptionIndex.B to dto.optB
                    2 -> OptionIndex.C to dto.optC
                    3 -> OptionIndex.D to dto.optD
                    4 -> OptionIndex.E to dto.optE
                    else -> TODO()
                }
            // The Hindi text is paired with the same letter, so each option's two languages stay
            // aligned.
            val hinOptionValue =
                when (index) {
                    0 -> OptionIndex.A to dto.optAHin
                    1 -> OptionIndex.B to dto.optBHin
                    2 -> OptionIndex.C to dto.optCHin
                    3 -> OptionIndex.D to dto.optDHin
                    4 -> OptionIndex.E to dto.optEHin
                    else -> null
                }
            // Options with empty English text are dropped, and each kept option keeps its letter
            // rather than its position. For example, if optD is empty, the list holds A, B, C, E.
            if (optionValue.second.isNotEmpty()) {
                // Inserting at options.size appends, so the list stays in A to E order.
                options.add(
                    index = options.size,
                    element = Options(
                        index = optionValue.first,
                        option = updateImageLink(optionValue.second).htmlToArray(),
                        optionHin = hinOptionValue?.second?.let { updateImageLink(it) }.htmlToArray(),
                        selectedBy = dto.attemp?.getPercentage(optionValue.first) ?: 0,
                    ),
                )
            }
        }
        // isNewQuestion is true for every mapped question, and a null isImp counts as important.
        // The name is wrapped in strong tags before conversion, unless it is null or empty.
        return Question(
            quesId = dto.id,
            masterId = dto.qmId,
            ques = updateImageLink(dto.ques).htmlToArray(),
            quesHin = updateImageLink(dto.quesHin).htmlToArray(),
            optionList = options,
            optRight = OptionIndex.A,
            optSelected = selectedOption ?: OptionIndex.None,
            explanation = dto.explaniation?.let { updateImageLink(dto.explaniation).htmlToArray() } ?: arrayListOf(),
            level = dto.level,
            chapterId = (dto.chapterId ?: ""),
            avgTime = dto.avgTime,
            spentTime = dto.spendTime,
            isNewQuestion = true,
            noOfAttempt = dto.noOfAttempt,
            name = dto.name ?: "",
            nameInArray = if (dto.name.isNullOrEmpty()) ArrayList() else ("<strong>" + dto.name + "</strong>").htmlToArray(),
            summary = dto.summary?.let { updateImageLink(it).htmlToArray() } ?: arrayListOf(),
            skillName = (dto.skillName ?: ""),
            summaryHin = dto.summaryHin?.let { updateImageLink(it).htmlToArray() } ?: arrayListOf(),
            fromDrill = dto.fromDrill ?: 0,
            isImportant = (dto.isImp != false),
            meaningAudioFile = dto.meaningAudioFile
        )
    }

    /**
     * Replaces each relative speed-drill image path with the same path under the site's full host,
     * so "/myfiles/speeddrill-images/a.png" becomes an absolute address. Null text becomes an
     * empty string.
     */
    private fun updateImageLink(text: String?): String =
        text?.replace(
            "/myfiles/speeddrill-images/",
            "https://www.learnhub.example/myfiles/speeddrill-images/",
        ) ?: ""
}
