/*
 * Shape of a word reference record, where every field except id may be null.
 */
package com.quararo.smartread.data.dto

data class WordReferenceDto(
    val id: String,
    val name: String? = null,
    val summary: String? = null,
    val wordRefer: String? = null,
    val meaningAudioFile: String? = null
)
