/*
 * Holds one analysed word with optional word references and summaries.
 */
package com.quararo.smartread.domain.entities

data class AnalysisWord(
    val id:String,
    val name:String,
    val wordRef:ArrayList<String>? = null,
    val summary:ArrayList<String>? = null
)
