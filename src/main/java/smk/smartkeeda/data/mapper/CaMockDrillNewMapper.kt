/*
 * Wraps drill data with two flags. The drills go through CaMockDrillMapper, which fills in null
 * defaults, while isCombo, renamed to isComboAvailable, and isReViceVocab are copied directly.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.domain.entities.CaMockDrillNew
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.shared.data.ca_mock_pro.CaMockDrillNewDto

class CaMockDrillNewMapper: BaseMapper<CaMockDrillNewDto, CaMockDrillNew> {
    override fun mapToDomain(dto: CaMockDrillNewDto): CaMockDrillNew{
        return CaMockDrillNew(
        drills = CaMockDrillMapper().mapToDomain(dto.drills),
        isComboAvailable = dto.isCombo,
        isReViceVocab = dto.isReViceVocab,
        )
    }
}
