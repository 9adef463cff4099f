/*
 * Builds GetDrillData from a drill data DTO by copying its plain fields and handing the questions
 * to LiveQuestionMapper.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.live_class.GetDrillDataDto
import smk.smartkeeda.domain.entities.GetDrillData
import smk.smartkeeda.shared.BaseMapper

class GetDrillDataMapper: BaseMapper<GetDrillDataDto, GetDrillData> {
    override fun mapToDomain(dto: GetDrillDataDto): GetDrillData{
        // The mapped questions are the last constructor argument, after videoId.
        return GetDrillData(
            dto.id, dto.drillId, dto.name, dto.isCompleted,
            dto.dateTime, dto.doq, dto.noOQ, dto.exam,
            dto.videoId, LiveQuestionMapper().mapToDomain(dto.questions)
        )
    }
}
