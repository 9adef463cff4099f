package smk.smartkeeda.data.mapper

import smk.smartkeeda.domain.entities.CaMockDrill
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.data.ca_mock_pro.CAMockDrillDto

class CaMockDrillMapper: BaseMapper<CAMockDrillDto, CaMockDrill> {
    override fun mapToDomain(dto: CAMockDrillDto): CaMockDrill{
        // Every nullable field except videoUrl gets a default: empty string, false or zero.
        // videoUrl passes through with no default.
        return CaMockDrill(
            cadId = dto.id ?: "",
            cadScript = dto.name ?: "",
            cadFree = dto.isFree ?: false,
            cadLaunchDate = dto.launchDate ?: "",
            cadLevel = dto.level ?: "",
            cadUsrt = dto.utsr ?: "",
            cadattmpt = dto.status ?: "",
            cadVideo = dto.oldId?: "" ,
            cadvocabCount = dto.vocabCount ?: 0,
            cadLang  = dto.lang ?: "",
            cadnews = dto.news ?: 0,
            cadques = dto.ques ?: 0,
            cadUrl = dto.videoUrl,
            cadchapterWise = dto.isChapterWise ?: false,
        )
    }
}
