/*
 * Turns one exam's test-list DTO into domain data in three nested steps: mapToDomain maps each
 * section, mapSection maps each test inside that section, and mapTest builds the list item. The
 * section DTO is handed down to mapTest because some test fields exist only at section level. Both
 * result lists go through DescTestListResultMapper, and both status strings go through status().
 * The mapper holds no state, so one instance can be reused for any number of exams.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescTestExamListDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescTestItemDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescTestListSectionDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestListResultMapper
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescTestListSectionData
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList.DescTestExamListData
import smk.smartkeeda.shared.BaseMapper

/**
 * Maps the test list of one exam. Each test takes its section's serverDateTime and re-attempt
 * flag; a status the API names that no DescTestStatus matches becomes COMING_SOON.
 */
class DescTestExamListMapper : BaseMapper<DescTestExamListDto, DescTestExamListData> {

    /**
     * Sections keep the DTO's order, and an empty sections list yields an exam with no sections.
     */
    override fun mapToDomain(dto: DescTestExamListDto): DescTestExamListData {
        return DescTestExamListData(
            id = dto.id,
            examName = dto.examName,
            isLive = dto.isLive,
            section = dto.sections.map { mapSection(it) }
        )
    }

    private fun mapSection(dto: DescTestListSectionDto): DescTestListSectionData {
        return DescTestListSectionData(
            name = dto.name,
            isReattemptAvailable = dto.isReAttemptAval,
            testList = dto.testList.map { mapTest(it, dto) }
        )
    }

    /**
     * The section DTO is passed in alongside the test, so every test in one section gets the same
     * serverDateTime and isReattemptAvailable.
     */
    private fun mapTest(dto: DescTestItemDto, section: DescTestListSectionDto): DescriptiveTestListItem {
        // A fresh result mapper is made for each test and maps both the first-attempt and
        // re-attempt result lists.
        val resultMapper = DescTestListResultMapper()
        return DescriptiveTestListItem(
            testId = dto.id,
            utsr = dto.utsr,
            name = dto.name,
            totalTime = dto.totalTime,
            launchDate = dto.launchDate,
            expireDate = dto.expireDate,
            serverDateTime = section.serverDateTime,
            cutOff = dto.cutOff,
            noOfQues = dto.noOfQues,
            totalMarks = dto.totalMarks,
            pdfUrl = dto.pdfUrl,
            status = status(dto.status),
            retakeStatus = status(dto.reAttemptStatus),
            results = dto.result.map(resultMapper::mapToDomain),
            reAttemptResults = dto.reattempResult.map(resultMapper::mapToDomain),
            isReattemptAvailable = section.isReAttemptAval
        )
    }

    /**
     * The match is exact and case-sensitive. If two entries shared an apiValue, the one declared
     * first in DescTestStatus would win.
     */
    private fun status(apiValue: String): DescTestStatus =
        DescTestStatus.entries.firstOrNull { it.apiValue == apiValue } ?: DescTestStatus.COMING_SOON
}
