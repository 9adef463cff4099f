/*
 * Supplies BoxScope content showing HmsLayout with the thumbnail, and gives it the room-SDK
 * initializer as its callback.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class HmsVideoContent(
    private val thumbnail: String,
    private val initializeHmsRoomSdk: () -> Unit
){

    /**
     * This is a property, not an operator function, so callers pass invoke itself as the content
     * lambda.
     */
    val invoke : @Composable BoxScope.() -> Unit =
        {
            HmsLayout(
                imageUrl = thumbnail
            ) { initializeHmsRoomSdk() }
        }
}
