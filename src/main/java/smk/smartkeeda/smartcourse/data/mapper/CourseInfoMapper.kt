/*
 * Builds a CourseInfo from a course-detail DTO by nesting chapters and their classes. mapToDomain
 * maps each chapter through mapToCourseChapterDetails, which maps each class through
 * mapToCourseClassDetails. Missing strings, lists and flags become empty or false. A new
 * FacultyMapper handles the faculty, and htmlToArray splits the description.
 */
package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.data.dto.CourseChapterDetailsDto
import smk.smartkeeda.smartcourse.data.dto.CourseClassDetailsDto
import smk.smartkeeda.smartcourse.data.dto.CourseInfoDto
import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.domain.entities.CourseInfo
import smk.smartkeeda.smartcourse.util.LiveLectureStatus
import smk.smartkeeda.ui.util.htmlToArray

class CourseInfoMapper : BaseMapper<CourseInfoDto, CourseInfo> {
    /**
     * When the DTO leaves showAllPlans null, the answer comes from looking up courseUrl in
     * showBottomSheetInCourse, whereas CourseCategoryMapper looks up the course id instead.
     */
    override fun mapToDomain(dto: CourseInfoDto): CourseInfo {

        return CourseInfo(
            id = dto.id.orEmpty(),
            title = dto.name.orEmpty(),
            subtitle = dto.shortDesc.orEmpty(),
            lastClassId = dto.lastClassId.orEmpty(),
            language = dto.lang.orEmpty(),
            imageUrl = dto.images.orEmpty(),
            null,
            syllabus = dto.chapter?.map { mapToCourseChapterDetails(it) }.orEmpty(),
            instructorDetails = FacultyMapper().mapToDomain(dto.faculty.orEmpty()),
            extraInfo = dto.extraInfo.orEmpty(),
            learningPoints = dto.impPoints.orEmpty(),
            exams = dto.exams.orEmpty(),
            about = dto.desc.htmlToArray(),
            isBuy = dto.isBuy ?: false,
            categoryId = dto.catId.orEmpty(),
            oldId = dto.oldId ?: 0,
            videoPreviewUrl = dto.videoId.orEmpty(),
            showAllPlans = dto.showAllPlans ?: shouldShowAllPlans(dto.courseUrl),
            schedule = dto.schedule ?: ""
        )
    }


    /**
     * The live status is the first LiveLectureStatus whose apiValue equals the DTO's isLive, and a
     * null or unmatched value gives None. Missing order and duration become 0.
     */
    private fun mapToCourseClassDetails(dto: CourseClassDetailsDto): CourseClassDetails {

        return CourseClassDetails(
            order = dto.order ?: 0,
            isCompleted = dto.isCompleted ?: false,
            id = dto.id.orEmpty(),
            title = dto.name.orEmpty(),
            duration = dto.duration ?: 0,
            isFree = dto.isFree ?: false,
            launchDate = dto.liveDate.orEmpty(),
            liveStatus = LiveLectureStatus.entries.firstOrNull { it.apiValue == dto.isLive }
                ?: LiveLectureStatus.None
        )
    }

    /**
     * Chapters and classes keep the order the API sends them in, because the order field is copied
     * and never used for sorting.
     */
    private fun mapToCourseChapterDetails(dto: CourseChapterDetailsDto): CourseChapterDetails {

        return CourseChapterDetails(
            chapterId = dto.chapterId.orEmpty(),
            chapterName = dto.chapterName.orEmpty(),
            order = dto.order ?: 0,
            classes = dto.classes?.map { mapToCourseClassDetails(it) }.orEmpty(),

            )
    }

}
