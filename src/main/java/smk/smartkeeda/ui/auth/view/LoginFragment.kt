/*
 * Runs the login screen, which accepts an email and password or a Google sign-in and sends either
 * one to AuthViewModel. It then reacts to the single loginResponseModel stream that both paths
 * feed. On success it writes the user's fields to both SharedPref and UserViewModel, then replaces
 * the whole task with HomeActivity. The deviceId and the Google client are set up in onViewCreated
 * before any login can start. The isLoggedInClicked flag stops a second Google picker from opening
 * while one is still pending.
 */
package smk.smartkeeda.ui.auth.view

import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar
import smk.smartkeeda.R
import smk.smartkeeda.SmartKeedaApplication
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentLoginBinding
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.network.UserViewModel
import smk.smartkeeda.network.UserViewModelFactory
import smk.smartkeeda.ui.auth.viewmodel.AuthViewModel
import android.content.Intent

/**
 * Registered as the click listener for all five clickable views, so onClick tells them apart by
 * comparing the clicked view with each binding field.
 */
class LoginFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentLoginBinding

    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var userViewModel: UserViewModel
    /**
     * True means a Google sign-in may start; onClick clears it before opening the picker, and
     * logout, a network error or a failed sign-in result set it back to true.
     */
    private var isLoggedInClicked: Boolean = true
    private lateinit var authViewModel: AuthViewModel
    /**
     * Empty until onViewCreated resolves it; it is sent with both email and Google login requests.
     */
    private var deviceId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        // The cast requires the app's Application class to be SmartKeedaApplication; its
        // preferenceManager backs UserViewModel through the factory.
        val preferenceManager =
            (requireContext().applicationContext as SmartKeedaApplication).preferenceManager
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(preferenceManager)
        )[UserViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(requireContext(),binding.loginCollapsingToolbar, binding.loginAppBar,binding.separatorLine)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ANDROID_ID is read only when no "DeviceId" is stored yet and is then saved, so later
        // launches reuse the stored value.
        deviceId = SharedPref.getString(requireContext(), "DeviceId", "")!!
        if (deviceId == "") {
            deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
            SharedPref.setString(requireContext(), "DeviceId", deviceId)
        }
        // UserViewModel's own copy is filled only when empty, so an existing value is never
        // overwritten.
        if (userViewModel.getDeviceId().isEmpty()) {
            userViewModel.setDeviceId(deviceId)
        }

        Utils.setOnSingleClickListener(binding.forgotPassword, this)
        Utils.setOnSingleClickListener(binding.signUpText, this)
        Utils.setOnSingleClickListener(binding.loginButton, this)
        Utils.setOnSingleClickListener(binding.googleLogin, this)
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setEditTextWatcherError(binding.emailEditText, binding.emailInputLayout)
        Utils.setEditTextWatcherError(binding.passwordEditText, binding.passwordInputLayout)
        // setupGoogleLogin creates mGoogleSignInClient, which logout() needs, so it must run
        // before anything that can reach logout().
        setupGoogleLogin()
        observeRegistrationResponse()
    }

    private fun observeRegistrationResponse() {
        authViewModel.loginResponseModel.removeObservers(this)
        // START shows the progress indicator on the button, and every other status restores the
        // "login" label before handling its own result.
        authViewModel.loginResponseModel.observe(viewLifecycleOwner) { loginResponse ->
            when (loginResponse?.statusCodeOld) {
                StatusCode.START -> Utils.toggleButtonProgress(
                    requireActivity(),
                    binding.progressIndicator,
                    binding.loginButton
                )

                StatusCode.SUCCESS -> {
                    // The button is tinted green before the app leaves the screen, to show
                    // success.
                    binding.loginButton.background.setTint(Color.parseColor("#449D44"))
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.loginButton,
                        getString(R.string.login)
                    )
                    // If setting the Crashlytics user id throws, the error is recorded and login
                    // continues.
                    try {
                        FirebaseCrashlytics.getInstance().setUserId(loginResponse.email)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // A SUCCESS response is assumed to carry data, so a missing payload throws
                    // here.
                    val userResponse = loginResponse.data!!
                    Log.e("EEE",userResponse.userId)
                    // The same user fields go to two stores, the SharedPref keys and
                    // UserViewModel's PreferenceKeys, and both are written before HomeActivity
                    // starts.
                    SharedPref.setString(requireContext(), "UserId", userResponse.userId)
                    SharedPref.setString(requireContext(), "Name", userResponse.name)
                    SharedPref.setString(requireContext(), "Email", userResponse.email)
                    SharedPref.setString(requireContext(), "Mobile", userResponse.mobile)
                    SharedPref.setString(requireContext(), "ProfileImage", userResponse.profileImage)
                    SharedPref.setBoolean(requireContext(), "isMobileVerify", userResponse.isMobileVerify)
                    SharedPref.setString(requireContext(), "myReferralCode", userResponse.referralCode)
                    SharedPref.setString(requireContext(), "ReferralURL", userResponse.referralURL)
                    userViewModel.setUserID(userResponse.userId)
                    userViewModel.setData(PreferenceKeys.USER_NAME, userResponse.name)
                    userViewModel.setData(PreferenceKeys.EMAIL, userResponse.email)
                    userViewModel.setData(PreferenceKeys.MOBILE, userResponse.mobile)
                    userViewModel.setData(PreferenceKeys.PROFILE_IMAGE, userResponse.profileImage)
                    val intent = Intent(requireActivity(), HomeActivity::class.java).apply {
                        // Clearing the task means pressing back in HomeActivity cannot return to
                        // this login screen; finish() also ends the current activity.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    requireActivity().finish()
                }

                StatusCode.ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.loginButton,
                        getString(R.string.login)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.loginCoordinatorLayout,
                        loginResponse.message,
                        binding.notRegisteredLayout
                    )
                    // Signing the Google client out here means the next Google attempt shows the
                    // account chooser again instead of reusing the rejected account, and it
                    // reopens the Google button.
                    logout()
                }

                StatusCode.NETWORK_ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.loginButton,
                        getString(R.string.login)
                    )
                    // A network error only restores the button and reopens the Google flag; the
                    // Google account is left signed in.
                    isLoggedInClicked = true
                }

                else -> {}
            }
            // Resetting the value to null after handling stops LiveData from replaying the same
            // response, such as a second navigation, when an observer attaches again; null falls
            // into the empty else branch.
            if (authViewModel.loginResponseModel.value != null) {
                authViewModel.loginResponseModel.value = null
            }

        }
    }

    /**
     * The email is trimmed and checked first; the password is not trimmed and only needs to be
     * non-blank. Each failure shows an error on its own input layout, and no request is sent.
     */
    private fun getLoginData() {
        val email = binding.emailEditText.text.toString().trim()
        if (Utils.isValidEmail(email)) {
            val password = binding.passwordEditText.text.toString()
            if (password.isNotBlank()) {
                authViewModel.login(email, password,deviceId)
            } else {
                binding.passwordInputLayout.error = getString(R.string.enter_the_password)
                return
            }
        } else {
            binding.emailInputLayout.error = getString(R.string.enter_valid_email)
        }
    }

    /**
     * The options request the email, which handleSignInResult needs; the final logout() clears any
     * cached Google account and opens the flag.
     */
    private fun setupGoogleLogin() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        logout()
    }

    private fun signIn() {
        val signInIntent = mGoogleSignInClient.signInIntent
        // The result comes back through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    companion object {
        const val RC_SIGN_IN = 0
    }

    private fun logout() {
        mGoogleSignInClient.signOut()
        isLoggedInClicked = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // The display name is split on spaces and only the first token is sent, so "Asha Rao"
            // becomes "Asha"; a missing name becomes "" and sends an empty first name.
            val mFullName: Array<String> = account.displayName.orEmpty().split(" ").toTypedArray()
            if (mFullName.isNotEmpty()) {
                // A non-null email is assumed here; the referral code is sent as "" once it has
                // expired.
                authViewModel.thirdPartyLogin(account.email!!, mFullName[0], "Google",deviceId,getReferralById())
            } else {
                isLoggedInClicked = true
            }
        } catch (e: ApiException) {
            // On a failed or cancelled sign-in, the status code is logged and shown in a toast,
            // and the flag is reopened so the user can try again.
            Log.e("GOOGLE SIGN IN", "signInResult: failed code=" + e.statusCode)
            Utils.toast(requireContext(), e.statusCode.toString())
            isLoggedInClicked = true
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.forgotPassword -> findNavController().navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
            binding.signUpText -> findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
            binding.loginButton -> getLoginData()
            // A tap while a Google sign-in is still pending is ignored.
            binding.googleLogin -> if (isLoggedInClicked) {
                isLoggedInClicked = false
                signIn()
            }
            binding.backButton -> requireActivity().finish()
        }
    }

    // A stored referral code is only used within three days of being saved
    fun getReferralById(): String{
        // Worked example: with atTime at noon on the 10th, the cut-off is noon on the 13th.
        // Because the check is strictly greater, a call at exactly that millisecond still returns
        // the code.
        val code = SharedPref.getString(requireActivity(),"referBy","").toString()
        if(code.isNotEmpty()){
            val atTime = SharedPref.getLong(requireActivity(),"atTime")
            val currentTime = Calendar.getInstance().timeInMillis
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = atTime
            calendar.add(Calendar.DAY_OF_MONTH,3)
            return if(currentTime>calendar.timeInMillis) "" else code
        }else {
            return code
        }
    }

    override fun onResume() {
        // The host activity must be an AppCompatActivity. This fragment's toolbar becomes the
        // action bar while it is resumed, and onPause clears it so the activity no longer holds
        // this fragment's toolbar.
        val appCompatActivity: AppCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.loginToolbar)
        super.onResume()
    }

    override fun onPause() {
        val appCompatActivity: AppCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(null)
        super.onPause()
    }
}
