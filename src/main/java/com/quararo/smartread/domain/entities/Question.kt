/*
 * Holds one quiz question's content, the option the user picked and the time spent, and derives
 * display state from them. The answer checks feed currentStatus and getPalletColor, and both treat
 * OptionIndex.None as unanswered. getVocabModel copies the vocabulary fields into a VocabModel and
 * builds an audio URL from meaningAudioFile.
 */
package com.quararo.smartread.domain.entities

import androidx.compose.ui.graphics.Color
import com.quararo.smartread.utils.VocabQuesStatus
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.ui.theme.correctColor
import smk.smartkeeda.ui.theme.incorrectColor
import smk.smartkeeda.ui.util.buildAudioUrl

data class Question(
    val quesId: String = "",
    val masterId: String = "",
    val ques: ArrayList<String> = arrayListOf(),
    val quesHin: ArrayList<String> = arrayListOf(),
    val optionList: List<Options> = emptyList(),
    val optRight: OptionIndex = OptionIndex.None,
    val optSelected: OptionIndex = OptionIndex.None,
    val explanation: ArrayList<String> = arrayListOf(),
    val level: String = "",
    val chapterId: String = "",
    val avgTime: Long = 0,
    val spentTime: Long = 0,
    val isNewQuestion: Boolean = true,
    val noOfAttempt:Int = 0,
    val name:String = "",
    val nameInArray:ArrayList<String> = arrayListOf(),
    val summary: ArrayList<String> = arrayListOf(),
    val skillName:String = "",
    val summaryHin: ArrayList<String> = arrayListOf(),
    val fromDrill:Int = 0,
    val isImportant: Boolean = true,
    val meaningAudioFile: String? = null
) {
    fun getVocabModel():VocabModel{
        return VocabModel(
            name = this.name,
            nameInArray = this.nameInArray,
            summary = this.summary,
            summaryHin = this.summaryHin,
            meaningAudioFile = buildAudioUrl(meaningAudioFile)
        )
    }

    fun isAnswerCorrect(): Boolean {
        // The None check keeps an unanswered question from counting as correct when optRight is
        // also None, which is the default.
        return optSelected == optRight && optSelected != OptionIndex.None
    }

    fun isQuestionAnswered(): Boolean{
        return optSelected != OptionIndex.None
    }

    /**
     * Answered questions are split by correctness and unanswered ones by isNewQuestion; for
     * example, optSelected None with isNewQuestion false gives Reattempt.
     */
    val currentStatus: VocabQuesStatus get() {
        return if(isQuestionAnswered()){
            if (isAnswerCorrect().not()) VocabQuesStatus.InCorrect
            else VocabQuesStatus.Correct
        } else {
            if(isNewQuestion) VocabQuesStatus.NewQuestion
            else VocabQuesStatus.Reattempt
        }
    }

    /**
     * Returns the background and text colours for a palette cell. The text is always white, and
     * isSelected takes precedence over every other case in both branches.
     */
    fun getPalletColor(isSelected: Boolean = false, isMasteryQuiz: Boolean): Pair<Color, Color> {
        if (isMasteryQuiz) {
            // Mastery quiz colours by answered/unanswered only, not by correctness
            if (isSelected) {
                return Pair(Color(15, 122, 225, 255), Color.White)
            } else if (spentTime == 0.toLong()) {
                return Pair(Color(129, 129, 129, 255), Color.White)
            } else if (isQuestionAnswered()) {
                return Pair(correctColor, Color.White)
            } else {
                // In mastery mode, time spent with no answer falls through to incorrectColor.
                return  Pair(incorrectColor, Color.White)
            }
        } else {
            if (isSelected) {
                return Pair(Color(15, 122, 225, 255), Color.White)
            } else if (optSelected == OptionIndex.None) {
                return Pair(Color(129, 129, 129, 255), Color.White)
            } else if (isAnswerCorrect()) {
                return Pair(correctColor, Color.White)
            } else {
                return  Pair(incorrectColor, Color.White)
            }
        }
    }
}
