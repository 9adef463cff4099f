/*
 * Turns the dashboard DTO into the domain model: categories get absolute icon URLs, and each speed
 * drill is converted once and then split by quiz type into solo and marathon lists. Each drill's
 * type string is matched against QuizType api values.
 */
package com.quararo.speed_drills.data.mapper

import com.quararo.speed_drills.data.dto.DashboardDto
import com.quararo.speed_drills.data.dto.DrillDetailDto
import com.quararo.speed_drills.domain.data_models.DashboardDomainModel
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.shared.BaseMapper

class DashboardMapper : BaseMapper<DashboardDto, DashboardDomainModel> {
    override fun mapToDomain(dto: DashboardDto): DashboardDomainModel = dto.run {
        val category = categorys.map {
            Category(
                id = it.id,
                title = it.name,
                icon = updateIconUrl(it.icon)
            )
        }

        val drillDetails = speedDrills.map { mapDrillsToDomainDrills(it) }

        // Drills whose type is neither SoloDrill nor MarathonDrill appear in neither list.
        val singleDrills = drillDetails.filter { it.type == QuizType.SoloDrill }
        val marathonDrills = drillDetails.filter { it.type == QuizType.MarathonDrill }

        DashboardDomainModel(
            soloMainCategories = category,
            soloSubCategories = singleDrills,
            marathonCategories = marathonDrills
        )
    }

    /**
     * A type string with no matching QuizType api value makes the !! throw a NullPointerException,
     * which aborts the whole dashboard mapping.
     */
    private fun mapDrillsToDomainDrills(details: DrillDetailDto): DrillDetails =
        DrillDetails(
            id = details.id,
            type = QuizType.entries.find { it.apiValue == details.type }!!,
            lives = details.lifes,
            noOfQues = details.noofQues,
            time = details.time
        )

    // Relative icon names are resolved against the assets host
    private fun updateIconUrl(icon:String):String{
        // Any icon containing "http" anywhere is returned unchanged, while a bare name such as
        // "maths.png" gets the host prefix.
        return if (icon.contains("http")) return icon else "https://app.quizhost.example/assets/icons/$icon"
    }
}
