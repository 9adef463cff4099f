/*
 * Runs the password-reset request screen. A send click checks the typed email and hands it to
 * AuthViewModel.forgotPasswordOTP. The fragment then reacts to forgotPasswordResponseModel
 * updates: START runs the button progress helper, and ERROR, SUCCESS and NETWORK_ERROR run it
 * again with the send label. SUCCESS also moves on to OTP verification. The email field links the
 * click handler to the success branch and is kept across recreation through the saved instance
 * state.
 */
package smk.smartkeeda.ui.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils.isValidEmail
import smk.smartkeeda.compose.util.Utils.setCollapsingToolbar
import smk.smartkeeda.compose.util.Utils.setEditTextWatcherError
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.compose.util.Utils.toggleButtonProgress
import smk.smartkeeda.databinding.FragmentForgotPasswordBinding
import smk.smartkeeda.ui.auth.viewmodel.AuthViewModel

class ForgotPasswordFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var authViewModel: AuthViewModel

    /**
     * Last trimmed address submitted. The SUCCESS branch reads it, so it must be set before
     * forgotPasswordOTP is called.
     */
    private var email: String = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the address after recreation so a later SUCCESS still passes it on; it is empty
        // when there is no saved state.
        email = savedInstanceState?.getString("email") ?: ""
        // Scoped to this fragment, so the response LiveData outlives configuration changes of this
        // screen.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("email", email)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        setCollapsingToolbar(requireContext(), 
            binding.forgotPasswordCollapsingToolbar, binding.forgotPasswordAppBar,
            binding.separatorLine,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnSingleClickListener(this)
        binding.sendButton.setOnSingleClickListener(this)

        setEditTextWatcherError(binding.emailEditText, binding.emailInputLayout)

        observeForgotPasswordResponse()
    }

    private fun observeForgotPasswordResponse() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; a new view
        // subscribes again and receives the last value again.
        authViewModel.forgotPasswordResponseModel.observe(viewLifecycleOwner){
            when(it?.statusCodeOld){
                StatusCode.START -> {
                    toggleButtonProgress(requireActivity(), binding.progressIndicator,
                        binding.sendButton)
                }
                StatusCode.ERROR -> {
                    // Clearing statusCodeOld on the held object sends a redelivered value into the
                    // empty else branch, so the snackbar or navigation is not repeated.
                    it.statusCodeOld=null
                    toggleButtonProgress(requireActivity(), binding.progressIndicator,
                        binding.sendButton,
                        getString(R.string.send))
                    requireContext().snackBarError(binding.forgotPasswordCoordinatorLayout,
                        it.message)
                }
                StatusCode.SUCCESS -> {
                    it.statusCodeOld=null
                    toggleButtonProgress(requireActivity(), binding.progressIndicator,
                        binding.sendButton,
                        getString(R.string.send))
                    // email is the value captured at the last send click, so an address typed with
                    // surrounding spaces arrives here trimmed.
                    val bundle = bundleOf("Email" to email,"type" to "forget_password_type")
                    findNavController().navigate(R.id.action_forgotPasswordFragment_to_OTPVerificationFragment,bundle)
                }
                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld=null
                    toggleButtonProgress(requireActivity(), binding.progressIndicator,
                        binding.sendButton,
                        getString(R.string.send))
                }
                else -> {

                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
            binding.sendButton -> {
                // Trimmed before validation, so stray spaces around an otherwise valid address do
                // not fail the check.
                email=binding.emailEditText.text.toString().trim()
                if (isValidEmail(email)) {
                    authViewModel.forgotPasswordOTP(email)
                } else {
                    // No request is made for an invalid address; only the input layout error is
                    // shown.
                    binding.emailInputLayout.error = getString(R.string.enter_valid_email)
                }
            }
        }
    }

    override fun onResume() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.forgotPasswordToolbar)
        super.onResume()
    }

    override fun onPause() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onPause()
    }
}
