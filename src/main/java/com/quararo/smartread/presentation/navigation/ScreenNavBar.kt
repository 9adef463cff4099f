/*
 * Lists the bottom navigation entries, each pairing a route from the matching Screen destination
 * with a label string resource and an icon drawable resource.
 */
package com.quararo.smartread.presentation.navigation

import com.quararo.smartread.R

/**
 * label and icon hold resource IDs, not text or images; the class is sealed, so a when over these
 * five objects can be exhaustive.
 */
sealed class ScreenNavBar(val route: String, val label: Int, val icon: Int) {
    data object HomeNav :
        ScreenNavBar(Screen.SRHome.route, R.string.home, R.drawable.ic_home)

    data object MyTestsNav :
        ScreenNavBar(Screen.SRMyTest.route, R.string.my_tests, R.drawable.ic_result)

    data object DetailedNav :
        ScreenNavBar(
            Screen.SRDetailed.route,
            R.string.detailed_analysis,
            R.drawable.chart_gantt_svgrepo_com
        )

    data object VocabRevision :
        ScreenNavBar(
            Screen.SRVocabRevision.route,
            R.string.revision,
            R.drawable.revision_svgrepo_com
        )

    data object BuyPlan :
        ScreenNavBar(Screen.SRBuyPlan.route, R.string.buy_plan, R.drawable.ic_buy)
}
