/*
 * Converts a section result DTO into the DescTestSecResult domain model under the shared
 * BaseMapper contract.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

import smk.smartkeeda.shared.BaseMapper

class DescTestListResultMapper : BaseMapper<DescTestSecResultDto, DescTestSecResult> {

    override fun mapToDomain(dto: DescTestSecResultDto): DescTestSecResult {
        // The DTO's totalMarks becomes maxScore, and a null icon becomes an empty string so the
        // domain field is never null.
        return DescTestSecResult(
            name = dto.name,
            maxScore = dto.totalMarks,
            score = dto.score,
            icon = dto.icon ?: "",
        )
    }
}
