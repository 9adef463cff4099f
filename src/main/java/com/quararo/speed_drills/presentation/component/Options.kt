/*
 * Pairs an option index with the list of option strings.
 */
package com.quararo.speed_drills.presentation.component

import java.util.ArrayList

import smk.smartkeeda.shared.util.OptionIndex

data class Options(
    val index: OptionIndex,
    val option: ArrayList<String>,
)
