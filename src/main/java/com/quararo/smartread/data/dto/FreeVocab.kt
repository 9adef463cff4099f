/*
 * Holds one vocabulary test entry in which every field has a non-null default, so callers can set
 * only the fields they have.
 */
package com.quararo.smartread.data.dto

import com.quararo.smartread.utils.TestStatus

data class FreeVocab(
    val id: String = "",
    val name: String = "",
    val isFree: Boolean = false,
    val launchDate: String = "",
    val utsr: String = "",
    val status: TestStatus = TestStatus.LOCKED,
    val oldId: String = "",
    val vocabCount: Int = 0,
    val lang: String = "",
    val uniqueWord: Int = 0,
    val noOfQues: Int = 0,
    val videoUrl: String? = null
)
