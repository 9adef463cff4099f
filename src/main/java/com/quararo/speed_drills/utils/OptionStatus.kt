/*
 * Describes how an answer option is styled after a choice, based on whether it is correct and
 * whether it was selected. Each constant bundles a background and border colour with optional
 * animation and icon resources. The animations come from this module's R raw resources, and the
 * icons come from the shared UI module's R drawables.
 */
package com.quararo.speed_drills.utils

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.theme.correctOptionBorderColor
import smk.smartkeeda.ui.theme.correctOptionColor
import smk.smartkeeda.ui.theme.optionSelectedBorderColor
import smk.smartkeeda.ui.theme.optionSelectedColor
import smk.smartkeeda.ui.theme.wrongOptionBorderColor
import smk.smartkeeda.ui.theme.wrongOptionColor

/**
 * anim and icon default to null, so callers must handle a status that has neither an animation nor
 * an icon.
 */
enum class OptionStatus(val backgroundColor: Color, val borderColor: Color, @RawRes val anim: Int? = null, @DrawableRes val icon: Int? = null) {

    /**
     * A correct option that the user picked gets the double-tick animation and icon.
     */
    IsCorrectOptionAndSelected(
        backgroundColor = correctOptionColor,
        borderColor = correctOptionBorderColor,
        anim = com.quararo.speed_drills.R.raw.lottie_double_tick,
        icon = R.drawable.ic_double_tick
    ),

    IsInCorrectOptionAndSelected(
        backgroundColor = wrongOptionColor,
        borderColor = wrongOptionBorderColor,
        anim = com.quararo.speed_drills.R.raw.lottie_cross,
        icon = R.drawable.ic_cross
    ),

    /**
     * An unselected correct option uses the same colours as a selected correct one, but it shows a
     * single-tick animation and a plain green tick.
     */
    IsCorrectOptionAndNotSelected(
        backgroundColor = correctOptionColor,
        borderColor = correctOptionBorderColor,
        anim = com.quararo.speed_drills.R.raw.lottie_single_tick,
        icon = R.drawable.green_tick
    ),

    /**
     * A marathon selection sets only colours, so anim and icon stay null and no correctness is
     * shown.
     */
    IsMarathonAndOptionSelected(
        backgroundColor = optionSelectedColor,
        borderColor = optionSelectedBorderColor,
    )

}
