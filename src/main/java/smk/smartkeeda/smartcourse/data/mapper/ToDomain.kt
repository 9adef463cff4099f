/*
 * Holds the CourseAdv conversion and the course lookup that mappers use for a null showAllPlans.
 */
package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.smartcourse.data.dto.CourseAdvDto
import smk.smartkeeda.smartcourse.domain.entities.CourseAdv
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.showBottomSheetInCourse

/**
 * Null and true both give showAllPlans true, and only an explicit false turns it off. Other fields
 * are copied as they are, except that oldId defaults to 0.
 */
fun CourseAdvDto.toDomain(): CourseAdv {
    return CourseAdv(
        id = id,
        oldId = oldId ?: 0,
        images = images,
        appThumbnail = appThumbnail,
        name = name,
        shortDesc = shortDesc,
        lang = lang,
        chapter = chapter,
        classes = classes,
        order = order,
        isPlanBuy = isPlanBuy,
        fullPrice = price,
        cuttingPrice = cuttingPrice,
        validity = duration,
        showClass = showClass,
        showAllPlans = showAllPlans != false
    )
}

/**
 * True only when some entry of showBottomSheetInCourse equals id.
 */
fun shouldShowAllPlans(id: String?): Boolean {
    return showBottomSheetInCourse.any {
        it == id
    }
}
