/*
 * Converts the purchased-plans model into MyPlanMain. It copies the two validity fields and maps
 * each plan, in order, through mapPlanData, which is also public for mapping a single plan. An
 * empty plan list gives an empty list.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.domain.entities.MyPlanMainModel
import smk.smartkeeda.domain.entities.MyPlanModel
import smk.smartkeeda.domain.entities.plans.MyPlan
import smk.smartkeeda.domain.entities.plans.MyPlanMain
import smk.smartkeeda.shared.BaseMapper

class MyPlanMainMapper : BaseMapper<MyPlanMainModel, MyPlanMain> {
    override fun mapToDomain(dto: MyPlanMainModel): MyPlanMain {
        return MyPlanMain(
            showTotalValidity = dto.showTotalValidity,
            totalValidity = dto.totalValidity,
            planList = dto.planList.map { mapPlanData(it) }
        )
    }

    /**
     * Each call creates its own ExamCategoryMapper. Because validityTillExam is compared with ==
     * false, a null value counts as not false, so isRenew is then false even when the reply's
     * isRenew holds.
     */
    fun mapPlanData(dto: MyPlanModel): MyPlan {
        // isRenew is true only when the reply's isRenew holds and validityTillExam equals false.
        // The discount percentage falls back to 0.
        return MyPlan(
            planId = dto.planId,
            planName = dto.planName,
            planType = dto.planType,
            purchaseDate = dto.purchaseDate,
            validityLeft = dto.validityLeft,
            status = dto.status,
            isActive = dto.isActive,
            isRenew = dto.isRenew && dto.validityTillExam == false,
            showTotalValidity = dto.showTotalValidity,
            examName = dto.examName,
            isDurationBasedPlan = dto.isDurationBasedPlan,
            examCategory = ExamCategoryMapper().mapToDomain(dto.examCategory),
            discountPercentage = dto.discountPercentage ?: 0
        )
    }
}
