// Stand-in for DefaultPlayerUiController of the YouTube player's custom-ui module, which is not on
// the class path; called members only. A play/pause button over the player, which plays or
// pauses the video and follows the player's state.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class DefaultPlayerUiController(youTubePlayerView: YouTubePlayerView, private val youTubePlayer: YouTubePlayer) {
    private var isPlaying = false
    private val playPauseButton = ImageButton(youTubePlayerView.context).apply {
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        setImageResource(android.R.drawable.ic_media_play)
        setOnClickListener { if (isPlaying) youTubePlayer.pause() else youTubePlayer.play() }
    }

    val rootView: View = FrameLayout(youTubePlayerView.context).apply {
        addView(playPauseButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    init {
        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                isPlaying = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING
                playPauseButton.setImageResource(if (isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
            }
        })
    }

    fun showUi(show: Boolean): DefaultPlayerUiController = apply { rootView.visibility = if (show) View.VISIBLE else View.INVISIBLE }

    // The stand-in draws only the play/pause button, so these parts are never shown.
    fun showFullscreenButton(show: Boolean): DefaultPlayerUiController = this
    fun showMenuButton(show: Boolean): DefaultPlayerUiController = this
    fun showBufferingProgress(show: Boolean): DefaultPlayerUiController = this
    fun showYouTubeButton(show: Boolean): DefaultPlayerUiController = this
    fun showVideoTitle(show: Boolean): DefaultPlayerUiController = this
}
