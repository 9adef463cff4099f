/*
 * Declares every app destination as a singleton data object nested in one sealed class, whose
 * constructor takes a route and an optional link. Each destination is built on ScreenNormal, which
 * takes no argument type, or on ScreenArgument, which is given the Java class of the argument type
 * paired with that destination.
 */
package com.quararo.speed_drills.presentation.navigation

import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.QuizArgs
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonDrillStartArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.chapter.SoloChapSelectionArgs
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.start.SoloDrillStartArgs
import com.quararo.speed_drills.presentation.ui.performance.PerformanceGraphArgs
import com.quararo.speed_drills.presentation.ui.result.ResultArgs
import com.quararo.speed_drills.presentation.ui.solution.SolutionScreenArgs

/**
 * Route is required and link is optional, but the nested objects pass neither here themselves.
 */
sealed class Screens(
    val route: String,
    val link: String = ""
) {

    data object SDAchievement : ScreenNormal()

    data object SDDrillHistory : ScreenNormal()

    data object SDHome : ScreenNormal()

    /**
     * Uses the domain entity DrillDetails as its argument type instead of a dedicated Args class.
     */
    data object SDMarathonChapSelection : ScreenArgument<DrillDetails>(DrillDetails::class.java)

    /**
     * Shares QuizArgs with SDSoloQuiz, so both quiz screens take the same argument type.
     */
    data object SDMarathonQuizScreen : ScreenArgument<QuizArgs>(QuizArgs::class.java)

    data object SDMarathonQuizStart : ScreenArgument<MarathonDrillStartArgs>(MarathonDrillStartArgs::class.java)

    data object SDPerformance : ScreenNormal()

    data object SDPerformanceGraph : ScreenArgument<PerformanceGraphArgs>(PerformanceGraphArgs::class.java)

    data object SDQuizResult : ScreenArgument<ResultArgs>(ResultArgs::class.java)

    data object SDSoloChapSelection : ScreenArgument<SoloChapSelectionArgs>(SoloChapSelectionArgs::class.java)

    data object SDSoloQuiz : ScreenArgument<QuizArgs>(QuizArgs::class.java)

    data object SDSoloQuizStart : ScreenArgument<SoloDrillStartArgs>(SoloDrillStartArgs::class.java)

    /**
     * Takes no argument type, unlike SDSolutionList, which takes SolutionScreenArgs.
     */
    data object SDSolutionDetail : ScreenNormal()

    data object SDSolutionList : ScreenArgument<SolutionScreenArgs>(SolutionScreenArgs::class.java)

    data object SDSplash : ScreenNormal()
}
