/*
 * Groups a list of DrillDto values with a single boolean flag.
 */
package com.quararo.smartread.data.dto

data class TestDto (
    val drills : List<DrillDto>,
    val isReViceVocab:Boolean
)
