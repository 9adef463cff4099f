/*
 * Turns stored question rows and in-memory quiz question details into SubmitQuestionModel lists,
 * and splits a question set into seen questions and the master ids of unseen ones. Each public
 * method sends items through one of two private overloads, one per source type. The entity path
 * sorts by index first, while the domain path keeps the list's own order. An entity counts as seen
 * by its isSeen flag, and a domain item by a timeTaken above zero.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.SubmitQuestionModel
import com.quararo.speed_drills.presentation.component.QuestionStatus
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import smk.smartkeeda.database.model.SdQuestionsEntity
import smk.smartkeeda.shared.util.OptionIndex

class SubmitDrillMapper {
    private fun mapToSubmitRequestModel(item: SdQuestionsEntity): SubmitQuestionModel {
        return SubmitQuestionModel(
            questionId = item.questionId,
            chapterId = item.chapterId,
            spentTime = item.spentTime,
            isCorrect = item.isCorrect,
            selOptIn = OptionIndex.entries.find {
                it.dbValue == item.selectOpt
            } ?: OptionIndex.None
        )
    }
    /**
     * isCorrect is true only for QuestionStatus.Correct, and every other status maps to false.
     */
    private fun mapToSubmitRequestModel(item: QuizQuestionDetails): SubmitQuestionModel {
        return SubmitQuestionModel(
            questionId = item.questionId,
            chapterId = item.chapter.id,
            spentTime = item.timeTaken,
            isCorrect = item.status is QuestionStatus.Correct,
            selOptIn = item.selectedOption()
        )
    }
    fun mapToSubmitRequestModelFromEntity(data: List<SdQuestionsEntity>): List<SubmitQuestionModel>{
        // Sorting makes the submitted order follow the stored index, not the order the rows were
        // read in.
        return data.sortedBy {
            it.index
        }.map {
            mapToSubmitRequestModel(it)
        }
    }
    fun mapToSubmitRequestModelFromDomain(item: List<QuizQuestionDetails>): List<SubmitQuestionModel>{
        return item.map {
            mapToSubmitRequestModel(it)
        }
    }
    fun separateSeenAndUnseenFromEntity(items: List<SdQuestionsEntity>): Pair<List<SubmitQuestionModel>, List<String>>{
        // For seen A(m1) and unseen B(m1), C(m2), D(m2), the pair is ([A], [m2]). B is dropped
        // because m1 was already seen, and toSet keeps the first-seen order.
        val previouslySeen = items.filter { it.isSeen }
        // Unseen questions whose master question was not already seen
        val newlySeen = items.filter { question ->
            !question.isSeen &&
                previouslySeen.none { prevSeenQues ->
                    prevSeenQues.masterId == question.masterId
                }
        }

        return mapToSubmitRequestModelFromEntity(previouslySeen).toList() to newlySeen.map { it.masterId }.toSet().toList()
    }
    fun separateSeenAndUnseenFromDomain(items: List<QuizQuestionDetails>): Pair<List<SubmitQuestionModel>, List<String>>{
        // A negative timeTaken lands in neither list, since newlySeen needs exactly 0L.
        val previouslySeen = items.filter { it.timeTaken > 0 }
        // Untouched questions whose master question was not already seen
        val newlySeen = items.filter { question ->
            question.timeTaken == 0L &&
                previouslySeen.none { prevSeenQues ->
                    prevSeenQues.masterId == question.masterId
                }
        }

        return mapToSubmitRequestModelFromDomain(previouslySeen).toList() to newlySeen.map { it.masterId }.toSet().toList()
    }

}
