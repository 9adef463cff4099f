/*
 * Lets the user replace their stored display name. It shows the current name from SharedPref,
 * sends a non-empty new name with the stored user id to SettingViewModel, and reacts to the status
 * codes the view model publishes. Success saves the new name locally and shows a message dialog
 * that closes itself on a timer; closing it leaves the screen. The DESTINATION argument read in
 * onCreate decides whether leaving pops back within navigation or finishes the activity.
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
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogMessageBinding
import smk.smartkeeda.databinding.FragmentChangeUserNameBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

class ChangeUserNameFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentChangeUserNameBinding
    private lateinit var settingViewModel: SettingViewModel
    private var userId = -1
    /**
     * Compared with "SettingsFragment" by both the back button and the dialog's dismiss listener
     * to pick between navigating back and finishing the activity.
     */
    private var startDestination: String? = ""
    private lateinit var messageDialog: AlertDialog
    /**
     * Set only once a success dialog exists, so onDestroyView can stop a timer that is still
     * pending.
     */
    private var cancelDialogTimer: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing DESTINATION key
        // falls back to "SettingsFragment".
        startDestination = requireArguments().getString("DESTINATION") ?: "SettingsFragment"
        // Scoped to the fragment rather than its view, so the view model and its pending response
        // outlive a recreated view.
        settingViewModel =
            ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_change_user_name,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(), binding.changeUserNameCollapsingToolbar,
            binding.changeUserNameAppBar, binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires a stored numeric UserId; an empty or non-numeric value makes toInt throw here.
        userId = SharedPref.getString(requireContext(), "UserId", "")!!.toInt()
        binding.oldNameText.setText(
            SharedPref.getString(
                requireContext(),
                "Name",
                ""
            )
        )

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.updateRequestButton, this)

        observeUpdateMobileNoResponse()
    }

    private fun observeUpdateMobileNoResponse() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and registered
        // again on each onViewCreated.
        settingViewModel.updateUserNameResponseModel.observe(viewLifecycleOwner) { response ->
            when (response?.statusCodeOld) {
                StatusCode.START -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.reqestProgressIndicator,
                        binding.updateRequestButton
                    )
                }
                StatusCode.SUCCESS -> {
                    // Clearing the status means that if this same response object is delivered
                    // again, it falls to the empty else branch and is not handled twice.
                    response.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.reqestProgressIndicator,
                        binding.updateRequestButton, getString(R.string.verified)
                    )

                    showDialogMessage()
                }
                // ERROR and NETWORK_ERROR are handled the same way: the button leaves its progress
                // state with the verify label, and the message carried by the response is shown.
                StatusCode.ERROR -> {
                    response.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.reqestProgressIndicator,
                        binding.updateRequestButton, getString(R.string.verify)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.changeUserNameLayout,
                        response.message
                    )
                }
                StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.reqestProgressIndicator,
                        binding.updateRequestButton, getString(R.string.verify)
                    )
                    Utils.snackBarError(
                        requireContext(),
                        binding.changeUserNameLayout,
                        response.message
                    )
                }
                else -> {

                }
            }
        }
    }

    private fun showDialogMessage() {
        val messageBinding: DialogMessageBinding =
            DataBindingUtil.inflate(
                layoutInflater, R.layout.dialog_message,
                binding.changeUserNameLayout, false
            )
        messageDialog =
            Utils.initializeDialog(requireContext(), messageBinding.root, true, true)
        messageBinding.messageText.text =
            getString(R.string.name_updated)

        // Saves whatever the field holds when the success arrives, which is the text that was sent
        // unless it was edited during the request.
        SharedPref.setString(
            requireContext(),
            "Name",
            binding.newNameEditText.text.toString()
        )
        val timer = Time.setCountDownTimer(2) {
            messageDialog.dismiss()
        }
        timer.start()
        cancelDialogTimer = { timer.cancel() }
        // Runs on every dismissal, whether from the timer or the user. It cancels the timer so it
        // cannot fire later, and then leaves the screen.
        messageDialog.setOnDismissListener {
            timer.cancel()
            if (startDestination == "SettingsFragment")
                Utils.navigateBack(binding.changeUserNameLayout)
            else
                requireActivity().finish()
        }

        messageDialog.show()
    }

    override fun onDestroyView() {
        cancelDialogTimer?.invoke()
        cancelDialogTimer = null
        // The dialog is created only after a success, so the check avoids touching an
        // uninitialized property. The listener is removed first so that tearing down the view does
        // not also navigate or finish the activity.
        if (::messageDialog.isInitialized && messageDialog.isShowing) {
            messageDialog.setOnDismissListener(null)
            messageDialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        if (view == binding.backButton) {
            if (startDestination == "SettingsFragment")
                Utils.navigateBack(binding.changeUserNameLayout)
            else
                requireActivity().finish()
        } else if (view == binding.updateRequestButton) {
            Utils.hideKeyboard(requireContext(), binding.newNameEditText)
            val newName = binding.newNameEditText.text.toString()
            // Only an exactly empty string is rejected; a name of spaces is sent unchanged.
            if (newName == "" || newName == null) {
                Utils.snackBarError(
                    requireContext(), binding.changeUserNameLayout,
                    "Not a valid name!"
                )
            } else {
                // The outcome comes back through the observer registered in onViewCreated,
                // starting with START, which puts the button into its progress state.
                settingViewModel.updateUserName(userId, newName)
            }
        }
    }
}
