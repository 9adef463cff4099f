/*
 * Lets a user set a new password for the email passed in the fragment arguments, then restarts the
 * auth flow once the change succeeds. onCreateView inflates the layout and sets up the collapsing
 * toolbar, and onViewCreated reads the email, wires the two buttons, builds the success dialog and
 * starts observing the view model. A tap on done checks both fields locally and only then calls
 * changePassword. The observer reacts to each response status by toggling the button progress and
 * showing either an error snackbar or the success dialog, whose dismissal opens AuthActivity in a
 * cleared task.
 */
package smk.smartkeeda.ui.auth.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.databinding.DialogMessageBinding
import smk.smartkeeda.databinding.FragmentResetPasswordBinding
import smk.smartkeeda.ui.auth.viewmodel.AuthViewModel

class ResetPasswordFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentResetPasswordBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Built in setDialogMessage and shown only from the SUCCESS branch of the observer, so it must
     * exist before any response arrives.
     */
    private lateinit var messageDialog: AlertDialog
    /**
     * Stays empty until onViewCreated copies it from the arguments.
     */
    private var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to the fragment rather than its view keeps it across view
        // recreation.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reset_password,
            container,
            false
        )

        // Ties bound LiveData to the view's lifecycle, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(
            requireContext(),
            binding.resetPasswordCollapsingToolbar,
            binding.resetPasswordAppBar,
            binding.separatorLine
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no arguments are set, and the cast throws when "Email" is
        // missing or not a String.
        email = requireArguments().get("Email") as String

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.doneButton, this)

        Utils.setEditTextWatcherError(binding.passwordEditText, binding.passwordInputLayout)
        Utils.setEditTextWatcherError(binding.confirmPasswordEditText, binding.confirmPasswordInputLayout)

        // Must run before observeChangePasswordResponse, because a SUCCESS response calls
        // messageDialog.show() and an uninitialized lateinit would throw.
        setDialogMessage()
        observeChangePasswordResponse()
    }

    private fun observeChangePasswordResponse() {
        // Removes observers registered with the fragment as owner; the one added next is tied to
        // viewLifecycleOwner instead.
        authViewModel.changePasswordResponseModel.removeObservers(this)
        authViewModel.changePasswordResponseModel.observe(viewLifecycleOwner) { changePasswordResponseModel ->

            when (changePasswordResponseModel?.statusCodeOld) {
                // START calls toggleButtonProgress with no label, while the later statuses pass
                // R.string.send.
                StatusCode.START -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.doneButton
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.doneButton,
                        getString(R.string.send)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.resetPasswordLayout,
                        changePasswordResponseModel.message
                    )
                }
                StatusCode.ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.doneButton,
                        getString(R.string.send)
                    )

                    Utils.snackBarError(
                        requireContext(),
                        binding.resetPasswordLayout,
                        changePasswordResponseModel.message
                    )
                }
                StatusCode.SUCCESS -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.doneButton,
                        getString(R.string.send)
                    )

                    messageDialog.show()
                }
                else -> {/*NA*/}
            }

            // Reset the response so it is not handled again
            if (authViewModel.changePasswordResponseModel.value != null) {
                // Setting null fires this observer again with null; the safe call makes the when
                // fall to else, and the null check above stops a second reset.
                authViewModel.changePasswordResponseModel.value = null
            }
        }
    }

    private fun sendResetPasswordData() {
        val newPassword = binding.passwordEditText.text.toString()

        // The password is checked before the confirmation, so only one error shows at a time; for
        // example, a password that fails isValidPassword sets only the password error, even when
        // the two fields differ.
        if(Utils.isValidPassword(newPassword)){
            val confirmPassword = binding.confirmPasswordEditText.text.toString()
            if(newPassword == confirmPassword){
                // Both values are sent even though they are equal at this point.
                authViewModel.changePassword(email, newPassword, confirmPassword)
            } else {
                binding.confirmPasswordInputLayout.error = getString(R.string.password_confirm_password_should_be_same)
            }
        } else {
            binding.passwordInputLayout.error = getString(R.string.password_should_be_greater_than_8_digit)
        }
    }

    private fun setDialogMessage() {
        val dialogMessageBinding = DataBindingUtil.inflate<DialogMessageBinding>(
            layoutInflater,
            R.layout.dialog_message,
            binding.resetPasswordLayout,
            false
        )

        messageDialog =
            Utils.initializeDialog(requireContext(), dialogMessageBinding.root, true, true)

        dialogMessageBinding.messageText.text = getString(R.string.password_changed)

        // Any dismissal of the dialog leaves this screen.
        messageDialog.setOnDismissListener {
            startActivity(Intent(requireContext(), AuthActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK removes the existing activities from the task,
                // so going back cannot return to this screen.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            requireActivity().finish()
        }
    }

    override fun onClick(v: View) {
        // Compares view identity to decide which of the two buttons was tapped.
        if (v == binding.doneButton) {
            sendResetPasswordData()
        } else if (v == binding.backButton) {
            Utils.navigateBack(binding.resetPasswordLayout)
        }
    }

    /**
     * The toolbar is installed as the action bar here and cleared again in onPause, so the
     * activity holds it only while this fragment is resumed.
     */
    override fun onResume() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.resetPasswordToolbar)
        super.onResume()
    }

    override fun onPause() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onPause()
    }
}
