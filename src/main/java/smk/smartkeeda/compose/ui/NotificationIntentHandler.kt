/*
 * Opens the live class screen from a notification by passing on the id parameter of the intent's
 * data URI. Prefs are updated first, and a missing URI throws.
 */
package smk.smartkeeda.compose.ui

import android.content.Intent
import smk.smartkeeda.compose.ui.screens.liveClasses.LiveMainActivity

internal suspend fun HomeActivity.openLiveClassFromNotification(notificationIntent: Intent) {
    updatePrefs(this)
    val uri = notificationIntent.data!!
    val id = uri.getQueryParameter("id")
    val liveClassIntent = Intent(this, LiveMainActivity::class.java)
    liveClassIntent.putExtra("id", id)
    startActivity(liveClassIntent)
}
