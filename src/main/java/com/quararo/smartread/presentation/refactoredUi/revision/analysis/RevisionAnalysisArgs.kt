/*
 * Carries an id and a type, with two flags that default to false.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

data class RevisionAnalysisArgs(val id: String, val type: String, val isMockDrill: Boolean = false, val isRcLite: Boolean = false)
