/*
 * Holds one plan the user has, with purchase date and status kept as strings and remaining
 * validity as an integer.
 */
package smk.smartkeeda.domain.entities.plans

import smk.smartkeeda.domain.entities.ExamCategoryModel

/**
 * Every field has a default, so an empty instance can be built; only discountPercentage is
 * read-only.
 */
data class MyPlan(
    var planId: Int = 0,
    var planName: String = "",
    var planType: String = "",
    var purchaseDate: String = "",
    var validityLeft: Int = 0,
    var status: String = "",
    var isActive: Boolean = false,
    var isRenew: Boolean = false,
    var showTotalValidity: Boolean = true,
    var examName: List<String> = emptyList(),
    var isDurationBasedPlan: Boolean = true,
    var examCategory: List<ExamCategoryModel> = emptyList(),
    val discountPercentage: Int = 0
)
