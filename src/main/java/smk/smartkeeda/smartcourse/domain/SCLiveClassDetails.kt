/*
 * Immutable value holding a course ID, class and course titles, isBuy and oldId.
 */
package smk.smartkeeda.smartcourse.domain

data class SCLiveClassDetails(val courseId: String, val classTitle: String, val courseTitle: String, val isBuy: Boolean, val oldId:Int)
