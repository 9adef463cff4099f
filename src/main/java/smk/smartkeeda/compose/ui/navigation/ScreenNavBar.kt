/*
 * Defines a sealed set of navigation bar entries, each pairing a route with a label string, an
 * icon and a selected-state icon, so a when over ScreenNavBar can cover all seven objects without
 * an else branch.
 */
package smk.smartkeeda.compose.ui.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import smk.smartkeeda.R

/**
 * free defaults to false, and no object here overrides it.
 */
sealed class ScreenNavBar(
    val route: String,
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val selected: Int,
    val free: Boolean = false,
) {
    @Stable
    data object HomeNav :
        ScreenNavBar("main/home", R.string.home, R.drawable.ic_home, R.drawable.ic_home_select)

    @Stable
    data object QuizNav :
        ScreenNavBar("main/quiz", R.string.quizzes, R.drawable.ic_quiz, R.drawable.ic_quiz_select)

    /**
     * The route comes from Screen.TestZoneNavBar instead of a literal, so it always equals that
     * screen's route.
     */
    @Stable
    data object TestZoneNav :
        ScreenNavBar(
            Screen.TestZoneNavBar.route,
            R.string.test_series,
            R.drawable.ic_test_zone,
            R.drawable.ic_test_zone_select,
        )

    /**
     * icon and selected are the same drawable here, as in the three objects below, so the item
     * looks unchanged when selected.
     */
    @Stable
    data object BuyNav : ScreenNavBar("main/buyPlan", R.string.plans, R.drawable.ic_buy_plan, R.drawable.ic_buy_plan)

    @Stable
    data object SmartCourse : ScreenNavBar(
        "main/smartCourse",
        smk.smartkeeda.ui.R.string.smart_course,
        R.drawable.book_open_svgrepo_com,
        R.drawable.book_open_svgrepo_com
    )

    @Stable
    data object SmartRead : ScreenNavBar(
        "main/smartRead",
        smk.smartkeeda.ui.R.string.smartread,
        smk.smartkeeda.ui.R.drawable.ic_book,
        smk.smartkeeda.ui.R.drawable.ic_book
    )

    @Stable
    data object SpeedDrillNav : ScreenNavBar(
        "main/speedDrill",
        R.string.speed_drills,
        R.drawable.sd_logo_thick_border,
        R.drawable.sd_logo_thick_border
    )

}
