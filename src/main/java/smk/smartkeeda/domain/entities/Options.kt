/*
 * Pairs an OptionIndex with the option and optionHin string lists and a selectedBy count that
 * defaults to zero.
 */
package smk.smartkeeda.domain.entities

import smk.smartkeeda.shared.util.OptionIndex

data class Options(
    val index: OptionIndex,
    val option: ArrayList<String>,
    val optionHin: ArrayList<String>,
    val selectedBy: Int = 0,
)
