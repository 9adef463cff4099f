/*
 * Turns a nullable CAMockDrillDto into a FreeVocab, replacing each missing field with an empty
 * string, false or zero before building the result.
 */
package com.quararo.smartread.data.dto

import com.quararo.smartread.utils.TestStatus

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.data.ca_mock_pro.CAMockDrillDto

class FreeVocabMapper : BaseMapper<CAMockDrillDto, FreeVocab> {

    override fun mapToDomain(dto: CAMockDrillDto): FreeVocab {
        val safeId = dto.id ?: ""
        val safeName = dto.name ?: ""
        val safeIsFree = dto.isFree ?: false
        val safeLaunchDate = dto.launchDate ?: ""
        val safeUtsr = dto.utsr ?: ""

        // Unknown status values fall back to LOCKED
        val safeStatus = TestStatus.entries.find { it.apiValue == dto.status } ?: TestStatus.LOCKED
        // The DTO's news count becomes uniqueWord and its ques count becomes noOfQues.
        val safeUniqueWord = dto.news ?: 0
        val safeNoOfQues = dto.ques ?: 0
        // videoUrl is passed through as is, so null stays null.
        val safeVideoUrl = dto.videoUrl

        // oldId, vocabCount and lang are not set here, so they keep FreeVocab's defaults.
        return FreeVocab(
            id = safeId,
            name = safeName,
            isFree = safeIsFree,
            launchDate = safeLaunchDate,
            utsr = safeUtsr,
            status = safeStatus,
            uniqueWord = safeUniqueWord,
            noOfQues = safeNoOfQues,
            videoUrl = safeVideoUrl
        )
    }
}
