/*
 * Carries only the id and name of an exam DTO into DescExamData.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescExamDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescExamData
import smk.smartkeeda.shared.BaseMapper

class DescExamMapper : BaseMapper<DescExamDto, DescExamData> {

    override fun mapToDomain(dto: DescExamDto): DescExamData {
        // Adding a field to DescExamData needs a matching assignment here.
        return DescExamData(
            id = dto.id,
            name = dto.name
        )
    }

}
