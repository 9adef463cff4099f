/*
 * Collects a four-digit OTP for either a sign-up or a forgot-password flow, chosen by the "type"
 * argument. onViewCreated reads the arguments, routes the verify, resend and back clicks to
 * onClick, starts a 30-second countdown and subscribes to four AuthViewModel LiveData streams.
 * onClick sends the matching request to the view model, and the observers react to each status
 * code by toggling the verify button, showing a snackbar, restarting the countdown or leaving the
 * screen. The counter field is shared by startCounter, stopCounter, the observers and onDestroy,
 * and every observer resets its LiveData to null once it has handled a value.
 */
package smk.smartkeeda.ui.auth.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import java.util.concurrent.TimeUnit
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentOtpVerificationBinding
import smk.smartkeeda.ui.auth.viewmodel.AuthViewModel
import smk.smartkeeda.ui.home.view.HomeActivity

/**
 * One screen serves two flows: registration with a referral code, and verifying a reset code
 * before moving on to the reset-password screen.
 */
class OTPVerificationFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentOtpVerificationBinding
    private lateinit var authViewModel: AuthViewModel

    /**
     * Holds the running timer so stopCounter can cancel it; startCounter replaces it without
     * cancelling, so the resend observers call stopCounter first.
     */
    private var counter: CountDownTimer? = null

    /**
     * The sign-up fields are filled only when type is "sign_up_type" and stay empty in the
     * forgot-password flow.
     */
    private var name = ""
    private var email = ""
    private var mobile = ""
    private var password = ""
    private var confirmPassword = ""

    /**
     * Any value other than "sign_up_type" is handled as the forgot-password flow in onClick.
     */
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so LiveData values can outlive a view and
        // are delivered to observers added later.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_otp_verification,
            container, false
        )
        // Ties bound LiveData updates to the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.otpVerificationCollapsingToolbar,
            binding.otpVerificationAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "Email" and "type" are needed in both flows; the cast throws if either is missing.
        email = requireArguments().getString("Email") as String
        type = requireArguments().getString("type") as String

        if (type == "sign_up_type") {
            name = requireArguments().get("Name") as String
            email = requireArguments().get("Email") as String
            mobile = requireArguments().get("Mobile") as String
            password = requireArguments().get("Password") as String
            confirmPassword = requireArguments().get("ConfirmPassword") as String
        }

        Utils.setOnSingleClickListener(binding.verifyButton, this)
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.resendText, this)
        // The resend layout is shown only from the timer's onFinish, so a resend is offered after
        // the first 30 seconds.
        startCounter()
        observeRegistrationResponse()
        observeForgotPasswordResponse()
        observeSendSignUpOTPResponse()
        observeVerifyForgotPassResponse()

    }

    private fun observeRegistrationResponse() {
        authViewModel.registrationResponseModel.removeObservers(this)
        authViewModel.registrationResponseModel.observe(viewLifecycleOwner) {
            // A null value, such as the one the observer writes back below, matches no status and
            // falls through to else.
            when (it?.statusCodeOld) {
                // START passes no label; the SUCCESS and ERROR branches pass the button text back
                // in.
                StatusCode.START -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.verifyButton
                    )
                }
                StatusCode.SUCCESS -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.verifyButton,
                        getString(R.string.verify)
                    )
                    stopCounter()
                    // it!! and data!! throw if a SUCCESS arrives without data; the stored profile
                    // must be written before HomeActivity starts.
                    SharedPref.setString(requireContext(), "UserId", it!!.data!!.userId)
                    SharedPref.setString(requireContext(), "Name", it.data!!.name)
                    SharedPref.setString(requireContext(), "Email", it.data!!.email)
                    SharedPref.setString(requireContext(), "Mobile", it.data!!.mobile)
                    SharedPref.setString(requireContext(), "ProfileImage", it.data!!.profileImage)
                    SharedPref.setBoolean(requireContext(), "isMobileVerify", it.data!!.isMobileVerify)
                    SharedPref.setString(requireContext(), "myReferralCode", it.data!!.referralCode)
                    SharedPref.setString(requireContext(), "ReferralURL", it.data!!.referralURL)

                    val intent = Intent(requireContext(), HomeActivity::class.java)
                    // Clearing the task stops Back from returning to the auth screens, and
                    // finish() ends the current activity as well.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    requireActivity().finish()
                }
                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.verifyButton,
                        getString(R.string.verify)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.otpVerificationLayout,
                        it!!.message
                    )
                }
                else -> {}
            }
            // LiveData hands its current value to every new observer, so a handled response is
            // cleared to stop it from replaying. The null check stops the nested null dispatch
            // from setting it again.
            if (authViewModel.registrationResponseModel.value != null)
                authViewModel.registrationResponseModel.value = null

        }
    }

    private fun observeSendSignUpOTPResponse() {
        authViewModel.sendSignUpOTPResponseModel.removeObservers(this)
        authViewModel.sendSignUpOTPResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    Utils.snackBar(
                        requireContext(),
                        binding.otpVerificationLayout,
                        it!!.message
                    )
                    // A new code was sent, so the resend option is hidden and the 30-second wait
                    // starts again; stopping first keeps a single timer writing counterText.
                    Animations.hideWithFade(binding.resendLayout)
                    stopCounter()
                    startCounter()
                }
                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    Utils.snackBarError(
                        requireContext(),
                        binding.otpVerificationLayout,
                        it!!.message
                    )
                }
                else -> {}
            }
            if (authViewModel.sendSignUpOTPResponseModel.value != null)
                authViewModel.sendSignUpOTPResponseModel.value = null

        }
    }

    private fun observeVerifyForgotPassResponse() {
        authViewModel.verifyForgotPassResponseModel.removeObservers(this)
        authViewModel.verifyForgotPassResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.verifyButton
                    )
                }
                StatusCode.SUCCESS -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.verifyButton,
                        getString(R.string.verified)
                    )
                    stopCounter()
                    // The reset-password screen gets only the email; the OTP has already been
                    // checked.
                    val bundle = bundleOf("Email" to email)
                    findNavController()
                        .navigate(
                            R.id.action_OTPVerificationFragment_to_resetPasswordFragment,
                            bundle
                        )
                }
                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.verifyButton,
                        getString(R.string.verify)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.otpVerificationLayout,
                        it!!.message
                    )
                }
                else -> {}
            }
            if (authViewModel.verifyForgotPassResponseModel.value != null)
                authViewModel.verifyForgotPassResponseModel.value = null

        }
    }

    /**
     * Handles resends in the forgot-password flow. It has no START case, so the verify button is
     * not toggled while a resend is running.
     */
    private fun observeForgotPasswordResponse() {

        authViewModel.forgotPasswordResponseModel.removeObservers(this)
        authViewModel.forgotPasswordResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {

                StatusCode.SUCCESS -> {
                    Utils.snackBar(
                        requireContext(),
                        binding.otpVerificationLayout,
                        it!!.message
                    )
                    Animations.hideWithFade(binding.resendLayout)
                    stopCounter()
                    startCounter()
                }

                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    Utils.snackBarError(
                        requireContext(),
                        binding.otpVerificationLayout,
                        it!!.message
                    )
                }
                else -> {}
            }
            if (authViewModel.forgotPasswordResponseModel.value != null)
                authViewModel.forgotPasswordResponseModel.value = null

        }
    }

    private fun startCounter() {
        // Runs 30000 ms and ticks about every 1000 ms. For example, 9400 ms left truncates to 9
        // seconds and is formatted as "09".
        counter = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // getString throws once the fragment is detached, and ticks can still arrive then;
                // such errors are reported to Crashlytics instead of crashing.
                try {
                    val second: String = String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                    )
                    binding.counterText.text =
                        getString(R.string.counter_text, second)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            override fun onFinish() {
                try {
                    Animations.showWithFade(binding.resendLayout)
                } catch (e: java.lang.Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        }.start()
    }

    private fun stopCounter() {
        // counter is null until startCounter first runs, so this does nothing then; after a cancel
        // the field still points to the stopped timer.
        counter?.cancel()
    }

    override fun onClick(v: View) {
        // Matches the clicked view by identity against the three bound views that use this
        // listener.
        when (v) {
            binding.verifyButton -> {
                val otp = binding.otpView.otp.toString()
                // Only an OTP whose trimmed length is exactly 4 sends a request; any other length
                // shows an error and nothing is sent.
                if (otp.trim().length == 4) {
                    if (type == "sign_up_type") {
                        // A referral code is attached only to registration, and may be empty once
                        // it has expired.
                        val referralById = getReferralById()
                        authViewModel.registration(
                            email,
                            name,
                            mobile,
                            password,
                            otp,
                            referralById
                        )
                    } else {
                        authViewModel.verifyForgotPasswordOTP(email, otp)
                    }
                } else {
                    Utils.snackBarError(
                        requireContext(),
                        binding.otpVerificationLayout,
                        getString(R.string.otp_should_be_of_four_digits)
                    )
                }
            }
            binding.resendText -> {
                // Clears the entered code so a stale OTP is not verified against the new one.
                binding.otpView.setOTP("")
                if (type == "sign_up_type") {
                    authViewModel.sendSignUpOTP(email)
                } else {
                    authViewModel.forgotPasswordOTP(email)
                }
            }
            binding.backButton -> {
                // Returns to the previous destination, which leaves the running timer to
                // onDestroy.
                findNavController().navigateUp()
            }
        }
    }

    // A stored referral code is only used within three days of being saved
    private fun getReferralById(): String {
        // An empty default means no referral, and the three-day check below is then skipped.
        var referralById = SharedPref.getString(requireActivity(), "referBy", "").toString()
        if (referralById.isNotEmpty()) {
            // atTime is the epoch-millis time stored under "atTime", read as the moment the
            // referral was saved.
            val atTime = SharedPref.getLong(requireActivity(), "atTime")
            val cal1: Calendar = Calendar.getInstance()
            val timeNow = cal1.timeInMillis
            cal1.timeInMillis = atTime
            // Adds three calendar days in the default time zone, not a fixed 72 hours. For
            // example, a code saved at noon on day 0 stays valid until noon on day 3.
            cal1.add(Calendar.DATE, 3)
            // The check is strictly greater, so a call at exactly the three-day mark still keeps
            // the code.
            if (timeNow > cal1.timeInMillis) {
                referralById = ""
            }
        }
        return referralById
    }

    override fun onDestroy() {
        // The timer is cancelled here at fragment level, not per view, so it stops ticking once
        // the fragment is destroyed.
        stopCounter()
        super.onDestroy()
    }

}
