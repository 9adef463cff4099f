package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescTestSectionDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesSection
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection
import smk.smartkeeda.shared.BaseMapper

/**
 * One section of a descriptive test with its questions; the section's order number is the group
 * its optional alternatives share.
 */
class DescTestSectionDataMapper : BaseMapper<DescTestSectionDto, DescriptiveQuesSection> {

    override fun mapToDomain(dto: DescTestSectionDto): DescriptiveQuesSection {
        return DescriptiveQuesSection(
            currentQuesIndex = dto.currentQues,
            section = DescriptiveSection(dto.id, dto.name),
            isOptional = dto.isOptional == true,
            ques = dto.questions.map { it.mapToDomain() },
            groupId = dto.orderNo
        )
    }
}
