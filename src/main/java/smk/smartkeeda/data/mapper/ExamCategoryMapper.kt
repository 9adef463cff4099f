/*
 * Copies an exam category's id, label, icon, icon colour, test count and category URL settings
 * into ExamCategoryModel.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.domain.entities.ExamCategory
import smk.smartkeeda.domain.entities.ExamCategoryModel
import smk.smartkeeda.shared.BaseMapper

class ExamCategoryMapper: BaseMapper<ExamCategory, ExamCategoryModel> {
    override fun mapToDomain(dto: ExamCategory): ExamCategoryModel{
        // These arguments are positional, so their order must follow the model's constructor.
        return ExamCategoryModel(
            dto.examCatId, dto.examCategory, dto.imageIcon, dto.iconBackColor,
            dto.totalTest, dto.isShowCatURL, dto.catURL
        )
    }
}
