/*
 * Wraps a single drill identifier, which is empty by default.
 */
package com.quararo.smartread.domain.entities

data class DrillData(
    val id: String = ""
)
