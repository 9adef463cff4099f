/*
 * Embeds a YouTube player view into Compose and adds a back-driven full-screen exit. The
 * AndroidView factory builds a container holding the player view, initializes it by hand with a
 * listener and iframe options, and registers it with the host lifecycle. When the player is ready,
 * the listener writes it into the caller's player state and reports video ids through
 * onVideoChange. The isInFullScreen flag decides whether Back runs toggleFullScreen. That function
 * shows or hides the system bars through the insets controller captured in the factory, and
 * switches orientation and player height.
 */
package smk.smartkeeda.ui.component

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun YoutubePlayerComponent(
    modifier: Modifier = Modifier,
    player: MutableState<YouTubePlayer?>,
    isInFullScreen: MutableState<Boolean> = mutableStateOf(false),
    showCustomUi: Boolean = false,
    onVideoChange: ((String) -> Unit)? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Instance of YouTubePlayerView
    val youtubePlayerView = remember { mutableStateOf<YouTubePlayerView?>(null) }

    val controller = remember { mutableStateOf<WindowInsetsControllerCompat?>(null) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so cleanup runs once, when the component leaves composition; the observer is
    // removed before release so lifecycle events no longer reach a released view.
    DisposableEffect(Unit) {
        onDispose {
            youtubePlayerView.value?.let { lifecycleOwner.lifecycle.removeObserver(it) }
            youtubePlayerView.value?.release()
        }
    }

    // Back is intercepted only while the flag is true; otherwise the default back behaviour
    // applies.
    if (isInFullScreen.value) {
        BackHandler {
            toggleFullScreen(isInFullScreen, context, coroutineScope, controller, youtubePlayerView)
        }
    }

    // If no activity window is found, the factory returns an empty RelativeLayout, so no player is
    // created and controller stays null.
    AndroidView(
        factory = { ctx ->
            // Find the activity window
            val activity = ctx.findActivity()
            val window = activity?.window ?: return@AndroidView RelativeLayout(context)

            // Discover insets controller
            controller.value = WindowCompat.getInsetsController(window, window.decorView)

            val videoContainer = RelativeLayout(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


                val frameLayout = FrameLayout(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    visibility = View.GONE
                }

                // The view is created inside the factory and stored in remembered state, so the
                // dispose cleanup and toggleFullScreen reach the same instance.
                youtubePlayerView.value = YouTubePlayerView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                // Automatic initialization must be off, because the view is initialized explicitly
                // below with the custom listener and options.
                youtubePlayerView.value!!.enableAutomaticInitialization = false

                val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
                    // override onReady to set up the custom player UI.
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        super.onReady(youTubePlayer)
                        // using pre-made custom ui
                        if (showCustomUi) {
                            // Builds the library's prebuilt UI with every button listed here
                            // hidden, then installs its root view as the player's UI.
                            val playerUiController = DefaultPlayerUiController(youtubePlayerView.value!!, youTubePlayer)
                            playerUiController.showFullscreenButton(false)
                            playerUiController.showMenuButton(false)
                            playerUiController.showBufferingProgress(false)
                            playerUiController.showYouTubeButton(false)
                            playerUiController.showVideoTitle(false)
                            playerUiController.showUi(true)
                            youtubePlayerView.value!!.setCustomPlayerUi(playerUiController.rootView)
                        }
                        // Set after any custom UI is installed, so callers see null until the
                        // player reports ready.
                        player.value = youTubePlayer
                    }

                    override fun onVideoId(
                        youTubePlayer: YouTubePlayer,
                        videoId: String,
                    ) {
                        super.onVideoId(youTubePlayer, videoId)
                        // Called for every video id the player reports, not only the first.
                        onVideoChange?.let { it(videoId) }
                    }
                }
                // Native controls are turned off (0) when the custom UI is shown, so only one set
                // of controls appears.
                val iFramePlayerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
                    .controls(if (showCustomUi) 0 else 1)
                    .rel(0)
                    .ivLoadPolicy(0)
                    .ccLoadPolicy(1)
                    .fullscreen(0)
                    .modestBranding(1)
                    .autoplay(1)
                    .build()
                youtubePlayerView.value?.initialize(listener, iFramePlayerOptions)

                // The view observes the host lifecycle, so it follows the screen's lifecycle
                // events until cleanup removes it.
                lifecycleOwner.lifecycle.addObserver(youtubePlayerView.value!!)

                youtubePlayerView.value!!.setBackgroundColor(Color.Black.toArgb())

                // Children are added in this order, so the hidden frame layout sits above the
                // player in the container.
                addView(youtubePlayerView.value)
                addView(frameLayout)
            }
            videoContainer
        },
        modifier = modifier.fillMaxWidth(),
    )
}

private fun toggleFullScreen(
    isInFullScreen: MutableState<Boolean>,
    context: Context,
    coroutineScope: CoroutineScope,
    controller: MutableState<WindowInsetsControllerCompat?>,
    youtubePlayerView: MutableState<YouTubePlayerView?>,
) {
    // Exit branch: bars are shown and orientation set to portrait, and the player returns to
    // wrap-content height.
    if (isInFullScreen.value) {
        context.findActivity()?.run {
            controller.value?.show(WindowInsetsCompat.Type.systemBars())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        youtubePlayerView.value?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The flag turns false only after 300 ms. Until then BackHandler stays registered, and a
        // second Back press runs this exit branch again.
        coroutineScope.launch {
            delay(300)
            isInFullScreen.value = false
        }
    } else {
        // Entering full screen sets the flag at once, then hides the bars, forces landscape and
        // lets the player fill the container's height.
        isInFullScreen.value = true
        // If no activity is found, bars and orientation stay unchanged, but the layout params
        // below are still applied.
        context.findActivity()?.run {
            controller.value?.hide(WindowInsetsCompat.Type.systemBars())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        youtubePlayerView.value?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
    }
}
