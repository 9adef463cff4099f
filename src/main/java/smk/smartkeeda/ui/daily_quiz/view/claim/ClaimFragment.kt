/*
 * Shows the daily-quiz claim screen. It greets the user by first name, lets them change the stored
 * phone number in SettingActivity, and sends a prize claim for the quiz id taken from the
 * arguments. The claim result comes back through LiveData on the activity-scoped
 * DailyQuizViewModel. On success a cashback dialog appears, and dismissing it starts the in-app
 * review flow, which finishes the host activity. The review request is made when the view is
 * created, so its ReviewInfo is usually ready by the time the dialog closes.
 */
package smk.smartkeeda.ui.daily_quiz.view.claim

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialogPatymCashbackBinding
import smk.smartkeeda.databinding.FragmentClaimBinding
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel
import smk.smartkeeda.ui.settings.view.SettingActivity

class ClaimFragment : Fragment(), View.OnClickListener {

    companion object{
        private const val TAG = "claimFrag"
    }

    private lateinit var binding: FragmentClaimBinding
    private var userId = -1
    private var quizId: String = ""
    private var reviewInfo: ReviewInfo? = null
    private var reviewFailed = false
    private lateinit var manager: ReviewManager
    private lateinit var messageDialog: AlertDialog

    private lateinit var dailyQuizViewModel: DailyQuizViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is absent, toString() on the null result yields the text "null", and
        // that text becomes the quiz id.
        quizId = requireArguments().getString("QuizId").toString()
        // The ViewModel is scoped to the activity, so this fragment shares the same instance and
        // its claimPrizeResponseModel with other fragments of that activity.
        dailyQuizViewModel = ViewModelProvider(requireActivity())[DailyQuizViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_claim, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val name = SharedPref.getString(requireContext(), "Name", "")!!
        // Only the first space-separated word is shown; an empty stored name splits into one empty
        // element, giving "Hey  !".
        binding.claimCollapsingToolbar.title = "Hey ${name.split(" ")[0]} !"
        Utils.setCollapsingToolbar(requireContext(),
            binding.claimCollapsingToolbar,
            binding.claimAppBar,
            binding.separatorLine)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()
        observeClaimPrizeResponse()
    }

    private fun initializeResources() {
        // The stored id defaults to "0" when missing; a non-numeric stored value makes toInt()
        // throw.
        userId = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.changeButton, this)
        Utils.setOnSingleClickListener(binding.claimItButton, this)

        // The review request starts here so it can complete while the user is still on the screen,
        // before askForReview needs it.
        initReviews()
    }

    private fun observeClaimPrizeResponse(){
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not add a second one.
            dailyQuizViewModel.claimPrizeResponseModel.observe(viewLifecycleOwner){
        it?.let { model ->
            when(model.statusCodeOld){
                // START calls the toggle without a label, and each terminal branch calls it again
                // with the claim_it text.
                StatusCode.START-> Utils.toggleButtonProgress(
                    requireActivity(),
                    binding.progressIndicator,
                    binding.claimItButton
                )
                StatusCode.SUCCESS -> {
                    // Clearing the status before handling makes a redelivery of the same model,
                    // such as after the view is recreated, fall into the empty else branch, so the
                    // dialog or snackbar is not shown twice. START is not cleared this way.
                    model.statusCodeOld = null
                    Utils.toggleButtonProgress(
                    requireActivity(),
                    binding.progressIndicator,
                    binding.claimItButton,
                    getString(R.string.claim_it)
                )
                    // The flow continues in the dialog's dismiss listener, which leads to
                    // askForReview.
                    setDialogMessage(model.prizeAmount)
                }
                StatusCode.ERROR -> {
                    model.statusCodeOld = null
                    Utils.toggleButtonProgress(
                    requireActivity(),
                    binding.progressIndicator,
                    binding.claimItButton,
                    getString(R.string.claim_it)
                )
                    Utils.snackBarError(requireContext(), binding.claimLayout, model.message)
                }
                StatusCode.NETWORK_ERROR -> {
                    model.statusCodeOld = null
                    Utils.toggleButtonProgress(
                    requireActivity(),
                    binding.progressIndicator,
                    binding.claimItButton,
                    getString(R.string.claim_it)
                )
                    Utils.snackBarError(requireContext(), binding.claimLayout, model.message)
                }
                else -> {

                }
            }
        }
    }
    }

    private fun initReviews(){
        manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener{request ->
            if(request.isSuccessful)
                // The stored ReviewInfo is what askForReview later launches.
                reviewInfo = request.result
            else{
                Log.d(TAG, "initReviews: Some error occurred!")
                // A failed review request is remembered, and the host activity finishes only
                // after a claim.
                reviewFailed = true
            }
        }
    }

    private fun askForReview(){
        // While the review request is still pending, reviewInfo is null and nothing happens, so
        // the activity stays open. If the request failed, the activity finishes.
        if (reviewInfo == null && reviewFailed) activity?.finish()
        // Whatever the launch outcome, one of these listeners finishes the activity, so a shown
        // review always ends the screen.
        reviewInfo?.let { reviewInfo ->
            manager.launchReviewFlow(requireActivity(), reviewInfo)
                .addOnFailureListener { _ ->
                    Log.d(TAG, "askForReview: Failed!")
                    requireActivity().finish()
                }
                .addOnCompleteListener { _ ->
                    Log.d(TAG, "askForReview: Success!")
                    requireActivity().finish()
                }
        }
    }

    private fun setDialogMessage(cashbackAmount: Float) {
        val dialogView = DataBindingUtil.inflate<DialogPatymCashbackBinding>(
            layoutInflater, R.layout.dialog_patym_cashback, binding.claimLayout, false
        )
        // messageDialog is lateinit and assigned only here, so it exists only after a successful
        // claim.
        messageDialog = Utils.initializeDialog(requireContext(), dialogView.root, true, true)
        dialogView.paytmCashbackText.text = getString(R.string.price, cashbackAmount)

        // The timer's callback dismisses the dialog. A dismissal by the timer or by the user runs
        // the same dismiss listener.
        val timer: CountDownTimer = Time.setCountDownTimer(2) {
            messageDialog.dismiss()
        }
        timer.start()
        // The listener cancels the timer so that it cannot fire on a dialog the user already
        // closed, then moves on to the review.
        messageDialog.setOnDismissListener {
            timer.cancel()
            askForReview()
        }
        messageDialog.show()
    }

    override fun onClick(v: View) {
        if (v == binding.backButton) {
            findNavController().navigateUp()
        } else if (v == binding.changeButton) {
            val bundle = bundleOf("DESTINATION" to "ClaimFragment")
            val intent = Intent(requireContext(), SettingActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (v == binding.claimItButton){
            // Nothing is returned here; the outcome reaches the claimPrizeResponseModel observer,
            // beginning with START.
            dailyQuizViewModel.claimPrize(userId, quizId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume shows a number changed in SettingActivity when the user comes
        // back.
        binding.phoneEditText.setText(SharedPref.getString(requireContext(), "Mobile", ""))
    }
}
