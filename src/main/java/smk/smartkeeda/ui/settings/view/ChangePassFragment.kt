/*
 * Lets a logged-in user set a new password. The user id comes from shared preferences and the two
 * input fields are checked locally before SettingViewModel is asked to make the change. The view
 * model's LiveData status then drives the screen: the done button switches between a progress
 * indicator and its label, errors appear in a snackbar, and success shows a dialog whose dismissal
 * navigates back. onCreate creates the view model and onCreateView creates the binding.
 * onViewCreated then wires the listeners, the dialog and the observer, and onDestroyView takes the
 * dialog down.
 */
package smk.smartkeeda.ui.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogMessageBinding
import smk.smartkeeda.databinding.FragmentChangePassBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

class ChangePassFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentChangePassBinding
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var messageDialog: AlertDialog
    /**
     * Holds -1 until onViewCreated reads the stored id.
     */
    private var userId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the fragment keeps the same view model across view recreation.
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_pass, container, false)
        // Using the view lifecycle stops bound LiveData from updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.apply {
            setCollapsingToolbar(
                requireContext(),
                binding.changePasswordCollapsingToolbar,
                binding.changePasswordAppBar,
                binding.separatorLine
            )
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is stored as a string. If it is missing, the "" default makes toInt throw, so
        // this screen expects a stored numeric id.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()

        Utils.apply {
            setOnSingleClickListener(binding.backButton, this@ChangePassFragment)
            setOnSingleClickListener(binding.doneButton, this@ChangePassFragment)

            setEditTextWatcherError(binding.passwordEditText, binding.passwordInputLayout)
            setEditTextWatcherError(
                binding.confirmPasswordEditText, binding.confirmPasswordInputLayout
            )
        }

        // Must run before the observer is registered, because the SUCCESS branch calls
        // messageDialog.show() on a lateinit field.
        setDialogMessage()
        observeChangePasswordResponse()

    }

    /**
     * Checks the password rule before the match, so only one error is set per tap. For example, a
     * password that fails isValidPassword marks only the password field and never compares the
     * confirmation.
     */
    private fun sendResetPasswordData() {
        Utils.hideKeyboard(requireContext(), binding.doneButton)

        val password = binding.passwordEditText.text.toString()
        if (Utils.isValidPassword(password)) {
            val confirmPassword = binding.confirmPasswordEditText.text.toString()
            if (password == confirmPassword) {
                // Both arguments are equal at this point.
                settingViewModel.changePasswordAfterLogin(password, confirmPassword, userId)
            } else {
                binding.confirmPasswordInputLayout.error =
                    getString(R.string.password_confirm_password_should_be_same)
            }
        } else {
            binding.passwordInputLayout.error =
                getString(R.string.password_should_be_greater_than_8_digit)
        }
    }

    private fun observeChangePasswordResponse() {
        // Tied to the view lifecycle, so a new observer is registered for each new view.
        settingViewModel.changePasswordResponseModel.observe(viewLifecycleOwner) {
            when (it.statusCodeOld) {
                // START passes no label, which puts the button into its progress state. The other
                // branches pass R.string.send to restore the label.
                StatusCode.START -> Utils.toggleButtonProgress(
                    requireActivity(), binding.progressIndicator, binding.doneButton
                )
                StatusCode.SUCCESS -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.doneButton,
                        getString(R.string.send)
                    )
                    messageDialog.show()
                }
                StatusCode.ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.doneButton,
                        getString(R.string.send)
                    )
                    Utils.snackBarError(
                        requireContext(), binding.changePasswordLayout, it.message
                    )
                }
                // Handled the same way as ERROR.
                StatusCode.NETWORK_ERROR -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.doneButton,
                        getString(R.string.send)
                    )
                    Utils.snackBarError(
                        requireContext(), binding.changePasswordLayout, it.message
                    )
                }
                else -> {}
            }
        }
    }

    private fun setDialogMessage() {
        // The parent is given only for layout parameters; attachToRoot is false because the view
        // belongs to the dialog.
        val messageBinding: DialogMessageBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.dialog_message,
                binding.changePasswordLayout,
                false
            )
        messageDialog =
            Utils.initializeDialog(requireContext(), messageBinding.root, true, true)
        messageBinding.messageText.text = getString(R.string.password_changed)

        // Any dismissal of the success dialog returns to the previous screen.
        messageDialog.setOnDismissListener { Utils.navigateBack(binding.changePasswordLayout) }
    }

    override fun onDestroyView() {
        // Detach the listener first so closing the dialog here does not leave the screen.
        messageDialog.setOnDismissListener(null)
        // Closes the dialog before the view goes away, so no window outlives the view.
        messageDialog.dismiss()
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // Matches by view identity against the bound buttons.
        when (v) {
            binding.backButton -> Utils.navigateBack(binding.changePasswordLayout)

            binding.doneButton -> sendResetPasswordData()
        }
    }

}
