/*
 * Activity extension that starts SRAuthActivity by explicit Intent; JvmName fixes its Java facade
 * class name.
 */
@file:JvmName("SmartReadAuthActivityKt")

package com.quararo.smartread

import android.app.Activity
import android.content.Intent

fun Activity.navigateToSmartRead(){
    startActivity(Intent(this, SRAuthActivity::class.java))
}
