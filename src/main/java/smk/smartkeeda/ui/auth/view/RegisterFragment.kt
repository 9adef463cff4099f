/*
 * Shows a registration form, checks its fields one at a time, and asks AuthViewModel to send a
 * sign-up OTP for the entered email. An observer on the view model's LiveData toggles the button's
 * progress state and, on success, navigates to OTP verification with every entered value in a
 * bundle. The form values live in fields that are written to the instance-state Bundle and read
 * back in onCreate, so they survive recreation. The toolbar becomes the activity's action bar in
 * onResume and is cleared again in onPause.
 */
package smk.smartkeeda.ui.auth.view

import android.content.Intent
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
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentRegisterBinding
import smk.smartkeeda.ui.auth.viewmodel.AuthViewModel
import smk.smartkeeda.ui.testzone.view.WebViewActivity

class RegisterFragment : Fragment(), View.OnClickListener {
    private lateinit var binding : FragmentRegisterBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Form values as last read by getRegisterData; a field is only refreshed once validation
     * reaches it, so later fields can hold earlier values.
     */
    private var name = ""
    private var email = ""
    private var mobile = ""
    private var password = ""
    private var confirmPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when there is saved state; a missing key falls back to an empty string.
        savedInstanceState?.let {
            name = it.getString("name") ?: ""
            email = it.getString("email") ?: ""
            mobile = it.getString("mobile") ?: ""
            password = it.getString("password") ?: ""
            confirmPassword = it.getString("confirmPassword") ?: ""
        }
        // Scoping the view model to this fragment keeps it, and its LiveData, across configuration
        // changes.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putAll(bundleOf("name" to name, "email" to email, "mobile" to mobile,
            "password" to password, "confirmPassword" to confirmPassword))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(requireContext(), binding.registerCollapsingToolbar, binding.registerAppBar, binding.separatorLine)

        //Used to change the alpha of small logo
        binding.registerAppBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxScrollRange = -appBarLayout.totalScrollRange
            // verticalOffset is 0 when the bar is expanded and negative while it collapses, so the
            // icon shrinks with scroll; at -100 the scale is 1 + (-100 * 0.002) = 0.8.
            val offset = 1.0 + (verticalOffset * 0.002)
            val scaleValue = offset.toFloat()
            binding.registerIcon.scaleX = scaleValue
            binding.registerIcon.scaleY = scaleValue
            binding.registerIcon.translationY = verticalOffset.toFloat()
            // Alpha only changes in the last quarter of the collapse: with totalScrollRange 400,
            // redundant is -300 and visible is -100, so alpha is 1 down to -300 and falls to 1 -
            // (-100 / -100) = 0 at -400.
            val redundantScrollRange = (maxScrollRange * 3) / 4
            val visibleScrollRange = maxScrollRange - redundantScrollRange
            if (verticalOffset <= redundantScrollRange) {
                binding.registerIcon.alpha =
                    1.0f - ((verticalOffset - redundantScrollRange).toFloat() / visibleScrollRange)
            } else {
                binding.registerIcon.alpha = 1.0f
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRegistrationResponse()
        Utils.setOnSingleClickListener(binding.registerButton, this)
        Utils.setOnSingleClickListener(binding.loginText, this)
        Utils.setOnSingleClickListener(binding.backButton, this)
        binding.termsConditionText.setOnClickListener(this)
        Utils.setEditTextWatcherError(binding.nameEditText, binding.nameInputLayout)
        Utils.setEditTextWatcherError(binding.mobileEditText, binding.mobileInputLayout)
        Utils.setEditTextWatcherError(binding.emailEditText, binding.emailInputLayout)
        Utils.setEditTextWatcherError(binding.passwordEditText, binding.passwordInputLayout)
        Utils.setEditTextWatcherError(binding.confirmPasswordEditText, binding.confirmPasswordInputLayout)
    }

    private fun observeRegistrationResponse(){
        authViewModel.sendSignUpOTPResponseModel.removeObservers(this)
        authViewModel.sendSignUpOTPResponseModel.observe(viewLifecycleOwner){
            // A null value or any other status code matches nothing and does nothing.
            when(it?.statusCodeOld){
                StatusCode.START->{
                    Utils.toggleButtonProgress(requireActivity(), binding.progressIndicator, binding.registerButton)
                }

                StatusCode.SUCCESS->{
                    Utils.toggleButtonProgress(requireActivity(), binding.progressIndicator, binding.registerButton, getString(R.string.register))
                    // The bundle carries every form value plus a type marker, under keys that
                    // differ from the instance-state keys.
                    val bundle = bundleOf("Email" to email, "Name" to name, "Mobile" to mobile,"Password" to password,
                        "ConfirmPassword" to confirmPassword,"type" to "sign_up_type")
                    findNavController().navigate(R.id.action_registerFragment_to_OTPVerificationFragment, bundle)
                }

                StatusCode.ERROR->{
                    Utils.toggleButtonProgress(requireActivity(), binding.progressIndicator, binding.registerButton, getString(R.string.register))
                    Utils.snackBarError(requireContext(), binding.registerCoordinatorLayout, it.message)
                }

                StatusCode.NETWORK_ERROR->{
                    Utils.toggleButtonProgress(requireActivity(), binding.progressIndicator, binding.registerButton, getString(R.string.register))
                }
                else -> {}
            }
            // Clearing the value after handling it keeps a re-attached observer from replaying a
            // navigation or snackbar. The null this sets is delivered again, falls into the else
            // branch and stops here, so there is no loop.
            if(authViewModel.sendSignUpOTPResponseModel.value != null){
                authViewModel.sendSignUpOTPResponseModel.value = null
            }
        }
    }

    /**
     * Checks fields in a fixed order (name, mobile, email, password, confirmation) and stops at
     * the first failure, setting that field's error. No request is sent until every check passes.
     */
    private fun getRegisterData(){
        name = binding.nameEditText.text.toString()
        mobile = binding.mobileEditText.text.toString()
        when{
            // A name made only of whitespace fails; the stored name keeps its spaces.
            name.trim().count()<=0->{
                binding.nameInputLayout.error = getString(R.string.name_should_not_empty)
            }

            !Utils.isValidMobile(mobile) -> {
                binding.mobileInputLayout.error = getString(R.string.mobile_should_be_ten_digit)
            }

            else -> {
                // Email is trimmed before it is checked and stored, while the password is used
                // exactly as typed.
                email = binding.emailEditText.text.toString().trim()
                when{
                    !Utils.isValidEmail(email) -> {
                        binding.emailInputLayout.error = getString(R.string.enter_valid_email)
                    }

                    else -> {
                        password = binding.passwordEditText.text.toString()
                        when{
                            !Utils.isValidPassword(password) -> {
                                binding.passwordInputLayout.error = getString(R.string.password_should_be_greater_than_8_digit)
                            }

                            else -> {
                                confirmPassword = binding.confirmPasswordEditText.text.toString()
                                if(password == confirmPassword){
                                    // Only the email goes to the request; the other values stay in
                                    // fields for the success navigation.
                                    authViewModel.sendSignUpOTP(email)
                                }else{
                                    binding.confirmPasswordInputLayout.error = getString(R.string.password_confirm_password_should_be_same)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Matches the clicked view against the bound views by equality.
        when (v) {
            binding.registerButton -> getRegisterData()
            binding.loginText ->  findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
            binding.backButton ->  Utils.navigateBack(binding.registerLayout)
            binding.termsConditionText -> openUrl("https://www.example-app.example/terms-conditions.htm")
        }
    }

    override fun onResume() {
        // The cast fails if the host activity is not an AppCompatActivity.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.registerToolbar)
        super.onResume()
    }

    override fun onPause() {
        val appCompatActivity = requireActivity() as AppCompatActivity
        // Clearing it on pause means the activity no longer uses this fragment's toolbar after the
        // fragment leaves the foreground.
        appCompatActivity.setSupportActionBar(null)
        super.onPause()
    }

    private fun openUrl(url: String){
        // Opens the page inside the app's WebViewActivity, passing the address as the "url" extra.
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }
}
