/*
 * Copies every field of a slider reply into SliderData one to one, with no defaults and no
 * conversion. Null handling and types are therefore whatever the two classes declare.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.SliderDto
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.shared.BaseMapper

class SliderMapper : BaseMapper<SliderDto, SliderData> {
    override fun mapToDomain(dto: SliderDto): SliderData {
        // Because this is a pure copy, a field added to the reply must also be added here.
        // Otherwise it keeps the SliderData default, or the code fails to compile if there is no
        // default.
        return SliderData(
            actionType = dto.actionType,
            buyPlanIds = dto.buyPlanIds,
            examCatId = dto.examCatId,
            examId = dto.examId,
            id = dto.id,
            imageURL = dto.imageURL,
            linkURL = dto.linkURL,
            mainCatId = dto.mainCatId,
            planId = dto.planId,
            planType = dto.planType,
            quizCatId = dto.quizCatId,
            quizChapterId = dto.quizChapterId,
            quizSubCatId = dto.quizSubCatId,
            quizTestId = dto.quizTestId,
            testId = dto.testId,
            examCategory = dto.examCategory,
            examName = dto.examName,
            iconBackColor = dto.iconBackColor,
            imageIcon = dto.imageIcon,
            quizCategoryName = dto.quizCategoryName,
            quizChapter = dto.quizChapter,
            quizIconBackColor = dto.quizIconBackColor,
            quizImageIcon = dto.quizImageIcon,
            examType = dto.examType,
            examCategoryType = dto.examCategoryType
        )
    }
}
