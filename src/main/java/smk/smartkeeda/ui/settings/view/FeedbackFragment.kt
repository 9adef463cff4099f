/*
 * Runs the feedback screen: it fills the name and email fields from SharedPref, checks the form on
 * submit and passes the name, email and message to the activity-scoped SettingViewModel. Observing
 * the view model's response LiveData switches the submit button between its progress and normal
 * states, then shows either a success dialog or an error snackbar. Closing the success dialog
 * leaves the screen. The view model is fetched in onCreate, the binding is created in
 * onCreateView, and onViewCreated builds the dialog before it starts observing.
 */
package smk.smartkeeda.ui.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogMessageBinding
import smk.smartkeeda.databinding.FragmentFeedbackBinding
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

class FeedbackFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentFeedbackBinding
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var messageDialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the response LiveData and its last value outlive this
        // fragment and are shared with any other fragment that uses the same provider.
        settingViewModel = ViewModelProvider(requireActivity())[SettingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        Utils.setCollapsingToolbar(requireContext(), binding.feedbackCollapsingToolbar, binding.feedbackAppBar, binding.separatorLine)
        // Shrink, move and fade the header image while the app bar collapses
        binding.feedbackAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxOffset = -appBarLayout.totalScrollRange
            // Shrinks the image by 0.002 per pixel collapsed: an offset of -100 gives a scale of
            // 0.8.
            val scale = 1 - -verticalOffset * 0.002
            binding.feedbackImage.scaleX = scale.toFloat()
            binding.feedbackImage.scaleY = scale.toFloat()
            binding.feedbackImage.translationY = verticalOffset.toFloat()
            // Integer math. With a totalScrollRange of 400, maxOffset is -400, threshold is -300
            // and alphaValue is -100. The image stays opaque for the first three quarters of the
            // collapse and fades over the last quarter.
            val threshold = maxOffset * 3 / 4
            val alphaValue = maxOffset - threshold
            if (verticalOffset <= threshold) {
                // At -300 alpha is 1 - 0/-100 = 1, at -350 it is 0.5, and at -400 it is 1 -
                // (-100)/(-100) = 0.
                binding.feedbackImage.alpha =
                    1 - (verticalOffset - threshold.toFloat()) / alphaValue
            } else {
                binding.feedbackImage.alpha = 1f
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observing, because the SUCCESS branch calls show() on the lateinit
        // messageDialog that this step creates.
        initializeResources()
        observeSubmitFeedbackResponse()
    }

    private fun initializeResources() {
        val name: String? = SharedPref.getString(requireContext(), "Name", "")
        val email: String? = SharedPref.getString(requireContext(), "Email", "")
        binding.nameEditText.setText(name)
        binding.emailEditText.setText(email)
        // Both buttons send their clicks to onClick, which tells them apart by comparing the view.
        Utils.setOnSingleClickListener(binding.submitButton, this)
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setEditTextWatcherError(binding.nameEditText, binding.nameInputLayout)
        setDialogMessage()
    }

    private fun observeSubmitFeedbackResponse() {
        settingViewModel.submitFeedbackResponseModel.observe(viewLifecycleOwner) {
            // START puts the button into its progress state, and every outcome restores it with
            // the submit label. Any other status, or a null response, does nothing.
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.submitButton
                    )
                }
                StatusCode.SUCCESS -> {
                    // Clears the status on the shared object. LiveData sends its latest value
                    // again to a new view's observer, and that replay now falls to the else branch
                    // instead of showing the dialog again.
                    it?.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.submitButton,
                        getString(R.string.submit)
                    )
                    messageDialog.show()
                }
                StatusCode.ERROR -> {
                    it?.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.submitButton,
                        getString(R.string.submit)
                    )
                    Utils.snackBarError(requireContext(), binding.feedbackLayout, it.message)
                }
                StatusCode.NETWORK_ERROR -> {
                    it?.statusCodeOld = null
                    Utils.toggleButtonProgress(
                        requireActivity(),
                        binding.progressIndicator,
                        binding.submitButton,
                        getString(R.string.submit)
                    )
                    Utils.snackBarError(requireContext(), binding.feedbackLayout, it.message)
                }
                else -> {}
            }
        }
    }

    private fun setDialogMessage() {
        val dialogBinding: DialogMessageBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_message,
            binding.feedbackLayout,
            false
        )
        messageDialog =
            Utils.initializeDialog(requireContext(), dialogBinding.root, true, true)
        dialogBinding.messageText.text = getString(R.string.feedback_send)
        // Dismissing the confirmation dialog navigates back, so a successful submission closes the
        // screen.
        messageDialog.setOnDismissListener {
            Utils.navigateBack(binding.feedbackLayout)
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.backButton -> {
                val navController = findNavController()
                // navigateUp returns false when there is nowhere to go up to, and then the whole
                // activity is finished instead.
                if (!navController.navigateUp())
                    requireActivity().finish()
            }
            binding.submitButton -> {
                // Fires the done editor action on the feedback field before any field is read.
                binding.feedbackEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                val name = binding.nameEditText.text.toString()
                // Checks run in order: name, then email, then feedback. The first failure shows
                // its own snackbar and stops the submission. A value of only whitespace counts as
                // empty, but the untrimmed text is what gets sent.
                if (name.trim().isNotEmpty()) {
                    val email = binding.emailEditText.text.toString()
                    if (Utils.isValidEmail(email)) {
                        val feedback = binding.feedbackEditText.text.toString()

                        if (feedback.trim().isNotEmpty()) {
                            settingViewModel.submitFeedback(name, email, feedback)
                        } else {
                            Utils.snackBar(requireContext(), binding.root, "Enter Feedback")
                        }
                    } else {
                        Utils.snackBar(requireContext(), binding.root, getString(R.string.enter_valid_email))
                    }
                } else {
                    Utils.snackBar(requireContext(), binding.root, getString(R.string.name_should_not_empty))
                }
            }
        }
    }
}
