/*
 * Copies a word reference DTO into the domain entity, replacing each null text field with an empty
 * string so that the four text fields are non-null.
 */
package com.quararo.smartread.data.mapper

import com.quararo.smartread.data.dto.WordReferenceDto
import com.quararo.smartread.domain.entities.WordReference
import smk.smartkeeda.shared.BaseMapper

class WordReferenceMapper : BaseMapper<WordReferenceDto, WordReference> {
    override fun mapToDomain(dto:WordReferenceDto):WordReference {
        return WordReference(
            id = dto.id,
            name= dto.name ?: "",
            summary = dto.summary ?:"",
            wordRefer = dto.wordRefer ?: "",
            meaningAudioFile = dto.meaningAudioFile ?: ""
        )
    }
}
