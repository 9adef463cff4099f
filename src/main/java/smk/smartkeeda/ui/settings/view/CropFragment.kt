/*
 * Lets the user crop a chosen image to a fixed 1:1 oval frame, rotate it, and upload it as the
 * profile photo. onCreate reads the source image URI and target file name from the arguments, and
 * onViewCreated loads the image into the cropper. The Done button starts an async crop, and its
 * completion listener writes a JPEG and passes it to changeProfilePhoto. The view model's
 * changePhotoResponseModel then drives the loading dialog, snackbars, the saved profile image and
 * navigation back. setDialogLoading must run before the observer is attached, because the observer
 * and onDestroyView use the lateinit loadingDialog.
 */
package smk.smartkeeda.ui.settings.view

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageView
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref.getString
import smk.smartkeeda.compose.util.SharedPref.setString
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.getRootDirPath
import smk.smartkeeda.compose.util.Utils.initializeDialog
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.snackBar
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.FragmentCropBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

class CropFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentCropBinding
    private lateinit var settingViewModel: SettingViewModel
    private var imageUri: Uri? = null
    private var fileName: String? = null
    private lateinit var loadingDialog: AlertDialog

    companion object {
        private const val TAG = "cropFrag"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without a bundle; a missing key only
        // leaves the matching field null.
        requireArguments().let {
            imageUri = it.getString("ImageUri")?.toUri()
            fileName = it.getString("FileName")
        }
        // Scoped to this fragment, so the view model outlives view recreation but is not shared
        // with other screens.
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_crop, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnSingleClickListener(binding.cancelButton, this)
        setOnSingleClickListener(binding.doneButton, this)
        setOnSingleClickListener(binding.rotateFab, this)

        setDialogLoading()

        binding.cropImageView.apply {
            // 4:4 reduces to 1:1, and the fixed ratio stops the user from dragging the frame into
            // another shape.
            setAspectRatio(4, 4)
            setFixedAspectRatio(true)
            cropShape = CropImageView.CropShape.OVAL
            isAutoZoomEnabled = true

            setImageUriAsync(this@CropFragment.imageUri)

            // Runs only after croppedImageAsync is called from the Done button.
            setOnCropImageCompleteListener { _, result ->
                if (result.isSuccessful) {
                    val bitmap = result.bitmap
                    Log.d(TAG, "Success! Output uri =  bitmap = ${result.bitmap}")
                    // This check tests the source URI's path, not the crop result.
                    if (this@CropFragment.imageUri?.path != null) {
                        val filePath: String = "${getRootDirPath(requireContext())}/$fileName.jpg"
                        val file = File(filePath)
                        // FileOutputStream truncates any existing file with the same name, so each
                        // crop replaces the previous upload file.
                        val outputStream = BufferedOutputStream(FileOutputStream(file))
                        // Quality 80 on the 0 to 100 JPEG scale.
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 80,
                            outputStream)
                        // Closing flushes the buffer, so the file is complete before it is handed
                        // to the upload.
                        outputStream.close()
                        // The id is stored as a string and parsed to Int, so an empty or
                        // non-numeric value throws NumberFormatException here.
                        val userId: Int = getString(requireContext(), "UserId", "")!!.toInt()
                        settingViewModel.changeProfilePhoto(userId.toString(), file)
                    } else {
                        Log.d(TAG, "Error: File cropping failed!")
                        snackBarError(requireContext(),
                            binding.cropLayout,
                            "Error: File cropping failed!",
                            binding.rotateFab)
                        findNavController().navigateUp()
                    }
                } else {
                    Log.d(TAG, "Error: ${result.error}")
                    snackBarError(requireContext(),
                        binding.cropLayout,
                        "Error: ${result.error}",
                        binding.rotateFab)
                    findNavController().navigateUp()
                }
            }

        }

        observeChangePhotoResponse()
    }

    private fun observeChangePhotoResponse() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        settingViewModel.changePhotoResponseModel.observe(viewLifecycleOwner) {
            // A null status falls through to the empty else branch and does nothing.
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    loadingDialog.show()
                }

                StatusCode.SUCCESS -> {
                    // Clearing the status on the shared model makes a later re-delivery of the
                    // same value, for example after view recreation, hit the empty branch instead
                    // of repeating the snackbar and navigation.
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    snackBar(requireContext(), binding.cropLayout, it.message, binding.bottomLayout)
                    setString(requireContext(), "ProfileImage", it.profileImage)
                    findNavController().navigateUp()
                }

                // On error the fragment stays open, so the user can press Done again to retry.
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    snackBarError(requireContext(),
                        binding.cropLayout,
                        it.message,
                        binding.bottomLayout)
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    snackBarError(requireContext(),
                        binding.cropLayout,
                        it.message,
                        binding.bottomLayout)
                }

                else -> {

                }
            }
        }
    }

    private fun setDialogLoading() {
        val view = DataBindingUtil.inflate<DialogLoadingBinding>(layoutInflater,
            R.layout.dialog_loading, binding.cropLayout, false)
        loadingDialog = initializeDialog(requireContext(), view.root, false)
        // Inside the fragment, this call resolves to the Fragment's resource getString, not the
        // imported SharedPref.getString.
        view.loadingText.text = getString(R.string.updating)
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was built with.
        loadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        // Views are matched by identity against the binding's buttons.
        when (view) {
            binding.cancelButton -> {
                findNavController().navigateUp()
            }

            binding.doneButton -> {
                binding.cropImageView.croppedImageAsync()
            }
            binding.rotateFab -> {
                // Rotations add up, so four presses return the image to its start.
                binding.cropImageView.rotateImage(90)
            }
        }
    }


}
