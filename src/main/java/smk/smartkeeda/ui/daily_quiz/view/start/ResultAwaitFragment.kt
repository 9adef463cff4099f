/*
 * Shows a waiting screen until a submitted daily quiz's results are due, then moves on to the
 * leaderboard. Each resume asks the activity-scoped view model for the quiz status, unless the
 * countdown has already run out. The observer fills in the submit time and starts a countdown from
 * the returned waiting seconds. An error shows a snackbar and navigates up. Pausing cancels the
 * countdown, and the next resume refetches the status and restarts it.
 */
package smk.smartkeeda.ui.daily_quiz.view.start

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentResultAwaitBinding
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel

class ResultAwaitFragment : Fragment() {
    private lateinit var binding: FragmentResultAwaitBinding
    private var resultAwaitTimer: CountDownTimer? = null
    private lateinit var dailyQuizViewModel: DailyQuizViewModel
    /**
     * Read from the "QuizId" argument in onCreate and sent with userId to getQuizStatus on each
     * resume.
     */
    private var quizId = ""
    private var userId = -1
    /**
     * Set when the countdown ends, so a resume after that goes straight to the leaderboard instead
     * of refetching.
     */
    private var isTimeFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle and enabled from the start, so Back closes the whole
        // activity rather than popping back through the quiz screens.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })

        val argument = requireArguments()
        quizId = argument.getString("QuizId").toString()

        // Scoped to the activity, so this fragment shares the view model instance and its LiveData
        // with other fragments of the same activity.
        dailyQuizViewModel =
            ViewModelProvider(requireActivity())[DailyQuizViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_result_await, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored id defaults to "0"; toInt throws NumberFormatException if the stored text is
        // not an integer.
        userId = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()
        observeQuizStatusResponse()
    }

    private fun observeQuizStatusResponse() {
        // LiveData hands the latest value to a new observer, so a recreated view sees the last
        // response again.
        dailyQuizViewModel.quizStatusResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    binding.progressIndicator.show()
                }

                StatusCode.SUCCESS -> {
                    // Clearing the code on the shared object sends a re-delivered copy of it to
                    // the else branch, so the timer is not started twice.
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    val submitTimeIn12HCycle = it.resultSubmittedTime
                    binding.quizSubmitTimeText.text = submitTimeIn12HCycle
                    // For example, 90 waiting seconds starts a 90-second countdown, whose ticks
                    // rewrite resultAwaitedTimeText.
                    startTimer(it.resultWaitingTimeInSecond)
                }

                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    Utils.snackBarError(requireContext(), binding.resultAwaitFragment, it.message)
                    // The ERROR and NETWORK_ERROR branches are handled the same way.
                    findNavController().navigateUp()
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    binding.progressIndicator.hide()
                    Utils.snackBarError(requireContext(), binding.resultAwaitFragment, it.message)
                    findNavController().navigateUp()
                }

                else -> {}
            }
        }
    }

    private fun startTimer(timeInSec: Int) {
        // Cancelling first keeps two timers from writing to the same text view.
        resultAwaitTimer?.cancel()
        resultAwaitTimer = Time.setCountDownTimer(timeInSec,
            { timeInLong ->
                val formatTextTime = Time.parseTimeFromSeconds(timeInLong, false, true)
                binding.resultAwaitedTimeText.text = formatTextTime
            },
            {
                isTimeFinished = true
                binding.resultAwaitedTimeText.text = getString(R.string.quiz_start_time_text)
                // Passes on this fragment's own argument bundle, including QuizId.
                findNavController().navigate(R.id.action_resultAwaitFragment_to_leaderboardFragment,
                    requireArguments())
                resultAwaitTimer?.cancel()
            })
        resultAwaitTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        if (isTimeFinished) {
            findNavController().navigate(R.id.action_resultAwaitFragment_to_leaderboardFragment,
                requireArguments())
        } else {
            dailyQuizViewModel.getQuizStatus(quizId, userId)
        }
    }

    /**
     * Stops the countdown while paused; onResume refetches the status and starts it again.
     */
    override fun onPause() {
        super.onPause()
        resultAwaitTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        resultAwaitTimer?.cancel()
    }
}
