package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.data.dto.CourseCategoryDto
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory

class CourseCategoryMapper : BaseMapper<CourseCategoryDto, CourseCategory> {
    /**
     * Missing counts default to 0 and missing flags to false, except showClass, which defaults to
     * true. A missing showAllPlans is decided by whether the course id appears in
     * showBottomSheetInCourse.
     */
    override fun mapToDomain(dto: CourseCategoryDto): CourseCategory {
        return CourseCategory(
            id = dto.id.orEmpty(),
            images = dto.images.orEmpty(),
            price = dto.price?.toDouble() ?: 0.0,
            cuttingPrice = dto.cuttingPrice?.toDouble() ?: 0.0,
            null,
            duration = dto.duration.orEmpty(),
            offerText = dto.offerText.orEmpty(),
            shortDesc = dto.shortDesc.orEmpty(),
            0,
            name = dto.name.orEmpty(),
            facultyList = FacultyMapper().mapToDomain(dto.faculty.orEmpty()),
            classes = dto.classes ?: 0,
            chapter = dto.chapter ?: 0,
            isPlanBuy = dto.isPlanBuy ?: false,
            oldId = dto.oldId ?: 0,
            showClass = dto.showClass ?: true,
            showAllPlans = dto.showAllPlans ?: shouldShowAllPlans(dto.id)
        )
    }
}
