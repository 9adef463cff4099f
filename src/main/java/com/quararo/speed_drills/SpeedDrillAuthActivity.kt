/*
 * Hosts a Compose screen that wraps AuthNavigation in SpeedDrillsTheme with a navigation
 * controller kept across recompositions, and adds an Activity extension that opens this screen.
 */
package com.quararo.speed_drills

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.quararo.speed_drills.presentation.navigation.AuthNavigation
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry into Speed Drills: shows the splash, which verifies the user, then opens SpeedDrillActivity.
 */
@AndroidEntryPoint
class SpeedDrillAuthActivity : Hilt_SpeedDrillAuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SpeedDrillsTheme {
                AuthNavigation(navController = rememberNavController())
            }
        }
    }
}

/**
 * Starts SpeedDrillAuthActivity, not another screen, from any Activity; no intent flags are set,
 * so the caller stays beneath it on the back stack.
 */
fun Activity.navigateToSpeedDrill() {
    val intent = Intent(this, SpeedDrillAuthActivity::class.java)
    startActivity(intent)
}
