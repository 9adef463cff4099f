/*
 * Shows the user's settings screen. It reads profile data and flags from SharedPref, fills the
 * views, and sends every tappable row through one onClick, which navigates, opens other apps or
 * asks SettingViewModel to log out. Results for single-device and all-device logout come back
 * through two LiveData observers tied to the view lifecycle. Those observers share one loading
 * dialog and report through snackbars. initializeResources has to run before the observers are
 * registered, because a pending LiveData value is delivered at once and the handlers use
 * loadingDialog and mGoogleSignInClient, which it creates.
 */
package smk.smartkeeda.ui.settings.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import androidx.appcompat.app.AlertDialog
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.ThemeHelper
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.hide
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.DialogLoadingBinding
import smk.smartkeeda.databinding.FragmentSettingsBinding
import smk.smartkeeda.databinding.SheetBottomAppThemeBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

/**
 * Registers itself as the click listener for every button. onClick picks a branch by comparing the
 * clicked view with the binding fields.
 */
class SettingsFragment : Fragment(), View.OnClickListener {

    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so the same
     * instance and its last LiveData values outlive this fragment's view.
     */
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var binding: FragmentSettingsBinding
    /**
     * Placeholders until initializeResources reads the stored values. Both logout requests send
     * userId and deviceId.
     */
    private var userId: Int = -1
    private var deviceId: String = ""
    private var name: String = ""

    /**
     * Set from the IsNewinterfacecomplete preference in initializeResources.
     */
    var isNewInterface: Boolean = false

    //Dialog
    private lateinit var loadingDialog: AlertDialog
    /**
     * Built once per view in setBottomSheetDialogAppTheme. Each theme tap shows this same instance
     * again, keeping its radio listener.
     */
    private lateinit var themeSheetDialog: BottomSheetDialog

    //Google Sign In
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate so the reference exists before any view callback reads it.
        settingViewModel = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        // Lets data-bound expressions in the layout observe LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.settingsCollapsingToolbar,
            binding.settingsAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these calls matters. The observers below can fire immediately with a stored
        // result, so the dialog and Google client must already be built.
        initializeResources()
        observeLogoutResponse()
        observeLogoutAllDevicesResponse()
    }

    private fun initializeResources() {
        // UserId is stored as a string and turned into an Int here.
        userId =
            SharedPref.getString(requireContext(), "UserId", " ")!!.toInt()
        name = SharedPref.getString(requireContext(), "Name", " ").toString()
        isNewInterface = SharedPref.getBoolean(
            requireContext(),
            "IsNewinterfacecomplete"
        )
        deviceId = SharedPref.getString(
            requireContext(),
            "DeviceId", " "
        )!!

        // The switches get their saved state before their listeners are attached below, so this
        // assignment does not write the value back.
        binding.mockInterfaceSwitch.isChecked =
            SharedPref.getBooleanTrue(requireContext(), "ismockinterfacenew")

        binding.newInterFaceSwitch.isChecked =
            SharedPref.getBoolean(requireContext(), "ismockinterfacenewmode")

        val email = SharedPref.getString(requireContext(), "Email", "")
        val mobile = SharedPref.getString(requireContext(), "Mobile", "")
        val url = SharedPref.getString(requireContext(), "ProfileImage", "")

        binding.userNameText.text = name
        binding.emailText.text = email
        // Inserts the stored mobile number into the mobile_no format string.
        binding.mobileText.text = getString(R.string.mobile_no, mobile)
        // An empty stored URL makes the header show the name's initial instead of an image.
        updateProfilePhoto(url)

        // Each view registered here is handled by a matching branch in onClick. A view without a
        // branch there does nothing when tapped.
        Utils.setOnSingleClickListener(binding.editProfileButton, this)
        Utils.setOnSingleClickListener(binding.selectTheme, this)
        Utils.setOnSingleClickListener(binding.downloadPdf, this)
        Utils.setOnSingleClickListener(binding.myPlan, this)
        Utils.setOnSingleClickListener(binding.diagnosticHistory, this)
        Utils.setOnSingleClickListener(binding.changePassword, this)
        Utils.setOnSingleClickListener(binding.chatUs, this)
        Utils.setOnSingleClickListener(binding.feedback, this)
        Utils.setOnSingleClickListener(binding.shareThisApp, this)
        Utils.setOnSingleClickListener(binding.walletHistory, this)
        Utils.setOnSingleClickListener(binding.rateUs, this)
        Utils.setOnSingleClickListener(binding.logoutButton, this)
        Utils.setOnSingleClickListener(binding.logoutAllDeviceButton, this)
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.writeButton, this)

        binding.mockInterface.show()

        // Each toggle is saved under its key as soon as it changes. This fragment does not
        // otherwise react to the change.
        binding.newInterFaceSwitch.setOnCheckedChangeListener { _, isChecked ->
            SharedPref.setBoolean(requireContext(), "ismockinterfacenewmode", isChecked)
        }

        binding.mockInterfaceSwitch.setOnCheckedChangeListener { _, isChecked ->
            SharedPref.setBoolean(requireContext(), "ismockinterfacenew", isChecked)
        }

        // Default sign-in options plus email. The client exists here only so the logout observer
        // can call signOut.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().build()

        // The cast requires the host to be a SettingActivity. Any other host throws a
        // ClassCastException at this point.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity() as SettingActivity, gso)

        // Both dialogs are built once per view creation and reused afterwards.
        setDialogLoading()
        setBottomSheetDialogAppTheme()

    }

    /**
     * Builds an ACTION_SENDTO mailto intent that carries the address and subject both in the URI
     * and as extras, with an empty body. If starting it throws, the exception goes to Crashlytics
     * and the user sees nothing.
     */
    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data =
                Uri.parse("mailto:feedback@support.example?subject=" + "Feedback @ Smartkeeda")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Feedback @ Smartkeeda")
            putExtra(Intent.EXTRA_TEXT, ("").trimIndent())
        }
        try {
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Handles single-device logout. START shows the loading dialog. ERROR and NETWORK_ERROR hide
     * it and show the message. SUCCESS ends the session when status is true. A null value or a
     * cleared statusCodeOld reaches the empty else branch.
     */
    private fun observeLogoutResponse() {
        settingViewModel.logoutResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    loadingDialog.show()
                }
                StatusCode.ERROR -> {
                    // Clearing the code marks this result as handled. If the activity-scoped
                    // LiveData delivers it again to a new view, it hits the empty else branch.
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.settingLayout,
                        it.message
                    )
                }
                StatusCode.SUCCESS -> {
                    loadingDialog.dismiss()
                    it.statusCodeOld = null
                    if (it.status) {
                        // Signs out of Google, then wipes all preferences, then restores
                        // TutorialCompleted. The flag has to be written after clearPref, or the
                        // wipe would remove it.
                        mGoogleSignInClient.signOut()
                        SharedPref.clearPref(requireContext())
                        SharedPref.setBoolean(
                            requireContext(),
                            "TutorialCompleted",
                            true
                        )
                        val intent = Intent(requireContext(), AuthActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes every activity of the old
                        // task, so Back cannot return to signed-in screens. finish() also closes
                        // the current activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        requireActivity().finish()
                    } else {
                        // A SUCCESS with status false means the request completed but the server
                        // declined the logout. The dialog was already dismissed above.
                        Utils.snackBarError(
                            requireContext(),
                            binding.settingLayout,
                            it.message
                        )
                    }
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.settingLayout,
                        it.message
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Same state handling as observeLogoutResponse, but success keeps the user on this screen and
     * only shows the server message. The local session and preferences are left untouched.
     */
    private fun observeLogoutAllDevicesResponse() {
        settingViewModel.logoutAllDeviceResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    loadingDialog.show()
                }
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.settingLayout,
                        it.message
                    )

                }
                StatusCode.SUCCESS -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    if (it.status) {
                        // A true status gets the normal snackbar and a false status gets the error
                        // style. Both show the server's message.
                        Utils.snackBar(
                            requireContext(),
                            binding.settingLayout,
                            it.message
                        )
                    } else {
                        Utils.snackBarError(
                            requireContext(),
                            binding.settingLayout,
                            it.message
                        )
                    }
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    loadingDialog.hide()
                    Utils.snackBarError(
                        requireContext(),
                        binding.settingLayout,
                        it.message
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Chooses between a remote photo and an initial. A non-empty URL shows the image view and
     * Picasso loads it with a colour placeholder. A null or empty URL shows the first character of
     * name instead, so "xyz" gives "x".
     */
    private fun updateProfilePhoto(
        profileImage: String? = null,
    ) {
        if (!profileImage.isNullOrEmpty()) {
            binding.profileImage.show()
            binding.profileNameInitials.hide()
            Picasso.get().load(
                profileImage
            ).placeholder(R.color.colorReviewProfileImage)
                .into(binding.profileImage)
        } else {
            binding.profileImage.hide()
            binding.profileNameInitials.show()
            binding.profileNameInitials.text = name[0].toString()
        }

    }

    /**
     * Inflated with settingLayout as parent only for layout parameters, without attaching. The
     * text is fixed to logging_out because only the two logout flows use this dialog.
     */
    private fun setDialogLoading() {
        val loadingBinding: DialogLoadingBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.dialog_loading,
            binding.settingLayout,
            false)

        loadingDialog = Utils.initializeDialog(
            requireContext(),
            loadingBinding.root,
            false
        )

        loadingBinding.loadingText.text = getString(R.string.logging_out)
    }

    private fun setBottomSheetDialogAppTheme() {
        val bottomSheetView: SheetBottomAppThemeBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.sheet_bottom_app_theme,
            binding.settingCoordinatorLayout,
            false)
        themeSheetDialog = BottomSheetDialog(requireContext(), R.style.ThemeOverlay_BottomSheetDialog)
        themeSheetDialog.setContentView(bottomSheetView.root)
        // Pre-checks the radio button for the stored ThemePref, which is "default" when nothing is
        // stored. This happens before the listener is attached, so the initial check neither saves
        // nor applies a theme. An unrecognised stored value leaves no button checked.
        when (SharedPref.getString(requireContext(), "ThemePref", "default")) {
            "default" -> bottomSheetView.radioGroup.check(R.id.radioButtonDefault)
            "light" -> bottomSheetView.radioGroup.check(R.id.radioButtonLight)
            "dark" -> bottomSheetView.radioGroup.check(R.id.radioButtonDark)
        }
        // A selection saves the choice to ThemePref first, then applies it through ThemeHelper,
        // then closes the sheet. An id matching none of the three buttons still closes the sheet
        // without changes.
        bottomSheetView.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioButtonDefault) {
                SharedPref.setString(requireContext(), "ThemePref", "default")
                ThemeHelper.applyTheme("default")
            } else if (checkedId == R.id.radioButtonLight) {
                SharedPref.setString(requireContext(), "ThemePref", "light")
                ThemeHelper.applyTheme("light")
            } else if (checkedId == R.id.radioButtonDark) {
                SharedPref.setString(requireContext(), "ThemePref", "dark")
                ThemeHelper.applyTheme("dark")
            }

            themeSheetDialog.dismiss()
        }
    }

    /**
     * Profile, chat and PDF navigation pass this fragment's arguments on. requireArguments throws
     * if the fragment was created without any.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                requireActivity().finish()
            }
            binding.editProfileButton -> {
                findNavController().navigate(R.id.action_settingsFragment_to_profileFragment,requireArguments())
            }
            binding.chatUs -> {
                findNavController().navigate(R.id.action_settingsFragment_to_chatFragment,requireArguments())
            }
            binding.selectTheme -> {
                themeSheetDialog.show()
            }
            binding.downloadPdf -> {
                findNavController().navigate(R.id.action_settingsFragment_to_pdfFragment,requireArguments())
            }
            binding.myPlan -> {
                findNavController().navigate(R.id.action_settingsFragment_to_myPlanFragment)
            }
            binding.diagnosticHistory -> {
                findNavController().navigate(R.id.action_settingsFragment_to_diagnosticTestHistoryFragment)
            }
            binding.feedback -> {
                findNavController().navigate(R.id.action_settingsFragment_to_feedbackFragment)
            }
            binding.writeButton -> {
                sendEmail()
            }
            binding.logoutButton -> {
                // The result comes back through logoutResponseModel and is handled in
                // observeLogoutResponse.
                settingViewModel.logout(
                    userId,
                    deviceId
                )
            }
            binding.logoutAllDeviceButton -> {
                // The result comes back through logoutAllDeviceResponseModel and is handled in
                // observeLogoutAllDevicesResponse.
                settingViewModel.logoutAllDevice(
                    userId,
                    deviceId
                )
            }
            binding.shareThisApp -> {
                // Shares plain text ending in a store link built from this app's package name,
                // offered through a chooser titled send_to.
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey! I am using Smartkeeda for my competitive exam prep and it's awesome. Download it now and give a super boost to your preparation too. https://play.google.com/store/apps/details?id=${requireContext().packageName}")
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.send_to)))
            }
            binding.walletHistory -> {
                // Starts HomeActivity explicitly, passing the wallet screen's deep link as the
                // intent data.
                startActivity(Intent(Intent.ACTION_VIEW,
                    Screen.WalletScreen.deepLink,
                    context,
                    HomeActivity::class.java))
            }
            binding.rateUs -> {
                val appPackageName = requireContext().packageName
                // Tries the market scheme first. If no activity can handle it, the catch opens the
                // same details page over https instead.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        "market://details?id=$appPackageName".toUri()))
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW,
                        "https://play.google.com/store/apps/details?id=$appPackageName".toUri()))
                }
            }
        }
    }

    override fun onResume() {
        (requireActivity() as AppCompatActivity).apply {
            // The fragment's toolbar serves as the activity's action bar only while resumed.
            // onPause sets it back to null so the activity does not hold this view's toolbar once
            // the fragment leaves the foreground.
            setSupportActionBar(binding.settingsToolbar)
        }
        super.onResume()
    }

    override fun onPause() {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(null)
        }
        super.onPause()
    }

}
