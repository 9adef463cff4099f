/*
 * Plays one MediaPlayer at a time under audio focus, with volume fades. A load call swaps in a new
 * player, and play requests focus; the music starts fading in on grant or is marked as delayed.
 * The focus listener then pauses or restarts it through the same fade code. Each fade runs on a
 * daemon Timer that moves an integer volume one step per tick between 0 and 100 and maps it
 * through a logarithmic curve. A load must come before play, pause or any focus callback, because
 * the player is lateinit.
 */
package smk.smartkeeda.ui.state

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_DELAYED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_FAILED
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.ln
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

class MusicHandler(private val context: Context) {

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusLock = Any()
    /**
     * Focus callbacks on API 26 and up are posted to the main thread through this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when focus was granted as delayed, so a later gain starts the music.
     */
    private var playbackDelayed = false
    /**
     * Records whether the last focus request was granted at once.
     */
    private var playbackNowAuthorized = false
    private var resumeOnFocusGain = true
    /**
     * True once a one-shot player has released itself, until the next load.
     */
    private var isReleased = false
    private val attributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
    /**
     * A transient loss or a duck records whether sound was playing. A full loss never asks to
     * resume. Both losses fade out over the last fade length. A gain clears the flags and fades
     * playback in when it was delayed or is to resume.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (isReleased) return@OnAudioFocusChangeListener
        when (focusChange) {
            AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = mediaPlayer.isPlaying
                }
                mediaPlayer.setVolume(FLOAT_VOLUME_MIN, FLOAT_VOLUME_MIN)
            }
            AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = mediaPlayer.isPlaying
                    playbackDelayed = false
                }
                pause(fadeDuration)
            }
            AUDIOFOCUS_LOSS -> {
                synchronized(focusLock) {
                    resumeOnFocusGain = false
                    playbackDelayed = false
                }
                pause(fadeDuration)
            }
            AUDIOFOCUS_GAIN -> if (playbackDelayed || resumeOnFocusGain) {
                synchronized(focusLock) {
                    playbackDelayed = false
                    resumeOnFocusGain = false
                }
                startMusic(fadeDuration)
            }
        }
    }

    /**
     * Built only on API 26 and up, and used only behind the same version check.
     */
    private lateinit var audioFocusRequest: AudioFocusRequest
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * Fade length in milliseconds; play stores its argument here, so later focus-driven fades
     * reuse it.
     */
    private var fadeDuration = 500
    /**
     * Step volume from 0 to 100 that the fade timers move one unit per tick.
     */
    private var iVolume = 0
    /**
     * The fade timer currently running, if any.
     */
    private var fadeTimer: Timer? = null

    companion object {
        /**
         * Kept in the companion, so it is shared by every instance; play and pause do nothing
         * while it is false.
         */
        private var isSfxEnable = true

        private const val INT_VOLUME_MAX = 100
        private const val INT_VOLUME_MIN = 0
        /**
         * Caps the player volume at half of full scale, whatever the step volume is.
         */
        private const val FLOAT_VOLUME_MAX = 0.5f
        private const val FLOAT_VOLUME_MIN = 0f
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(AUDIOFOCUS_GAIN).run {
                setAudioAttributes(attributes)
                // Delayed gain is accepted, so a request can return AUDIOFOCUS_REQUEST_DELAYED and
                // the listener starts playback later.
                setAcceptsDelayedFocusGain(true)
                setOnAudioFocusChangeListener(audioFocusChangeListener, handler)
                build()
            }
        }
    }

    private fun replacePlayer(player: MediaPlayer) {
        // The running fade is cancelled first so its timer cannot change the volume of, or pause,
        // the new player.
        fadeTimer?.cancel()
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        mediaPlayer = player
        isReleased = false
    }

    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        }
    }

    /**
     * Prepares asynchronously and plays once prepared. On completion the player releases itself
     * and isReleased blocks further play calls and focus handling until the next load.
     */
    @Throws(IOException::class)
    fun loadAndPlayOnce(url: String) {
        replacePlayer(MediaPlayer().apply {
            setDataSource(context, Uri.parse(url))
            prepareAsync()
            setOnPreparedListener {
                play()
                Log.e("MediaPlayer", "duration:${it.duration}, ${it.currentPosition}")
            }
            setOnCompletionListener {
                mediaPlayer.release()
                isReleased = true
            }
            // Returning false makes MediaPlayer call the completion listener after an error, so
            // the release path above also runs on failure.
            setOnErrorListener { mp, what, extra ->
                false
            }
        })
    }

    fun load(path: String?, looping: Boolean) {
        // MediaPlayer.create prepares the player synchronously, so play can be called right after.
        replacePlayer(MediaPlayer.create(context, Uri.fromFile(path?.let { File(it) })))
        mediaPlayer.isLooping = looping
    }

    fun load(address: Int, looping: Boolean) {
        replacePlayer(MediaPlayer.create(context, address))
        mediaPlayer.isLooping = looping
    }

    fun play(fadeDuration: Int = this.fadeDuration) {
        if (isSfxEnable && !isReleased) {
            val res = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(audioFocusRequest)
            } else {
                audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AUDIOFOCUS_GAIN)
            }
            this.fadeDuration = fadeDuration
            synchronized(focusLock) {
                // Only a grant starts music now; a delayed grant waits for AUDIOFOCUS_GAIN, and a
                // failure leaves the music stopped.
                playbackNowAuthorized = when (res) {
                    AUDIOFOCUS_REQUEST_FAILED -> false
                    AUDIOFOCUS_REQUEST_GRANTED -> {
                        startMusic(this.fadeDuration)
                        true
                    }
                    AUDIOFOCUS_REQUEST_DELAYED -> {
                        playbackDelayed = true
                        false
                    }
                    else -> false
                }
            }
        }
    }

    private fun startMusic(mFadeDuration: Int = this.fadeDuration) {
        fadeTimer?.cancel()
        // With no fade the volume jumps straight to full; otherwise it starts at silence.
        iVolume = if (mFadeDuration > 0) INT_VOLUME_MIN else INT_VOLUME_MAX
        updateVolume(0)
        if (!mediaPlayer.isPlaying) mediaPlayer.start()
        if (mFadeDuration > 0) {
            val timer = Timer(true)
            fadeTimer = timer
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    updateVolume(1)
                    if (iVolume == INT_VOLUME_MAX) {
                        timer.cancel()
                        timer.purge()
                    }
                }
            }
            // The tick is one hundredth of the fade, so 100 steps take about the whole fade: 500
            // ms gives 5 ms ticks. Anything under 100 ms becomes 1 ms ticks, so a 50 ms fade takes
            // about 100 ms.
            var delay = mFadeDuration / 100
            if (delay == 0) delay = 1
            timer.schedule(timerTask, delay.toLong(), delay.toLong())
        }
    }

    /**
     * Mirrors startMusic, counting the step volume down from 100. The player is paused only when a
     * fade reaches 0. Any exception is printed rather than thrown.
     */
    fun pause(fadeDuration: Int = 500) {
        try {
            if (isSfxEnable) {
                fadeTimer?.cancel()
                iVolume = if (fadeDuration > 0) INT_VOLUME_MAX else INT_VOLUME_MIN
                updateVolume(0)
                if (fadeDuration > 0) {
                    val timer = Timer(true)
                    fadeTimer = timer
                    val timerTask: TimerTask = object : TimerTask() {
                        override fun run() {
                            updateVolume(-1)
                            if (iVolume == INT_VOLUME_MIN) {
                                // The pause happens on the timer thread once the fade is silent,
                                // not when pause is called.
                                if (mediaPlayer.isPlaying) mediaPlayer.pause()
                                timer.cancel()
                                timer.purge()
                            }
                        }
                    }
                    var delay = fadeDuration / 100
                    if (delay == 0) delay = 1
                    timer.schedule(timerTask, delay.toLong(), delay.toLong())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateVolume(change: Int) {
        // A local copy is clamped to 0..100 and then written back, so callers may pass any step.
        var iVolume = iVolume
        iVolume += change
        if (iVolume < 0) {
            iVolume = 0
        } else if (iVolume > 100) {
            iVolume = 100
        }
        this.iVolume = iVolume
        // Logarithmic curve so the fade sounds linear to the ear
        var fVolume = 1 - ln((INT_VOLUME_MAX - iVolume).toFloat().toDouble()).toFloat() / ln((INT_VOLUME_MAX).toFloat().toDouble()).toFloat()

        // Worked values: step 0 gives 1 − ln100/ln100 = 0; step 50 gives about 0.15; step 90 gives
        // 0.5. From 90 up the curve reaches the cap, and step 100 takes ln 0, which yields
        // infinity and is clamped to 0.5.
        if (fVolume < FLOAT_VOLUME_MIN) fVolume = FLOAT_VOLUME_MIN
        else if (fVolume > FLOAT_VOLUME_MAX) fVolume = FLOAT_VOLUME_MAX

        try {
            mediaPlayer.setVolume(fVolume, fVolume)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * The handler is created once per composition slot with no key, so a later change of context keeps
 * the first instance.
 */
@Composable
fun rememberMediaPlayer(
    context: Context = LocalContext.current
): MusicHandler {
    return remember { MusicHandler(context) }
}
