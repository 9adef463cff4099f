/*
 * Shows a vocab entry's optional media: a voice note for the meaning audio and a video below it.
 * Each section expands in or shrinks out depending on whether its value is present. The video
 * plays in an embedded YouTube player when the URL names a YouTube host, and otherwise in a Media3
 * ExoPlayer. Both video players pause when the screen is not active and on lifecycle pause or
 * stop.
 */
package com.quararo.smartread.presentation.ui.grammar.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.utils.VideoRotation
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.component.YoutubePlayerComponent
import smk.smartkeeda.ui.state.rememberScreenState
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.halfGeneralPadding

/**
 * Declared on ColumnScope so each AnimatedVisibility uses the column overload, which means callers
 * must place it inside a Column; with the default isActiveScreen of false, every player is told to
 * stay paused.
 */
@Composable
fun ColumnScope.VocabHeaderMediaFiles(
  modifier: Modifier = Modifier,
  meaningAudioFile: String?,
  videoUrl: String?,
  videoRotation: VideoRotation,
  isActiveScreen:Boolean = false
) {
  AnimatedVisibility(
    visible = meaningAudioFile != null,
    enter = expandVertically(),
    exit = shrinkVertically(),
  ) {
    // The let unwraps the nullable path; once it turns null the shrink animation runs over empty
    // content.
    meaningAudioFile?.let { VoiceNote(modifier, it, forcePause = !isActiveScreen) }
  }

  val isYouTubeVideo = remember(videoUrl) {
    videoUrl?.lowercase()?.let { it.contains("youtube.com") || it.contains("youtu.be") } ?: false
  }

  AnimatedVisibility(
    visible = videoUrl?.isNotEmpty() == true,
    enter = expandVertically(),
    exit = shrinkVertically(),
  ) {
    // Portrait gives 9:16 (0.5625 width per height), and every other rotation gives 16:9.
    val aspectRatio = if (videoRotation == VideoRotation.Portrait) 9f / 16f else 16f / 9f
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
      if (isYouTubeVideo) {
        YoutubePlayer( modifier = modifier, videoUrl, aspectRatio, isPlayingFromOtherScreen = !isActiveScreen)
      } else {
        // The section is visible only for a non-empty URL; orEmpty just meets the non-null
        // parameter.
        Media3Player(modifier, videoUrl.orEmpty(), aspectRatio = aspectRatio, isPlayingFromOtherScreen = !isActiveScreen)
      }
    }
  }
}

@Composable
private fun Media3Player(modifier: Modifier, videoUrl: String, aspectRatio: Float, isPlayingFromOtherScreen: Boolean) {
  val context = LocalContext.current
  val screenState = rememberScreenState()
  // Starts true, so the spinner shows until the listener reports a state other than buffering.
  var isLoading by remember { mutableStateOf(true) }

  // Remember the player so it persists across recompositions
  val player = remember {
    // Created once for this composition and kept across URL changes; the effect below swaps its
    // media item.
    ExoPlayer.Builder(context).build()
  }

  // Handle video URI loading and listener setup
  LaunchedEffect(videoUrl) {
    isLoading = true
    val mediaItem = MediaItem.fromUri(videoUrl)
    player.setMediaItem(mediaItem)
    player.prepare()
    player.playWhenReady = false

    player.addListener(object : Player.Listener {
      override fun onPlaybackStateChanged(playbackState: Int) {
        // Only STATE_BUFFERING shows the spinner; READY, IDLE or ENDED hide it.
        isLoading = playbackState == Player.STATE_BUFFERING
      }
    })
  }

  // Pauses only; becoming active again does not resume playback.
  LaunchedEffect(isPlayingFromOtherScreen) {
    if (isPlayingFromOtherScreen) {
      player.pause()
    }
  }

  // Lifecycle event handling for pause
  screenState.OnLifecycleEvent { _, event ->
    if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
      player.pause()
    }
  }

  // Release the player when the composable is disposed
  DisposableEffect(Unit) {
    onDispose {
      player.release()
    }
  }

  Box(
    modifier = modifier
      .padding(bottom = halfGeneralPadding)
      .fillMaxWidth(if (aspectRatio == 9f / 16f) 0.5f else 1f)
      .aspectRatio(aspectRatio)
      .background(MaterialTheme.colors.onBackground),
    contentAlignment = Alignment.Center
  ) {
    AndroidView(
      factory = {
        PlayerView(it).apply {
          // The factory runs once and binds the view to the remembered player.
          this.player = player
        }
      },
      modifier = Modifier
    )

    if (isLoading) {
      CircularProgressIndicator()
    }
  }
}


@Composable
private fun YoutubePlayer(modifier: Modifier = Modifier, videoUrl: String?, aspectRatio: Float, isPlayingFromOtherScreen: Boolean) {
  // Stays null until a player is assigned; every call uses ?. so nothing happens before then.
  val youtubePlayerState = remember { mutableStateOf<YouTubePlayer?>(null) }
  val screenState = rememberScreenState()

  // Keyed on the player as well, so the video is cued once the player appears, not only on URL
  // changes; cueVideo loads the id from Utils.getVideoId at 0 seconds without starting playback.
  LaunchedEffect(youtubePlayerState.value, videoUrl) {
    videoUrl?.let { youtubePlayerState.value?.cueVideo(videoId = Utils.getVideoId(it), 0f) }
  }

  LaunchedEffect(isPlayingFromOtherScreen) {
    if (isPlayingFromOtherScreen) {
      youtubePlayerState.value?.pause()
    }
  }

  screenState.OnLifecycleEvent { _, event ->
    if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
      youtubePlayerState.value?.pause()
    }
  }

  Column(
    modifier = modifier
      .padding(bottom = halfGeneralPadding)
      .fillMaxWidth()
      .aspectRatio(aspectRatio)
      .background(MaterialTheme.colors.onBackground),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Receives the state holder, so whatever the component stores there reaches the effects above.
    YoutubePlayerComponent(player = youtubePlayerState, showCustomUi = true)
  }
}

@Preview
@Composable
fun VocabHeaderMediaFilesPreview() {
  val vocab = VocabModel(
    id = "1",
    name = "Sample Vocab",
    nameInArray = arrayListOf("Sample", "Vocab"),
    wordRefer = arrayListOf("Refer1", "Refer2"),
    summary = arrayListOf("Summary 1", "Summary 2"),
    wordReferHin = arrayListOf("ReferHin1", "ReferHin2"),
    summaryHin = arrayListOf("SummaryHin1", "SummaryHin2"),
    passageId = "P1",
    isImportant = true,
    meaningAudioFile = "audio_file_url",
    videoUrl = "https://www.youtube.com/watch?v=dQw4w9WgXcQ",
    videoRotation = VideoRotation.Landscape,
    smartPoints = arrayListOf("Point1", "Point2"),
    smartPointsHin = arrayListOf("PointHin1", "PointHin2"),
    userWordSentence = null
  )

  SmartReadTheme {
  }
}
