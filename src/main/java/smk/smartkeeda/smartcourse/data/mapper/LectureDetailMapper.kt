/*
 * Maps a lecture DTO to a LectureDetail and gathers the available notes PDFs into a map keyed by
 * language name.
 */
package smk.smartkeeda.smartcourse.data.mapper

import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.smartcourse.data.dto.LectureDetailDto
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail
import smk.smartkeeda.smartcourse.util.LectureViewType

class LectureDetailMapper : BaseMapper<LectureDetailDto, LectureDetail> {
    override fun mapToDomain(dto: LectureDetailDto): LectureDetail {
        // Only non-empty PDF links get an entry, "English" first and then "Hindi", and buildMap
        // keeps that insertion order. With only a Hindi link the map is {Hindi=link}, and with
        // neither link it is empty.
        val pdfMap = buildMap {
            val pdfEnglish = dto.pdfEnglish
            if (pdfEnglish.isNullOrEmpty().not()) pdfEnglish?.let { put("English", it) }
            val pdfHindi = dto.pdfHindi
            if (pdfHindi.isNullOrEmpty().not()) pdfHindi?.let {
                put("Hindi", it)
            }
        }

        // id and title are always blank here. An unrecognised or missing type falls back to
        // BunnyNet.
        return LectureDetail(
            id = "",
            title = "",
            type = LectureViewType.entries.firstOrNull { it.apiValue == dto.type }
                ?: LectureViewType.BunnyNet,
            videoUrl = dto.url.orEmpty(),
            pdfUrl = pdfMap,
            isFree = dto.isFree ?: false,
            timeFrame = dto.timeFrame ?: 0.0,
            hmsToken = dto.token.orEmpty()
        )
    }
}
