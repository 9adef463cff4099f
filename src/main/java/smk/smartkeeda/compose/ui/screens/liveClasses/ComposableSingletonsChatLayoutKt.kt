/*
 * Keeps composable lambdas for the live-class chat screen as fields of one object, so each is
 * built once and reused. Two are text slots: a hint and an error-coloured limit warning. The other
 * two form a preview: chatLayoutPreview hands chatLayoutSample to Scaffold as content, and the
 * sample draws ChatLayout from a fixed LiveClassMainUiState of seven messages with an empty
 * trailing lambda.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import smk.smartkeeda.domain.entities.LiveChats
import smk.smartkeeda.ui.theme.secondaryTextColor

internal object ComposableSingletonsChatLayoutKt {
    /**
     * Colour and style come from the current MaterialTheme, including the secondaryTextColor
     * extension, so the hint follows the active theme rather than a fixed colour.
     */
    internal val messageHint: @Composable () -> Unit = {
        Text(
            "Type your message here..",
            color = MaterialTheme.colors.secondaryTextColor,
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight as the content of
     * an AnimatedVisibility block; the body itself never uses the scope.
     */
    internal val textLimitWarning: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            "Text limit reached",
            color = MaterialTheme.colors.error,
            style = MaterialTheme.typography.subtitle1
        )
    }

    // Chat layout filled with a few sample messages
    internal val chatLayoutSample: @Composable (PaddingValues) -> Unit = {
        ChatLayout(
            LiveClassMainUiState(
                liveChats = listOf(
                    LiveChats(
                        "", "asdasda", "Sam", true,
                        "Not really, everything has been going smoothly. We did have to make some plan, but we were able to adjust quickly.",
                        "", "", true, "5:20 PM"
                    ),
                    LiveChats("", "asdasda", "Sam", false, "kalsjdk a", "", "", true),
                    LiveChats("", "asdasda", "Sam", false, "kalsjdk a", "", "", true),
                    LiveChats("", "asdasda", "Sam", false, "kalsjdk a", "", "", true),
                    LiveChats("", "asdasda", "Sam", false, "kalsjdk a", "", "", true),
                    LiveChats("", "asdasda", "Sam", false, "kalsjdk a", "", "", true),
                    LiveChats(
                        "", "asdasda", "Sam", false,
                        "kalsjdkasldkj asldjalsk alskfh aslk fasl kfjhasl hfasl h a", "", "", true
                    )
                )
            )
        ) {}
    }

    /**
     * Scaffold calls chatLayoutSample with its inner PaddingValues, but the sample never reads
     * them, so ChatLayout gets no padding from Scaffold.
     */
    internal val chatLayoutPreview: @Composable () -> Unit = {
        Scaffold(content = chatLayoutSample)
    }

}
