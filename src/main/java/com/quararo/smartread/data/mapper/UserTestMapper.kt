/*
 * Assembles the state of a drill in progress. It delegates the passages, vocabulary and both
 * question lists to fresh PassageMapper, VocabMapper and QuestionMapper instances and copies the
 * current positions and timing flags.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.GetUserTestResponseDto
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.utils.AvailableLanguage
import smk.smartkeeda.shared.BaseMapper

class UserTestMapper : BaseMapper<GetUserTestResponseDto, UserTestData> {

    override fun mapToDomain(dto: GetUserTestResponseDto): UserTestData {

        // A missing testId, vocabCount or isHunPlusPattern becomes empty, 0 or false, and
        // isHunPlusPattern is exposed as isNewFormat. An unmatched extraLang falls back to English
        // instead of throwing.
        return UserTestData(
            testId = dto.testId.orEmpty(),
            utsr = dto.utsr,
            drillName = dto.drillName,
            currentPassage = dto.currentPassage,
            currentVocab = dto.currentVocab,
            passageQuestion = QuestionMapper().mapToDomain(dto.passageQuestions),
            passages = PassageMapper().mapToDomain(dto.passages),
            vocab = VocabMapper().mapToDomain(dto.vocab),
            vocabQues = QuestionMapper().mapToDomain(dto.vocabQuestions),
            totalMasteryTime = dto.totalTime,
            isMockDrill = dto.isMockDrill,
            vocabCount = dto.vocabCount ?: 0,
            isNewFormat = dto.isHunPlusPattern ?: false,
            passageViewCount = dto.passageViewCount,
            isSmartReadLite = dto.isSmartReadLite,
            extraLang = AvailableLanguage.entries.firstOrNull { it.apiValue == dto.extraLang }
                ?: AvailableLanguage.English
        )
    }
}
