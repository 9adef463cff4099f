/*
 * Navigation events for the marathon chapter flow: open a quiz by its id, or open the quiz info
 * screen.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill

public sealed class MarathonChapterOneOffEvent {



    public data class MoveToQuizScreen(public val quizId: String) : MarathonChapterOneOffEvent()
    public data object MoveToQuizInfoScreen : MarathonChapterOneOffEvent() {

    }

}
