/*
 * Turns a CA mock drill DTO into CaMockDrill and replaces each missing value with a default: an
 * empty string, false or zero.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.data.ca_mock_pro.CAMockDrillDto

class CaMockDrillMapper: BaseMapper<CAMockDrillDto, CaMockDrill> {
    override fun mapToDomain(dto: CAMockDrillDto): CaMockDrill{
        // videoUrl is the only field passed through without a default. The DTO's news and ques
        // become noOfNews and noOfQues.
        return CaMockDrill(
            id = dto.id ?: "",
            name = dto.name ?: "",
            isFree = dto.isFree ?: false,
            launchDate = dto.launchDate ?: "",
            level = dto.level ?: "",
            utsr = dto.utsr ?: "",
            status = dto.status ?: "",
            oldId = dto.oldId?: "" ,
            vocabCount = dto.vocabCount ?: 0,
            lang  = dto.lang ?: "",
            noOfNews = dto.news ?: 0,
            noOfQues = dto.ques ?: 0,
            videoUrl = dto.videoUrl,
            isChapterWise = dto.isChapterWise ?: false,
        )
    }
}
