/*
 * Runs a two-step one-time-code check: the user asks for a code, types the four-digit code, and on
 * success moves on to the password change screen. Clicks in onClick call SettingViewModel, and two
 * observers react to the START, SUCCESS, ERROR and NETWORK_ERROR status codes on its LiveData
 * streams by toggling button progress, swapping layouts and showing snackbars. A successful
 * request starts a 30-second countdown, and when it ends the resend link appears. The resend link
 * clears the typed code and asks for a new one. userId is read in onViewCreated, before any click
 * can send it.
 */
package smk.smartkeeda.ui.settings.view

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentVerificationBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

class VerificationFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentVerificationBinding
    private lateinit var settingViewModel: SettingViewModel
    /**
     * Kept so stopCounter can cancel the running countdown, both after a successful verify and in
     * onDestroy.
     */
    private var counter: CountDownTimer? = null
    /**
     * Stays -1 until onViewCreated loads the stored id.
     */
    private var userId = -1


    companion object {
        /**
         * Countdown length in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
         */
        private const val START_COUNTER = 30 * 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner ties the view model to this fragment, so it outlives view
        // recreation but not the fragment.
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verification, container, false)
        // Binds data-bound LiveData to the view lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.verificationCollapsingToolbar,
            binding.verificationAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is stored as a string. A null value fails the !! check, and an empty or
        // non-numeric string makes toInt throw NumberFormatException.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()

        // All four views go to onClick, and the single-click wrapper sits between each tap and the
        // handler.
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.otpRequestButton, this)
        Utils.setOnSingleClickListener(binding.otpVerifyButton, this)
        Utils.setOnSingleClickListener(binding.resendText, this)

        // Both observers use viewLifecycleOwner, so each new view registers fresh observers and
        // the old ones are removed with the old view.
        observeChangePassOTPResponse()
        observeVerifyChangePassOTPResponse()
    }

    private fun observeChangePassOTPResponse() {
        settingViewModel.changePasswordOTPResponseModel.observe(viewLifecycleOwner) { apiStatus ->
            when (apiStatus?.statusCodeOld) {
                StatusCode.START -> {
                    // This observer handles both the first request and the resend link. Progress
                    // is toggled only while the request layout is visible, so a resend after the
                    // layouts swap shows just the snackbar.
                    if (binding.otpRequestLayout.isVisible)
                        Utils.toggleButtonProgress(
                            requireActivity(),
                            binding.otpRequestProgressIndicator,
                            binding.otpRequestButton,
                        )
                }

                StatusCode.SUCCESS -> {
                    // Clearing the code marks the event as handled. LiveData hands its last value
                    // to a new observer, and that value now falls into the else branch instead of
                    // replaying the snackbar and the layout swap.
                    apiStatus.statusCodeOld = null
                    if (binding.otpRequestLayout.isVisible) {
                        Utils.toggleButtonProgress(
                            requireActivity(),
                            binding.otpRequestProgressIndicator,
                            binding.otpRequestButton,
                            getString(R.string.get_otp)
                        )
                        Utils.show(binding.counterText)
                        // Replaces the request layout with the verification layout, so later
                        // successes skip this block.
                        Animations.crossFadeSlide(
                            binding.otpVerificationLayout,
                            binding.otpRequestLayout,
                            100
                        )
                    }
                    // Runs on every successful request, including resends, so the 30-second wait
                    // starts again.
                    startCounter()
                    Utils.snackBar(
                        requireContext(),
                        binding.verificationLayout,
                        apiStatus.message
                    )
                }

                StatusCode.ERROR -> {
                    apiStatus.statusCodeOld = null
                    if (binding.otpRequestLayout.isVisible) {
                        Utils.toggleButtonProgress(
                            requireActivity(),
                            binding.otpRequestProgressIndicator,
                            binding.otpRequestButton,
                            getString(R.string.get_otp)
                        )
                    }
                    Utils.snackBarError(
                        requireContext(),
                        binding.verificationLayout,
                        apiStatus.message
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    apiStatus.statusCodeOld = null
                    if (binding.otpRequestLayout.isVisible) {
                        Utils.toggleButtonProgress(
                            requireActivity(),
                            binding.otpRequestProgressIndicator,
                            binding.otpRequestButton,
                            getString(R.string.get_otp)
                        )
                    }
                    Utils.snackBarError(
                        requireContext(),
                        binding.verificationLayout,
                        apiStatus.message
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeVerifyChangePassOTPResponse() {
        settingViewModel.verifyChangePassOTPResponseModel.observe(viewLifecycleOwner) { apiStatus ->
            when (apiStatus?.statusCodeOld) {
                StatusCode.START -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.otpVerifyProgressIndicator,
                        binding.otpVerifyButton,
                    )
                }

                StatusCode.SUCCESS -> {
                    // Marked handled before navigating, so coming back to this screen does not
                    // navigate again.
                    apiStatus.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.otpVerifyProgressIndicator,
                        binding.otpVerifyButton,
                        getString(R.string.verified)
                    )
                    // Cancelling stops onFinish from touching the resend layout after the screen
                    // has moved on.
                    stopCounter()
                    findNavController().navigate(R.id.action_verificationFragment_to_changePassFragment)
                }

                StatusCode.ERROR -> {
                    apiStatus.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.otpVerifyProgressIndicator,
                        binding.otpVerifyButton,
                        getString(R.string.verify)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.verificationLayout,
                        apiStatus.message
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    apiStatus.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.otpVerifyProgressIndicator,
                        binding.otpVerifyButton,
                        getString(R.string.verify)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.verificationLayout,
                        apiStatus.message
                    )
                }
                else -> {}
            }
        }
    }

    private fun startCounter() {
        counter = object : CountDownTimer(START_COUNTER, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Any exception thrown while updating the text is reported to Crashlytics rather
                // than crashing the app, for example getString once the fragment is no longer
                // attached.
                try {
                    // toSeconds truncates. For example, 9400 ms left gives 9, which the format
                    // pads to "09".
                    val time = String.format(
                        "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    )
                    binding.counterText.text = getString(R.string.counter_text, time)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onFinish() {
                try {
                    // Only shown when the countdown reaches zero, so the user has to wait the full
                    // 30 seconds before resending.
                    Animations.showWithFade(binding.resendLayout)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }.start()
    }

    private fun stopCounter() {
        counter?.cancel()
    }


    override fun onClick(view: View) {
        if (view == binding.backButton) {
            // navigateUp returns false when there is no screen to go back to. In that case the
            // whole activity is closed.
            if (!findNavController().navigateUp()) {
                requireActivity().finish()
            }
        } else if (view == binding.otpRequestButton) {
            settingViewModel.changePasswordOTP(userId)
        } else if (view == binding.otpVerifyButton) {
            Utils.hideKeyboard(requireContext(), binding.otpVerifyButton)
            val otp = binding.otpView.otp.toString()
            // Only leading and trailing spaces are removed before the exact length check. For
            // example, " 123" trims to "123", which has length 3, so the error snackbar is shown
            // and nothing is sent.
            if (otp.trim().length == 4) {
                settingViewModel.verifyChangePasswordOTP(otp, userId)
            } else {
                Utils.snackBarError(
                    requireContext(),
                    binding.otpVerificationLayout,
                    getString(R.string.otp_should_be_of_four_digits)
                )
            }
        } else if (view == binding.resendText) {
            // Clears the old code so the user cannot verify with it after asking for a new one.
            binding.otpView.setOTP("")
            Animations.hideWithFade(binding.resendLayout)
            settingViewModel.changePasswordOTP(userId)
        }
    }

    override fun onDestroy() {
        // Cancels any running countdown so no tick or finish callback fires for a destroyed
        // fragment.
        stopCounter()
        super.onDestroy()
    }
}
