/*
 * Opens CourseMainActivity from any Activity, passing CourseMainArgs encoded by
 * toEncodedJsonString as a string extra under the RESPONSE key.
 */
@file:JvmName("MainActivityKt")

package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import smk.smartkeeda.network.toEncodedJsonString

const val RESPONSE = "Response"

fun Activity.navigateToCourseActivity(data: CourseMainArgs) {
    val bundle = bundleOf(RESPONSE to data.toEncodedJsonString())
    startActivity(Intent(this, CourseMainActivity::class.java).apply {
        putExtras(bundle)
    })
}

/**
 * Renamed on the JVM because it would otherwise compile to the same static signature as the
 * extension above.
 */
@JvmName("navigateToCourseActivityOf")
fun navigateToCourseActivity(activity: Activity, args: CourseMainArgs) = activity.navigateToCourseActivity(args)
