/*
 * Implements the composable function type taking an AnimatedContentScope and a Boolean, so an
 * instance can serve as the content lambda of a Boolean-keyed animated switch between the two chat
 * states.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shows the paused notice while chat is paused, otherwise the chat input bar.
private class ScLiveChatAnimatedContent(
    private val isRaisedHand: Boolean,
    private val hmsHandToggle: () -> Unit,
    private val onMessage: (String) -> Unit
) : @Composable (AnimatedContentScope, Boolean) -> Unit {

    /**
     * The Boolean is the animated target state. The callbacks and hand flag are fixed per
     * instance, so a changed isRaisedHand needs a new instance.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, isChatPaused: Boolean) {

        if (isChatPaused) {
            ChatPaused()
        } else {
            ChatBar(
                modifier = Modifier,
                isRaisedHand = isRaisedHand,
                hmsHandToggle = hmsHandToggle,
                onMessage = onMessage
            )
        }
    }
}
