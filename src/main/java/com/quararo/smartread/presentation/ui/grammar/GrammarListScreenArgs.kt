/*
 * Holds the grammar list's navigation arguments, each defaulting to an empty string.
 */
package com.quararo.smartread.presentation.ui.grammar

data class GrammarListScreenArgs(
    val id: String = "",
    val name: String = "",
    val url: String = ""
)
