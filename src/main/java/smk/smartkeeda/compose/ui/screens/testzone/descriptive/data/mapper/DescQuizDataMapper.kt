/*
 * Converts a quiz DTO into DescriptiveQuizData. It resolves the status string to a DescTestStatus
 * and delegates the sections to DescTestSectionDataMapper.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescQuizDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuizData
import smk.smartkeeda.shared.BaseMapper

class DescQuizDataMapper : BaseMapper<DescQuizDto, DescriptiveQuizData> {

    override fun mapToDomain(dto: DescQuizDto): DescriptiveQuizData {
        // first throws NoSuchElementException when no entry's apiValue equals dto.status, so an
        // unknown status fails the whole mapping.
        val status = DescTestStatus.entries.first { it.apiValue == dto.status }
        // A null hasOptional maps to false, because only an explicit true sets
        // haveOptionalSection.
        return DescriptiveQuizData(
            id = dto.id,
            testId = dto.testId,
            currentSection = dto.currentSection,
            totalTime = dto.totalTime,
            name = dto.name,
            status = status,
            selectedOptionId = dto.optionalSection,
            haveOptionalSection = dto.hasOptional == true,
            sectionsData = DescTestSectionDataMapper().mapToDomain(dto.sections),
        )
    }

}
