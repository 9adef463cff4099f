package com.quararo.speed_drills

import android.app.Activity
import android.content.Intent

/**
 * No flags are set, so each call pushes a new SpeedDrillAuthActivity.
 */
fun Activity.navigateToSpeedDrill() {
    val intent = Intent(this, SpeedDrillAuthActivity::class.java)
    startActivity(intent)
}
