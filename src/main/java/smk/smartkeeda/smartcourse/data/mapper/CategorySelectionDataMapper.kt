/*
 * Turns a category-selection DTO into CategorySelectionData. The result pairs a Faculty built from
 * the DTO's top-level fields with a list of named course categories. A new CourseCategoryMapper
 * maps each category's courses, and null strings and lists become empty.
 */
package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.data.dto.CategoryDto
import smk.smartkeeda.smartcourse.data.dto.CategorySelectionDataDto
import smk.smartkeeda.smartcourse.domain.entities.CategorySelection
import smk.smartkeeda.smartcourse.domain.entities.CategorySelectionData
import smk.smartkeeda.smartcourse.domain.entities.Faculty

class CategorySelectionDataMapper :
    BaseMapper<CategorySelectionDataDto, CategorySelectionData> {

    /**
     * One DTO id fills both the selection id and the faculty id, and faculty order is always 0.
     * Subjects are split on commas without trimming, so "A, B" gives ["A", " B"], while an empty
     * string gives an empty list rather than [""].
     */
    override fun mapToDomain(dto: CategorySelectionDataDto): CategorySelectionData {
        return CategorySelectionData(
            id = dto.id.orEmpty(),
            faculty = Faculty(
                id = dto.id.orEmpty(),
                name = dto.name.orEmpty(),
                profilePic = dto.profilePic.orEmpty(),
                expertise = dto.experience.orEmpty(),
                shortDesc = dto.shortDesc.orEmpty(),
                longDesc = dto.desc.orEmpty(),
                url = dto.url.orEmpty(),
                order = 0,
                subjects = dto.subjects?.takeIf { it.isNotEmpty() }?.split(",").orEmpty()
            ),
            courseList = dto.category?.let { mapToCourseCategoryList(it) }.orEmpty()

        )
    }

    private fun mapToCourseCategoryList(dtos: List<CategoryDto>): List<CategorySelection> {
        return dtos.map {
            CategorySelection(
                categoryName = it.name.orEmpty(),
                courseList = it.courses?.let { it1 ->
                    CourseCategoryMapper().mapToDomain(
                        it1
                    )
                }.orEmpty()
            )
        }
    }


}
