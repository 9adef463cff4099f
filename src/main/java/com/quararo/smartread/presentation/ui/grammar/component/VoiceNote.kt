/*
 * Renders one voice-note player row that plays the given URI through an ExoPlayer, with
 * play/pause, stop, a progress bar and elapsed/total time. The player is built once, kept in state
 * and released when the composable leaves composition. Every control reaches it through that
 * nullable holder, so taps before it exists do nothing. A Player.Listener copies duration,
 * position and the playing flag into Compose state, and a polling loop refreshes the position
 * while audio plays. Playback pauses when forcePause becomes true or the screen's lifecycle
 * reaches pause or stop.
 */
package com.quararo.smartread.presentation.ui.grammar.component

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.R
import smk.smartkeeda.ui.state.rememberScreenState
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.subTextColor

@Composable
fun VoiceNote(
    modifier: Modifier = Modifier,
    voiceNote: String,
    forcePause: Boolean
) {
    val context = LocalContext.current
    val duration = remember { mutableLongStateOf(0L) }
    val currentPosition = remember { mutableLongStateOf(0L) }
    val screenState = rememberScreenState()
    val isAudioPlaying = remember { mutableStateOf(false) }
    // The target is the ratio of position to duration from safeDivide, so 15000 ms of a 60000 ms
    // note gives 0.25. The bar animates toward each new value instead of jumping.
    val progress = animateFloatAsState(
        targetValue =
            currentPosition.longValue.safeDivide(duration.longValue).toFloat(),
        label = ""
    )

    val exoPlayer = remember { mutableStateOf<ExoPlayer?>(null) }
    // A new listener object is made on every recomposition, but only the first one is added to the
    // player, by the run-once effect below. It still works because it writes to the remembered
    // states, which persist.
    val listener = object : Player.Listener {
        // Refreshes duration and position on any batch of player events. Between batches, the
        // position changes only through the polling loop.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            duration.longValue = player.duration
            currentPosition.longValue = player.currentPosition
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            isAudioPlaying.value = isPlaying
        }
    }

    // Runs whenever forcePause changes, but acts only on true. Switching back to false does not
    // resume playback.
    LaunchedEffect(forcePause) {
        if (forcePause) {
            exoPlayer.value?.pause()
        }
    }

    // Pauses on ON_PAUSE or ON_STOP. There is no matching resume, so the user must tap play again.
    screenState.OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                exoPlayer.value?.pause()
            }

            else -> Unit
        }
    }

    // Runs once per entry into composition, so voiceNote is read only here. A later change to that
    // parameter does not load a new item into the existing player.
    LaunchedEffect(Unit) {
        launch(Dispatchers.Main) {
            exoPlayer.value = ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(Uri.parse(voiceNote)))
                addListener(listener)
                prepare()
            }
        }
    }

    // Poll the playback position every second while audio is playing
    LaunchedEffect(isAudioPlaying.value) {
        // When playback stops, the key change cancels the running loop, and this new run exits at
        // once.
        if (isAudioPlaying.value.not()) {
            return@LaunchedEffect
        }

        // The first read comes one second after play starts. The loop then runs until
        // isAudioPlaying changes and the effect restarts.
        delay(1000)
        while (true) {
            currentPosition.longValue = exoPlayer.value?.currentPosition ?: 0L
            delay(1000)
        }
    }

    // If the composable is disposed before the player is built, the holder is still null and
    // nothing is released.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.value?.release()
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = halfGeneralPadding),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = cardBorderColor,
                    shape = MaterialTheme.shapes.medium
                )
                .padding(
                    start = halfGeneralPadding,
                    end = halfGeneralPadding,
                    top = quarterGeneralPadding.plus(3.dp),
                    bottom = quarterGeneralPadding.plus(3.dp)
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            // The icon follows isAudioPlaying, which only the listener sets. A tap therefore swaps
            // the icon only once the player reports the change.
            if (isAudioPlaying.value) {
                Icon(
                    painter = painterResource(R.drawable.ic_paused),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            exoPlayer.value?.pause()
                        },
                    tint = Color.Unspecified
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // In the ended state, play() alone would not start the note again, so
                            // the player is rewound first.
                            if (exoPlayer.value?.playbackState == Player.STATE_ENDED) {
                                exoPlayer.value?.seekTo(0)
                            }
                            exoPlayer.value?.play()
                        },
                    tint = Color.Unspecified
                )
            }

            // The stop button appears once the position state is above zero. It hides when that
            // state reads zero again, for example after stop's seek is reported through onEvents.
            AnimatedVisibility(
                visible = currentPosition.longValue > 0L,
                enter = expandHorizontally(),
                exit = shrinkHorizontally()
            ) {
                Icon(
                    painter = painterResource(com.quararo.smartread.R.drawable.stop_svgrepo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // Stop means rewind plus pause. The player stays prepared, so the next
                            // play starts from the beginning.
                            exoPlayer.value?.seekTo(0)
                            exoPlayer.value?.pause()
                        },
                    tint = Color.Unspecified
                )
            }

            // weight(1f) gives the bar all the width left after the icons and the time text.
            LinearProgressIndicator(
                progress = progress.value,
                modifier = Modifier
                    .weight(1f)
                    .height(8.dp),
                color = MaterialTheme.colors.subTextColor,
                strokeCap = StrokeCap.Round
            )

            // Shows the current position, then "/ ", then the total duration, both formatted by
            // Utils.longFormatTime.
            Text(
                text = "${Utils.longFormatTime(currentPosition.longValue)}/ ${
                    Utils.longFormatTime(
                        duration.longValue
                    )
                }",
                color = MaterialTheme.colors.subTextColor,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
