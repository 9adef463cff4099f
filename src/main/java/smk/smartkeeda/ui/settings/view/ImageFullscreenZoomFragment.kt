package smk.smartkeeda.ui.settings.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import smk.smartkeeda.databinding.FragmentImageFullscreenZoomBinding
import smk.smartkeeda.ui.R

/**
 * A full-screen fragment that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
class ImageFullscreenZoomFragment : Fragment() {

    private var _binding: FragmentImageFullscreenZoomBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var visible: Boolean = false
    /**
     * Bound to the looper of the thread that creates the fragment; the !! throws on a thread
     * without a looper.
     */
    private val hideHandler = Handler(Looper.myLooper()!!)

    @SuppressLint("InlinedApi")
    private val hidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar

        this.activity?.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        (this@ImageFullscreenZoomFragment.activity as? AppCompatActivity)?.supportActionBar?.hide()
    }
    private val showPart2Runnable = Runnable {
    }
    private var fullscreenContent: View? = null
    private val hideRunnable = Runnable { hide() }

    /**
     * Touch listener that delays hiding the system UI.
     */
    private val delayHideTouchListener = View.OnTouchListener { _, _ ->
        delayedHide(AUTO_HIDE_DELAY_MILLIS)
        false
    }

    private var mScaleGestureDetector: ScaleGestureDetector? = null
    private var mScaleFactor = 1.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set; a missing "ImageUri" becomes the text
        // "null".
        imageUri = requireArguments().getString("ImageUri").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentImageFullscreenZoomBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Assigned in onCreate, before onViewCreated loads it.
     */
    private var imageUri: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts as visible so the first tap hides the system bars.
        visible = true
        // Set up the user interaction to manually show or hide the system UI.
        fullscreenContent = binding.fullscreenContent

        fullscreenContent?.setOnClickListener { toggle() }
        // Try the cached image first, then fall back to the network
        Picasso.get().load(imageUri)
            .networkPolicy(NetworkPolicy.OFFLINE)
            .error(R.drawable.vec_icon_placeholder)
            .into(binding.fullscreenContent, object : Callback{
                override fun onSuccess() {
                }

                override fun onError(e: Exception?) {
                    val currentBinding = _binding ?: return
                    Picasso.get().load(imageUri)
                        .error(R.drawable.vec_icon_placeholder)
                        .into(currentBinding.fullscreenContent)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        this.activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Hides the bars 100 ms after the fragment comes to the front.
        delayedHide(100)
    }


    override fun onPause() {
        super.onPause()
        // Undoes the fullscreen window flags and system UI so the host activity is not left
        // fullscreen after leaving.
        this.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        this.activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        show()
    }

    override fun onDestroy() {
        super.onDestroy()
        fullscreenContent = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding accessor throws, so view access must stay within the view
        // lifecycle.
        _binding = null
    }

    private fun toggle() {
        if (visible) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        visible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        hideHandler.removeCallbacks(showPart2Runnable)
        // The bars are removed 300 ms after hide is called.
        hideHandler.postDelayed(hidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        fullscreenContent?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        visible = true

        // Schedule a runnable to display UI elements after a delay
        hideHandler.removeCallbacks(hidePart2Runnable)
        hideHandler.postDelayed(showPart2Runnable, UI_ANIMATION_DELAY.toLong())
        (this@ImageFullscreenZoomFragment.activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    /**
     * Schedules a call to hide() in [delayMillis], canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Removing first keeps at most one pending hide, so each call restarts the delay.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    companion object {
        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private const val AUTO_HIDE = true

        /**
         * The number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay between UI widget updates
         * and a change of the status and navigation bar.
         */
        private const val UI_ANIMATION_DELAY = 300
    }
}
