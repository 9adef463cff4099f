/*
 * Holds one plan's prices, display labels, included-plan names, links and checkbox selection state
 * as a single value object that can go through Java serialization. Every property has a default,
 * so a plan can be built with no arguments and filled in later.
 */
package smk.smartkeeda.domain.entities.plans

import java.io.Serializable

/**
 * The first twenty properties are var, so flags like isChecked can change in place, while the last
 * six are fixed at construction. The generated equals and hashCode read all of them, so changing a
 * var changes the object's hash.
 */
data class PlanDataDomain(
    var planId :Int = 0,
    var planName :String = "",
    var price :Float = 0f,
    var isIncludeSectionalPlan :Boolean = false,
    var sectionalPrice :Float = 0f,
    var duration :String= "",
    var testLabel :String = "",
    var discountLabel : String = "",
    var tagLabel :String = "",
    var durationPlanLabel :String = "",
    var isSectionalChecked :Boolean = false,
    var isChecked :Boolean = false,
    var cuttingPrice :Float = 0f,
    var planExtraInfo :String ="",
    var isIncludeExtraPlan :Boolean = false,
    var canAddExtraPlan :Boolean = false,
    var includedPlanList :List<String> = emptyList(),
    var isPlanURL :Boolean = false,
    var planInfoURL :String = "",
    val isBook: Boolean = false,
    val isCombo: Boolean = false,
    val image: String = "",
    val isSaleActive: Boolean = false,
    val isDurationBased: Boolean = false,
    val saleMessage: String = ""

):Serializable
