/*
 * Turns a live-class question reply into a LiveQuestion. It builds up to five answer options, each
 * with the share of all attempts that picked it, and resolves the correct and chosen options from
 * their API codes. Every HTML field first goes through updateImageLink, which makes relative image
 * paths absolute, and then through htmlToArray. The question texts also go through toText, which
 * uses Jsoup to pull out plain text.
 */
package smk.smartkeeda.data.mapper

import kotlin.math.roundToInt
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import smk.smartkeeda.data.dto.live_class.LiveQuestionDto
import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.util.htmlToArray

class LiveQuestionMapper : BaseMapper<LiveQuestionDto, LiveQuestion> {
    override fun mapToDomain(dto: LiveQuestionDto): LiveQuestion {
        val optionList = mutableListOf<Options>()

        // The total is summed once and shared by every option. For example, counts 3, 1, 0, 0, 0
        // give a total of 4.
        val totalCount = dto.countOptA + dto.countOptB + dto.countOptC + dto.countOptD + dto.countOptE
        for (i in 0 until 5) {
            // The else branch is needed because a when on an Int must be exhaustive.
            val opt = when (i) {
                0 -> OptionIndex.A
                1 -> OptionIndex.B
                2 -> OptionIndex.C
                3 -> OptionIndex.D
                4 -> OptionIndex.E
                else -> OptionIndex.None
            }
            val (optData, optionHintData) = when (opt) {
                OptionIndex.A -> Pair(dto.optA, dto.optAHin)
                OptionIndex.B -> Pair(dto.optB, dto.optBHin)
                OptionIndex.C -> Pair(dto.optC, dto.optCHin)
                OptionIndex.D -> Pair(dto.optD, dto.optDHin)
                OptionIndex.E -> Pair(dto.optE, dto.optEHin)
                OptionIndex.None -> Pair("", "")
            }
            val optAttemptCount = when (opt) {
                OptionIndex.A -> dto.countOptA
                OptionIndex.B -> dto.countOptB
                OptionIndex.C -> dto.countOptC
                OptionIndex.D -> dto.countOptD
                OptionIndex.E -> dto.countOptE
                OptionIndex.None -> 0L
            }
            // Continuing the example, option A gets 3 / 4 * 100 = 75. A count of 1 out of 3 gives
            // 33.33, which roundToInt makes 33.
            val percentage = optAttemptCount.safeDivide(totalCount) * 100
            // An option whose English text is null or empty is left out, so the list can hold
            // fewer than five entries with gaps in the indices. The Hindi text is not checked, and
            // null becomes an empty string.
            if (!optData.isNullOrEmpty()) {
                optionList.add(
                    Options(
                        index = opt,
                        option = optData.updateImageLink().htmlToArray(),
                        optionHin = optionHintData.updateImageLink().htmlToArray(),
                        selectedBy = percentage.roundToInt()
                    )
                )
            }
        }

        // A code that matches no srApiValue gives None instead of throwing.
        val answer = OptionIndex.entries.firstOrNull { it.srApiValue == dto.optRight } ?: OptionIndex.None
        val selectedOption = OptionIndex.entries.firstOrNull { it.srApiValue == dto.selOpt } ?: OptionIndex.None

        // The plain-text fields read the raw ques and quesHin, not the rewritten ones. A null
        // inQuesId becomes an empty string.
        return LiveQuestion(
            id = dto.id,
            isInvalid = dto.isInvalid,
            queInEnglish = dto.ques.updateImageLink().htmlToArray(),
            queInHindi = dto.quesHin.updateImageLink().htmlToArray(),
            optionList = optionList,
            isAttempted = dto.isAttemped,
            spentTime = dto.spendTime,
            correctOption = answer,
            selectedOption = selectedOption,
            explanation = dto.explaniation.updateImageLink().htmlToArray(),
            wordRefer = dto.wordRefer.updateImageLink().htmlToArray(),
            summary = dto.summary.updateImageLink().htmlToArray(),
            wordName = dto.wordName.updateImageLink().htmlToArray(),
            summaryInHindi = dto.summaryHin.updateImageLink().htmlToArray(),
            wordReferInHindi = dto.wordReferHin.updateImageLink().htmlToArray(),
            engQuesInText = dto.ques.toText(),
            hindiQuesInText = dto.quesHin.toText(),
            invalidId = dto.inQuesId ?: "",
            duration = dto.durationPerQues
        )
    }

    /**
     * Jsoup parses the fragment as a full document. body().text() then drops the tags and
     * collapses whitespace, and null input gives an empty string.
     */
    private fun String?.toText(): String {
        if (this == null) {
            return ""
        }
        val doc: Document = Jsoup.parse(this)
        return doc.body().text()
    }

    /**
     * Every occurrence of the relative image folder path is replaced with an absolute address.
     * Null input gives an empty string.
     */
    private fun String?.updateImageLink(): String {
        if (this == null) {
            return ""
        }
        return this.replace("/myfiles/speeddrill-images/", "https://www.learnhub.example/myfiles/speeddrill-images/")
    }
}
