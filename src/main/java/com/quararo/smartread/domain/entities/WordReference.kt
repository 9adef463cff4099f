/*
 * Plain data holder for a word reference; only id has no default.
 */
package com.quararo.smartread.domain.entities

data class WordReference (
    val id:String,
    val name: String = "",
    val summary: String = "",
    val wordRefer: String = "",
    val meaningAudioFile: String = ""
)
