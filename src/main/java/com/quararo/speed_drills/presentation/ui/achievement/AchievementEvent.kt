/*
 * Screen events for achievements: loading their data or navigating back up.
 */
package com.quararo.speed_drills.presentation.ui.achievement

sealed class AchievementEvent {

    data object LoadAchievementData : AchievementEvent()
    data object NavigateUp: AchievementEvent()
}
