/*
 * Immutable data class for one course listing, holding its pricing, rating, lecture and chapter
 * counts, instructors, exam id and purchase plans. Optional fields default to zero, empty text,
 * empty lists or set flags.
 */
package smk.smartkeeda.smartcourse.domain.entities

import smk.smartkeeda.domain.entities.plans.PlanDataDomain

/**
 * Rating is the only nullable field, so it may be absent.
 */
data class CourseCategory(
    val id: String,
    val imageUrl: List<String>,
    val fullPrice: Double,
    val discountedPrice: Double = 0.0,
    val rating: Float?,
    val validity: String,
    val offerText: String = "",
    val shortDesc: String = "",
    val completedLectures: Int,
    val title: String,
    val instructor: List<Faculty>,
    val totalLectures: Int,
    val totalChapters: Int,
    val isBuy:Boolean = false,
    val examId: Int,
    val plans: List<PlanDataDomain> = emptyList(),
    val showClassAndLecture: Boolean = true,
    val showAllPlans: Boolean = false
)
