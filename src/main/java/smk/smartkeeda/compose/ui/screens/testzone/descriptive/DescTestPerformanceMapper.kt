/*
 * Turns a test-performance DTO into the domain model, copying id and test name unchanged.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.shared.BaseMapper

class DescTestPerformanceMapper : BaseMapper<DescTestPerformanceDto, DescTestPerformance> {

    override fun mapToDomain(dto : DescTestPerformanceDto) : DescTestPerformance = with(dto){
        DescTestPerformance(
            id,
            testName,
            sections.map {
                // map keeps the sections' order and count unchanged.
                it.toDomain()
            }
        )
    }

}
