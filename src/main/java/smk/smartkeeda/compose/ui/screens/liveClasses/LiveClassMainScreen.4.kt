package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import smk.smartkeeda.ui.component.YoutubePlayerComponent
import smk.smartkeeda.ui.theme.newBackground

@Composable
private fun SocketErrorLayout(onEvent: (LiveClassMainEvent) -> Unit) {
    val enableButton = remember { mutableStateOf(true) }

    // Re-enables the button whenever it has been switched off
    LaunchedEffect(enableButton.value) {
        // Writing true changes the key, so the effect restarts once more and then does nothing
        // because the value is already true.
        if (!enableButton.value) {
            enableButton.value = true
        }
    }

    // Half-transparent black fills the whole screen so the card sits over a dimmed view of the
    // content behind.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        Card(
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.newBackground,
            contentColor = Color.Unspecified,
            elevation = 4.dp
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(20.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        "Oops! Something went wrong.",
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colors.error
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        "In case if you get stuck, Kindly exit and retry later.",
                        style = MaterialTheme.typography.body2,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
private fun YoutubePlayer(
    modifier: Modifier = Modifier,
    videoUrl: String
) {
    // Starts as null and is handed to YoutubePlayerComponent; loading waits until this holds a
    // player.
    val playerState = remember {
        mutableStateOf<YouTubePlayer?>(null)
    }
    // Loads the video once the player is available
    LaunchedEffect(key1 = playerState.value) {
        // The effect is keyed on the player only, so it runs when the player changes from null to
        // an instance, starting playback at 0 seconds. A later change to videoUrl with the same
        // player does not reload it.
        playerState.value?.loadVideo(videoUrl, 0F)
    }
    Column(
        modifier = modifier
            .aspectRatio(ratio = 16F / 9F)
            .background(MaterialTheme.colors.onBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        YoutubePlayerComponent(
            playerState = playerState
        )
    }
}
