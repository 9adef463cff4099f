/*
 * Converts a vocabulary revision DTO into its domain entity. Its question list is mapped once
 * through QuestionMapper, and the vocab list is derived from those mapped questions.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.VocabRevisionDataDto
import com.quararo.smartread.domain.entities.VocabRevisionData
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.util.VocabRevisionStatus

class VocabRevisionDataMapper : BaseMapper<VocabRevisionDataDto, VocabRevisionData> {

    override fun mapToDomain(dto:VocabRevisionDataDto):VocabRevisionData {
        val questionList = QuestionMapper().mapToDomain(dto.vocabQuestions)
        // An unknown or missing status falls back to Prepare, and a null isMockDrill counts as
        // false. The vocabs are deduplicated with toSet, which keeps the order in which each first
        // appears.
        return VocabRevisionData(
            udsr = "",
            name = dto.name,
            type = dto.type,
            status = VocabRevisionStatus.entries.firstOrNull { it.apiValue == dto.status } ?: VocabRevisionStatus.Prepare,
            ques = questionList,
            isMockDrill = dto.isMockDrill == true,
            chapterName =  dto.chpaterName ?: "",
            vocabs =  questionList.map { it.getVocabModel() }.toSet().toList()
        )
    }

}
