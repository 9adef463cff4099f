/*
 * Builds a PlanCategory from a category-wise plan list. It sets showInAllPlans to true when that
 * value is absent, takes the exclusive flag from the category name through isSkExclusive, and maps
 * the plans with PlanListMapper.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.GetPlanListCategoryWiseDto
import smk.smartkeeda.domain.entities.plans.PlanCategory
import smk.smartkeeda.shared.BaseMapper

class GetPlanCategoryWiseMapper: BaseMapper<GetPlanListCategoryWiseDto, PlanCategory> {

    override fun mapToDomain(dto: GetPlanListCategoryWiseDto): PlanCategory{

        return PlanCategory(
            dto.category, dto.showInHeader, dto.headerOrderNo, dto.showInAllPlans ?: true,
            isSkExclusive(dto.category), PlanListMapper().mapToDomain(dto.planList)
        )
    }
}

// Matches ignoring spaces and case.
fun isSkExclusive(category: String): Boolean{
    // Example: "Topic Tests Pack" becomes "TopicTestsPack", which contains "topictests", so the
    // result is true. "Description" also matches through "desc". An empty category matches
    // nothing.
    val listSkExclusive = listOf("CA Mock","SmartRead","SpeedDrill","topic tests","book","desc","Sectional")
    return listSkExclusive.any { category.replace(" ","").contains(
        it.replace(" ", ""),
        ignoreCase = true
    ) }
}
