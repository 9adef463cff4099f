/*
 * Private composable that shows HmsTabletVideoLayout for one video track, with a default Modifier
 * and empty trailing content.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun HmsTabletVideoLayoutPreviewContent(paddingValues: PaddingValues, videoTrack: HmsCustomVideoTrack) {
    HmsTabletVideoLayout(
        Modifier,
        videoTrack
    ) {

    }
}
