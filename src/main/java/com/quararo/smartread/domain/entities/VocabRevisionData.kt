/*
 * Groups a named revision set with its status, its questions and its vocabulary entries, which
 * default to empty.
 */
package com.quararo.smartread.domain.entities

import smk.smartkeeda.shared.util.VocabRevisionStatus

data class VocabRevisionData(
    val udsr: String = "",
    val name: String,
    val type: String,
    val status: VocabRevisionStatus,
    val isRetake: Boolean = false,
    val ques: List<Question>,
    val isMockDrill: Boolean = false,
    val chapterName: String = "",
    val vocabs: List<VocabModel> = emptyList()
)
