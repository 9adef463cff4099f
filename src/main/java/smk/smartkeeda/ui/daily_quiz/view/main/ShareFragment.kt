/*
 * Builds a quiz winner's result card from fragment arguments and saved profile data, saves it as a
 * JPEG and opens the system share chooser with the image and a text message. onCreate reads the
 * amount, rank, category and date and switches the host activity to immersive full screen.
 * onViewCreated fills the views and posts a runnable that waits for a layout pass, draws
 * shareLayout into a bitmap, writes it to a file, turns the file into a content URI and shares it.
 * The share button reuses fileName and imageUri, so it relies on that capture having run first.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.FragmentShareBinding

class ShareFragment : Fragment(), View.OnClickListener {

    companion object {
        private const val TAG = "shareFrag"
    }

    private lateinit var binding: FragmentShareBinding
    private var name: String = ""
    private var profileImage: String = ""
    private lateinit var mRunnable: Runnable
    private var paytmCash: String = ""
    private lateinit var mHandler: Handler
    private var categoryName: String = ""
    private var date: String = ""
    private var fileName: String = ""
    private lateinit var imageUri: Uri
    private var rank = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBundle = requireArguments()
        // getString returns null for a missing key, and toString turns that into the text "null"
        // rather than an empty string.
        paytmCash = mBundle.getString("TotalAmount").toString()
        // A missing "rank" reads as 0, which later selects img_trophy_rank0.
        rank = mBundle.getInt("rank")
        categoryName = mBundle.getString("CATEGORY_NAME").toString()
        date = mBundle.getString("date").toString()
        // The cast requires the host to be DailyQuizActivity; any other activity throws
        // ClassCastException here.
        requireActivity().apply {
            (this as DailyQuizActivity).window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        // The flags are OR-ed into one mask, hiding both the navigation and status
                        // bars while letting the layout extend beneath them.
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.or(View.SYSTEM_UI_FLAG_FULLSCREEN) or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        mHandler = Handler(Looper.getMainLooper())
        mRunnable = Runnable { createScreenshot() }
        // Posting defers capture until the current main-thread work finishes, so the view is
        // attached before the layout listener is added.
        mHandler.post(mRunnable)
    }

    private fun initializeResources() {
        name = SharedPref.getString(requireContext(), "Name", "").toString()
        profileImage = SharedPref.getString(requireContext(), "ProfileImage", "").toString()
        binding.nameText.text = getString(R.string.share_user_name, name)
        binding.prizeText.text = paytmCash

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.shareButton, this)
        if (profileImage.isNotEmpty()) {
            binding.profileImage.show()
            binding.profileNameInitials.hide()
            Picasso.get().load(profileImage).into(binding.profileImage)
        } else {
            binding.profileImage.hide()
            binding.profileNameInitials.show()
            // Shows the first character of the name uppercased, so a name starting with "r" shows
            // "R"; an empty name shows nothing.
            binding.profileNameInitials.text = name.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        }
        // getIdentifier returns 0 when no drawable has that name; rank 3 looks up
        // img_trophy_rank3.
        val drawableId = resources.getIdentifier(
            "img_trophy_rank$rank", "drawable",
            requireContext().packageName
        )
        binding.trophyImage.setImageResource(drawableId)
    }

    /**
     * Draws the view at its measured size into a new bitmap. If creation fails, for example with a
     * zero width, the error is logged and null is returned.
     */
    private fun getScreenShotFromView(v: View): Bitmap? {
        var screenShot: Bitmap? = null
        try {
            screenShot = Bitmap.createBitmap(
                v.measuredWidth, v.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(screenShot)
            v.draw(canvas)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to capture screenshot! " + "Error:" + e.message)
        }
        return screenShot
    }

    private fun createScreenshot() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Global layout fires on every layout pass, so the listener removes itself
                    // first and the capture and share run once.
                    requireView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val view = binding.shareLayout
                    val bitmap = getScreenShotFromView(view)
                    val imageFile: File
                    // The file name depends only on the user's name, so each capture for the same
                    // name overwrites the previous file. It also serves as the ClipData label.
                    fileName = "img_winner_sk_$name"
                    val extr: String = Utils.getRootDirPath(requireContext())
                    imageFile = File("$extr/$fileName.jpg")
                    val fos: FileOutputStream = FileOutputStream(imageFile)
                    val outputStream = BufferedOutputStream(fos)
                    bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.close()
                    // The authority is the package name plus ".provider" and must match a provider
                    // declared for the app, or getUriForFile throws.
                    imageUri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireActivity().packageName}.provider",
                        imageFile
                    )
                    shareScreenShot()
                }
            }
        )
    }


    private fun shareScreenShot() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/jpeg"
        // The read grant lets the receiving app open the content URI; the ClipData below carries
        // that URI so the grant applies to it.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.clipData = ClipData.newUri(requireContext().contentResolver, fileName, imageUri)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // The format arguments fill the message in order: rank with suffix, category, date,
        // amount.
        val shareText = getString(
            R.string.paytm_quiz_share_message,
            Utils.numWithSuffix(rank), categoryName,date, paytmCash
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                requireActivity().finish()
            }
            binding.shareButton -> {
                // Cancels the pending automatic capture if it has not run yet, so pressing the
                // button does not also trigger it.
                mHandler.removeCallbacks(mRunnable)
                shareScreenShot()
            }
        }
    }

    override fun onDestroy() {
        // Drops any still-pending capture so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacks(mRunnable)
        super.onDestroy()
    }

}
