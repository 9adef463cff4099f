/*
 * Lets the user replace their stored mobile number in two steps. First it validates the new number
 * and asks SettingViewModel for an OTP, then it sends the number with a four-digit code for
 * verification. Two LiveData responses from the view model drive button progress indicators, a
 * cross-fade between the request and verification layouts, a resend countdown and a confirmation
 * dialog. On success it writes the new number and a verified flag to SharedPref, and a
 * self-closing dialog then either navigates back or finishes the host activity, depending on the
 * DESTINATION argument. Both timers are cancelled in onDestroy.
 */
package smk.smartkeeda.ui.settings.view

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.DialogMessageBinding
import smk.smartkeeda.databinding.FragmentChangeMobileBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

class ChangeMobileFragment: Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentChangeMobileBinding
    private lateinit var settingViewModel: SettingViewModel
    /**
     * Assigned only in startOtpTimer, which runs after the first successful OTP request, so it may
     * still be uninitialized when other methods run.
     */
    private lateinit var otpCountDownTimer: CountDownTimer
    private lateinit var messageDialog: AlertDialog
    /**
     * Kept so onDestroy can cancel the dialog's auto-dismiss timer if the fragment is destroyed
     * before it fires.
     */
    private var messageDialogTimer: CountDownTimer? = null
    /**
     * Stays -1 until onViewCreated parses the stored "UserId"; an empty or non-numeric stored
     * value makes toInt throw there.
     */
    private var userId = -1
    /**
     * Selects the exit path: "SettingsFragment" navigates back, and any other value finishes the
     * host activity.
     */
    private var startDestination = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no argument bundle was supplied; a bundle without DESTINATION
        // falls back to "SettingsFragment".
        startDestination = requireArguments().getString("DESTINATION") ?: "SettingsFragment"
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_mobile, container, false)
        // Lets data-binding expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(requireContext(), binding.changeMobileCollapsingToolbar, binding.changeMobileAppBar, binding.separatorLine)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()
        binding.oldNumberText.text = SharedPref.getString(requireContext(), "Mobile", "")

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.otpRequestButton, this)
        Utils.setOnSingleClickListener(binding.otpVerifyButton, this)
        Utils.setOnSingleClickListener(binding.resendText, this)

        observeUpdateMobileNoOTPResponse()
        observeUpdateMobileNoResponse()
    }

    private fun observeUpdateMobileNoOTPResponse() {
        settingViewModel.updateMobileNoOTPResponseModel.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // Terminal states reset statusCodeOld to null after handling, so a value redelivered
            // to a new observer falls into the else branch and does not replay snackbars or
            // navigation. START is not reset.
            when (response.statusCodeOld) {
                StatusCode.START -> {
                    // Progress is toggled only while the request layout is visible. Resends from
                    // the verification screen skip it because the request button is hidden there.
                    if (binding.otpRequestLayout.isVisible) {Utils.toggleButtonProgress(requireActivity(), binding.otpRequestProgressIndicator, binding.otpRequestButton)}
                }

                StatusCode.SUCCESS -> {
                    response.statusCodeOld = null
                    if (binding.otpRequestLayout.isVisible) {
                        Utils.toggleButtonProgress(requireActivity(), binding.otpRequestProgressIndicator, binding.otpRequestButton, getString(R.string.get_otp))
                        binding.counterText.show()
                        Animations.crossFadeSlide(binding.otpVerificationLayout, binding.otpRequestLayout, 100)
                    }
                    // Runs on every successful request, resends included, and replaces
                    // otpCountDownTimer with a new timer.
                    startOtpTimer()
                    Utils.snackBar(requireContext(), binding.changeMobileLayout, response.message)
                }

                StatusCode.ERROR -> {
                    response.statusCodeOld = null
                    if (binding.otpRequestLayout.isVisible) {
                        Utils.toggleButtonProgress(requireActivity(), binding.otpRequestProgressIndicator, binding.otpRequestButton, getString(R.string.get_otp))
                    }
                    Utils.snackBarError(requireContext(), binding.changeMobileLayout, response.message)
                }

                StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null
                    if (binding.otpRequestLayout.isVisible) {
                        Utils.toggleButtonProgress(requireActivity(), binding.otpRequestProgressIndicator, binding.otpRequestButton, getString(R.string.get_otp))
                    }
                    Utils.snackBarError(requireContext(), binding.changeMobileLayout, response.message)
                }

                else -> {
                    //Do Noting
                }
            }
        }
    }

    private fun observeUpdateMobileNoResponse() {
        settingViewModel.updateMobileNoResponseModel.observe(viewLifecycleOwner) { response->
            response ?: return@observe
            when (response.statusCodeOld) {
                StatusCode.START -> {
                    // Called without a label, toggleButtonProgress puts the button into its
                    // progress state. The later calls pass a label to restore it.
                    Utils.toggleButtonProgress(requireActivity(), binding.otpVerifyProgressIndicator, binding.otpVerifyButton)
                }

                StatusCode.SUCCESS -> {
                    response.statusCodeOld = null
                    Utils.toggleButtonProgress(requireActivity(), binding.otpVerifyProgressIndicator, binding.otpVerifyButton, getString(R.string.verified))
                    SharedPref.setBoolean(requireContext(), "isMobileVerify", true)
                    otpCountDownTimer.cancel()
                    showDialogMessage()
                }

                StatusCode.ERROR -> {
                    response.statusCodeOld = null
                    Utils.toggleButtonProgress(requireActivity(), binding.otpVerifyProgressIndicator, binding.otpVerifyButton, getString(R.string.verify))
                    Utils.snackBarError(requireContext(), binding.changeMobileLayout, response.message)
                }

                StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null
                    Utils.toggleButtonProgress(requireActivity(), binding.otpVerifyProgressIndicator, binding.otpVerifyButton, getString(R.string.verify))
                    Utils.snackBarError(requireContext(), binding.changeMobileLayout, response.message)
                }

                else -> {
                    //Do Noting
                }
            }
        }
    }

    private fun startOtpTimer() {
        // Each tick writes the remaining time as two-digit seconds, for example 9500 ms becomes 9
        // and then "09". On finish the resend link fades in.
        otpCountDownTimer = Time.setCountDownTimer(30, onTimeTick = {
            val sec = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(it))
            binding.counterText.text = getString(R.string.counter_text, sec)
        }, onTimeFinish = {
            Animations.showWithFade(binding.resendLayout)
        })
        otpCountDownTimer.start()
    }

    private fun isValidMobile(phone: String): Boolean {
        // matches() requires the whole string to fit Android's general phone pattern, which allows
        // a leading + and separators but does not check for a particular length.
        return Patterns.PHONE.matcher(phone).matches()
    }

    private fun requestOtp() {
        val newMobileNumber = binding.newNumberEditText.text.toString()
        if (isValidMobile(newMobileNumber)) {
            // Clears any earlier code and hides the resend link so a new countdown can reveal it
            // again.
            binding.otpView.setOTP("")
            Animations.hideWithFade(binding.resendLayout)
            settingViewModel.updateMobileNoOTP(userId = userId, mobile = newMobileNumber)
        } else {
            Utils.snackBarError(requireContext(), binding.changeMobileLayout, "Not a valid mobile number!")
        }

    }

    private fun showDialogMessage() {
        // The parent is passed only for layout params; attachToRoot is false, so the dialog owns
        // the view.
        val messageDialogBinding = DataBindingUtil.inflate<DialogMessageBinding>(layoutInflater, R.layout.dialog_message, binding.changeMobileLayout, false)
        messageDialog = Utils.initializeDialog(requireContext(), messageDialogBinding.root, true, true)
        messageDialogBinding.messageText.text = getString(R.string.mobile_no_updated)
        // The stored number is read from the edit text, not taken from the server response.
        SharedPref.setString(requireContext(), "Mobile", binding.newNumberEditText.text.toString())
        // The dialog closes itself after a countdown started with 2. Because navigation lives in
        // the dismiss listener, manual and automatic dismissal leave the screen the same way.
        val countDownTimer = Time.setCountDownTimer(2, onTimeFinish = {
            messageDialog.dismiss()
        })
        countDownTimer.start()
        messageDialogTimer = countDownTimer
        messageDialog.setOnDismissListener {
            // Stops the auto-dismiss timer so it cannot call dismiss again after a manual close.
            countDownTimer.cancel()
            if (startDestination == "SettingsFragment") {
                Utils.navigateBack(binding.changeMobileLayout)
            } else {
                requireActivity().finish()
            }
        }
        messageDialog.show()
    }

    override fun onClick(v: View) {
        // The four views registered in onViewCreated all route here, and the handler tells them
        // apart by identity.
        if (v == binding.backButton) {
            if (startDestination == "SettingsFragment") {
                Utils.navigateBack(binding.changeMobileLayout)
            } else {
                requireActivity().finish()
            }

        } else if (v == binding.otpRequestButton) {
            Utils.hideKeyboard(requireContext(), binding.otpVerifyButton)
            requestOtp()

        } else if (v == binding.otpVerifyButton) {
            // The new number is read from the edit text again at verify time and sent with the
            // code.
            Utils.hideKeyboard(requireContext(), binding.otpVerifyButton)
            val otp = binding.otpView.otp.toString()
            val newMobileNumber = binding.newNumberEditText.text.toString()

            // Only a code whose trimmed length is exactly 4 reaches the view model. Shorter or
            // longer input shows an error on the verification layout instead.
            if (otp.trim().length == 4) {
                settingViewModel.updateMobileNo(userId = userId, mobile = newMobileNumber, otp = otp)
            } else {
                Utils.snackBarError(requireContext(), binding.otpVerificationLayout, getString(R.string.otp_should_be_of_four_digits))
            }

        } else if (v == binding.resendText) {
            // Resend goes through the same validation as the first request. Since the request
            // layout is hidden, its progress toggle is skipped.
            requestOtp()
        }
    }

    override fun onDestroy() {
        // The isInitialized guard is needed because the OTP timer exists only after a successful
        // request.
        if (this::otpCountDownTimer.isInitialized)
            otpCountDownTimer.cancel()
        messageDialogTimer?.cancel()
        super.onDestroy()
    }

}
