package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.data.dto.CourseCategoryDto
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory

class CourseCategoryMapper : BaseMapper<CourseCategoryDto, CourseCategory> {
    /**
     * Missing counts default to 0 and missing flags to false, except showClassAndLecture, which
     * defaults to true. A missing showAllPlans is decided by whether the course id appears in
     * showBottomSheetInCourse.
     */
    override fun mapToDomain(dto: CourseCategoryDto): CourseCategory {
        return CourseCategory(
            id = dto.id.orEmpty(),
            imageUrl = dto.images.orEmpty(),
            fullPrice = dto.price?.toDouble() ?: 0.0,
            discountedPrice = dto.cuttingPrice?.toDouble() ?: 0.0,
            null,
            validity = dto.duration.orEmpty(),
            offerText = dto.offerText.orEmpty(),
            shortDesc = dto.shortDesc.orEmpty(),
            0,
            title = dto.name.orEmpty(),
            instructor = FacultyMapper().mapToDomain(dto.faculty.orEmpty()),
            totalLectures = dto.classes ?: 0,
            totalChapters = dto.chapter ?: 0,
            isBuy = dto.isPlanBuy ?: false,
            examId = dto.oldId ?: 0,
            showClassAndLecture = dto.showClass ?: true,
            showAllPlans = dto.showAllPlans ?: shouldShowAllPlans(dto.id)
        )
    }
}
