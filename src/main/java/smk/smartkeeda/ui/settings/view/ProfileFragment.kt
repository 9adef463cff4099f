/*
 * Shows the stored user's name, email, mobile number and photo, all read from SharedPref, and
 * routes edit actions to other destinations. A photo dialog offers camera, gallery and removal.
 * The camera path checks permission, creates a FileProvider URI for a timestamped file and
 * launches TakePicture. The gallery path launches GetContent. Both then pass the URI and file name
 * to a crop screen. Removal goes through the view model, whose LiveData status drives a loading
 * dialog, snackbars and clearing the stored image. The dialogs are lateinit, so
 * initializeResources must build them before any click or status update uses them.
 */
package smk.smartkeeda.ui.settings.view

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.squareup.picasso.Picasso
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.DialogProfilePhotoBinding
import smk.smartkeeda.databinding.FragmentProfileBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val CAMERA_REQUEST_CODE = 1001

class ProfileFragment : Fragment(), View.OnClickListener {

    companion object {
        private const val TAG = "profileFrag"
    }

    private lateinit var binding: FragmentProfileBinding
    private lateinit var settingViewModel: SettingViewModel

    private lateinit var profilePhotoDialog: AlertDialog
    private lateinit var loadingDialog: AlertDialog

    private var name: String = ""
    private var profileImage: String? = null
    /**
     * Holds -1 until initializeResources runs, then the stored id, or 0 if the stored value is not
     * an integer.
     */
    private var userId: Int = -1

    /**
     * fileName and imageUri are set by createFile before each launch and read back in the result
     * callbacks.
     */
    private var fileName: String? = null
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the fragment rather than its view, so it outlives view
        // recreation.
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container,
            false)
        // Data-bound views follow the view lifecycle, so they stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(), binding.profileCollapsingToolbar, binding.profileAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        observeRemovePhotoResponse()
    }

    private fun initializeResources() {
        // Non-numeric values become 0. For example, the default " " yields null from toIntOrNull
        // and therefore 0, while "42" yields 42.
        userId = SharedPref.getString(requireContext(), "UserId", " ")!!.toIntOrNull() ?: 0
        // The default is a single space, so updateProfilePhoto still has a first character to show
        // as initials when no name is stored.
        name = SharedPref.getString(requireContext(), "Name", " ").toString()
        val email = SharedPref.getString(requireContext(), "Email", "")
        val mobile = SharedPref.getString(requireContext(), "Mobile", "")
        profileImage = SharedPref.getString(requireContext(), "ProfileImage", "")

        binding.userNameText.text = name
        binding.emailText.text = email
        binding.mobileText.text = getString(R.string.mobile_no, mobile)

        updateProfilePhoto(profileImage)

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.addPhotoButton, this)
        Utils.setOnSingleClickListener(binding.editMobileNoButton, this)
        Utils.setOnSingleClickListener(binding.editUserName, this)
        // These two views use plain listeners instead of the single-click wrapper, but both still
        // route to onClick.
        binding.profileImage.setOnClickListener(this)
        binding.editPasswordButton.setOnClickListener(this)

        // Both dialogs are lateinit. onViewCreated calls this method before
        // observeRemovePhotoResponse, so the observer always finds loadingDialog initialised.
        setDialogLoading()
        setDialogProfilePhoto()
    }

    private fun observeRemovePhotoResponse() {
        // A null model or a null status falls through to the empty else branch.
        settingViewModel.removePhotoResponseModel.observe(viewLifecycleOwner) { removePhotoResponseModel ->
            when (removePhotoResponseModel?.statusCodeOld) {
                StatusCode.START -> {
                    loadingDialog.show()
                }
                StatusCode.SUCCESS -> {
                    // Clearing the status means LiveData's redelivery of the same object to a new
                    // observer, for example after the view is recreated, hits else and does not
                    // repeat the snackbar.
                    removePhotoResponseModel.statusCodeOld = null
                    loadingDialog.hide()
                    Utils.snackBar(
                        requireContext(), binding.profileLayout, removePhotoResponseModel.message
                    )
                    // Clearing the stored image makes later reads of "ProfileImage" see an empty
                    // value, so initials are shown instead of a photo.
                    SharedPref.setString(requireContext(), "ProfileImage", "")
                    updateProfilePhoto(null)
                }
                StatusCode.ERROR -> {
                    removePhotoResponseModel.statusCodeOld = null
                    loadingDialog.hide()
                    Utils.snackBarError(
                        requireContext(), binding.profileLayout, removePhotoResponseModel.message
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    removePhotoResponseModel.statusCodeOld = null
                    loadingDialog.hide()
                    Utils.snackBarError(
                        requireContext(), binding.profileLayout, removePhotoResponseModel.message
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun createFile() {
        // The name has the form timestamp_name_userId. For example, a user id of 42 makes the name
        // end in "_42".
        fileName = SimpleDateFormat(
            "yyyy_MM_dd_HH_mm_ss", Locale.getDefault()
        ).format(Date()) + "_" + name + "_" + userId
        // Only the path is built here. No file is created on disk.
        val imagePath = Utils.getRootDirPath(requireContext()) + "/" + fileName + ".jpg"
        val newFile = File(imagePath)
        // TakePicture writes to this content URI, so the provider authority must cover the root
        // directory path.
        imageUri = FileProvider.getUriForFile(
            requireContext(), requireActivity().packageName + ".provider", newFile
        )
    }

    /**
     * Registering in a property initializer happens at construction, before the fragment is
     * started, which the Activity Result API requires.
     */
    private val getCameraImageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture())
        { isSuccessResult ->
            if (isSuccessResult) {
                Log.d(TAG, "getCameraPhotoActivityResultLauncher: Success | imageUri = $imageUri")
                val bundle = bundleOf(
                    "ImageUri" to imageUri.toString(), "FileName" to fileName
                )
                findNavController().navigate(
                    R.id.action_profileFragment_to_cropFragment, bundle
                )
            }
        }

    /**
     * GetContent returns null when the user cancels, and apply then skips navigation.
     */
    private val getGalleryImageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            Log.d(TAG, "getImageActivityResultLauncher: uri = ${it.toString()}")
            it?.apply {
                // The gallery URI replaces the one from createFile, but fileName keeps the value
                // createFile just produced.
                imageUri = it
                val bundle = bundleOf(
                    "ImageUri" to imageUri.toString(), "FileName" to fileName
                )
                findNavController().navigate(
                    R.id.action_profileFragment_to_cropFragment, bundle
                )
            }
        }


    private fun updateProfilePhoto(imageUrl: String?) {
        // A non-empty URL loads into the image view with a colour placeholder. Null or empty shows
        // the name's first letter instead.
        if (!imageUrl.isNullOrEmpty()) {
            Utils.show(binding.profileImage)
            Utils.hide(binding.profileNameInitials)
            Picasso.get().load(imageUrl).placeholder(R.color.colorReviewProfileImage)
                .into(binding.profileImage)
        } else {
            Utils.hide(binding.profileImage)
            Utils.show(binding.profileNameInitials)
            binding.profileNameInitials.text = name[0].toString()
        }
    }

    private fun setDialogLoading() {
        val dialogBinding = DataBindingUtil.inflate<DialogLoadingBinding>(
            layoutInflater, R.layout.dialog_loading, binding.profileLayout, false
        )
        loadingDialog = Utils.initializeDialog(requireContext(), dialogBinding.root, false)

        // The loading dialog only serves photo removal, so its text is fixed to the removing
        // string.
        dialogBinding.loadingText.text = getString(R.string.removing)
    }

    private fun setDialogProfilePhoto() {
        val dialogBinding = DataBindingUtil.inflate<DialogProfilePhotoBinding>(
            layoutInflater, R.layout.dialog_profile_photo, binding.profileLayout, false
        )
        profilePhotoDialog = Utils.initializeDialog(
            requireContext(), dialogBinding.root, true, true
        )

        Utils.setOnSingleClickListener(dialogBinding.cameraButton) {
            profilePhotoDialog.dismiss()
            // Without camera permission, the click only requests it. onRequestPermissionsResult
            // then continues with the same file creation and launch.
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The request code must match the 1001 checked in onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1001)
            } else {
                createFile()
                getCameraImageActivityResultLauncher.launch(imageUri)
            }
        }

        Utils.setOnSingleClickListener(dialogBinding.galleryButton) {
            profilePhotoDialog.dismiss()
            // createFile runs here too, so fileName is set for the crop screen's bundle.
            createFile()
            getGalleryImageActivityResultLauncher.launch("image/*")
        }

        Utils.setOnSingleClickListener(dialogBinding.removePhotoButton) {
            profilePhotoDialog.dismiss()
            // The outcome arrives through removePhotoResponseModel, which
            // observeRemovePhotoResponse handles.
            settingViewModel.removeProfilePhoto(userId)
        }

        Utils.setOnSingleClickListener(dialogBinding.closeDialog) {
            profilePhotoDialog.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        // The camera launches only when the first result is a grant. A denial or an empty result
        // does nothing.
        if (requestCode == 1001 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            createFile()
            getCameraImageActivityResultLauncher.launch(imageUri)
        }
    }

    override fun onClick(v: View) {
        // Branches match by comparing the clicked view against the bound view instances.
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when this fragment is the graph's start destination, as
                // when SettingActivity is opened with "profile". In that case the whole activity
                // is closed.
                if (!findNavController().navigateUp()) requireActivity().finish()
            }
            binding.addPhotoButton -> {
                /* Open the dialog with photo and remove options */
                profilePhotoDialog.show()
            }
            binding.editMobileNoButton -> {
                // Forwards this fragment's arguments. requireArguments throws if the fragment was
                // created without any.
                findNavController().navigate(
                    R.id.action_profileFragment_to_changeMobileFragment, requireArguments()
                )
            }
            binding.editUserName -> {
                findNavController().navigate(
                    R.id.action_profileFragment_to_changeUserNameFragment, requireArguments()
                )
            }
            binding.profileImage -> {
                // Opens the fullscreen view only when a stored image URL exists.
                if (!profileImage.isNullOrEmpty()) {
                    findNavController().navigate(
                        R.id.action_profileFragment_to_imageFullscreenZoomFragment, bundleOf(
                            "ImageUri" to profileImage
                        )
                    )
                }
            }
            binding.editPasswordButton -> {
                findNavController().navigate(
                    R.id.action_profileFragment_to_verificationFragment, requireArguments()
                )
            }
        }
    }
}
