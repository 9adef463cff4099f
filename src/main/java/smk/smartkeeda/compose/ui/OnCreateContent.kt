/*
 * Root composable that draws HomeActivity's MainContent inside a full-size Surface.
 */
package smk.smartkeeda.compose.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class OnCreateContent(
    private val activity: HomeActivity
) {
    @Composable
    operator fun invoke() {
        // The system bar paddings are applied before fillMaxSize, so the surface fills only the
        // space left inside the status and navigation bars.
        Surface(modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding()
            .fillMaxSize()
        ) {
            activity.MainContent()
        }
    }
}
