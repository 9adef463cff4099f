/*
 * Maps each descriptive test status to the string the API uses for it and the color shown for it.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.ui.graphics.Color

import smk.smartkeeda.ui.theme.colorButtonBuyNowText
import smk.smartkeeda.ui.theme.colorButtonContinueText
import smk.smartkeeda.ui.theme.colorButtonSolutionText
import smk.smartkeeda.ui.theme.colorGreen

/** Descriptive test status values with their API names and display colors. */
enum class DescTestStatus(val apiValue: String, val color: Color) {
    /**
     * BUY and COMING_SOON share the buy-now text color, so color alone cannot tell these two
     * statuses apart.
     */
    BUY("Buy", colorButtonBuyNowText),
    COMING_SOON("ComingSoon", colorButtonBuyNowText),
    START("Start", colorGreen),
    PAUSE("Pause", colorButtonContinueText),
    SUBMIT("Submit", colorButtonSolutionText),
    ENDED("Ended", Color.DarkGray)
}
