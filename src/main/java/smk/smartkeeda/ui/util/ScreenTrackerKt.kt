/*
 * Logs Firebase screen_view events in two ways. ScreenTracker logs once when a composable enters
 * composition. trackScreenViews logs every destination change of a NavController and names the
 * screen after the route's first path segment.
 */
@file:JvmName("ScreenTrackerKt")

package smk.smartkeeda.ui.util

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

@Composable
fun ScreenTracker(
    screenName: String,
    screenId: String? = null
) {
    val analytics = Firebase.analytics
    // The key is a constant, so the event fires once per entry into composition; recomposing with
    // a new screenName or screenId logs nothing.
    DisposableEffect("ScreenViewTracker") {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            if (screenId != null) putString(FirebaseAnalytics.Param.ITEM_ID, screenId)
        })
        Log.d("ScreenTracker", "Screen Name - $screenName - $screenId")

        onDispose {}
    }
}

/**
 * Each call adds another listener, so calling it twice on one controller logs every screen twice.
 */
fun NavController.trackScreenViews() {
    val analytics = Firebase.analytics
    addOnDestinationChangedListener { _, destination, _ ->
        val fullRouteName = destination.route

        if (fullRouteName != null) {
            // A route pattern like "quiz/{id}" yields "quiz"; a route starting with "/" yields an
            // empty segment and takes the warning branch.
            val baseRoute = fullRouteName.split("/").firstOrNull()

            if (!baseRoute.isNullOrEmpty()) {
                val screenName = baseRoute.capitalizeFirstLetter()
                Log.d("ScreenTracker", "Screen Name: TrackScreen - $screenName, Full Route - $fullRouteName")

                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                    param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                }
            } else {
                Log.w("ScreenTracker", "Destination route is valid but baseRoute is null or empty: $fullRouteName")
            }
        } else {
            Log.w("ScreenTracker", "Destination route is null")
        }
    }
    Log.d("ScreenTracker", "Screen tracking listener added.")
}
