/*
 * Shows a pager of daily quizzes and a pager of past winners, and sends the user to
 * DailyQuizActivity to join a quiz, play it, wait for its result or view its leaderboard. The view
 * model is scoped to the activity. Three LiveData observers react to START, SUCCESS, ERROR and
 * NETWORK_ERROR states, and each observer sets statusCodeOld back to null after handling a state,
 * so a value delivered again falls into the empty else branch. Adapter click callbacks save the
 * tapped button and progress indicator, so the register and status observers can switch that
 * button's spinner on and off. onResume triggers the list fetch, and a single countdown timer
 * triggers it again when it finishes.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.progressindicator.CircularProgressIndicator

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.crossFade
import smk.smartkeeda.compose.util.Animations.endShimmerEffect
import smk.smartkeeda.compose.util.Animations.startShimmerEffect
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Time
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.setPageTransformation
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.compose.util.Utils.snackBarError
import smk.smartkeeda.databinding.FragmentLiveQuizBinding
import smk.smartkeeda.ui.daily_quiz.model.main.DailyQuiz
import smk.smartkeeda.ui.daily_quiz.model.main.Winner
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel
import smk.smartkeeda.ui.home.view.HomeActivity

class LiveQuizFragment : Fragment() {
    private lateinit var binding: FragmentLiveQuizBinding
    private lateinit var dailyQuizViewModel: DailyQuizViewModel
    /**
     * Stays 0 until initializeResources reads the stored id; SharedPref falls back to "0" when no
     * id is stored.
     */
    private var userId: Int = 0
    /**
     * Holds at most one countdown at a time; it is lateinit, so every cancel first checks
     * isInitialized.
     */
    private lateinit var dailyQuizTimer: CountDownTimer
    /**
     * Set by the enter and result-awaited callbacks, then read in observeQuizStatusResponse to
     * choose both the restored button label and the destination.
     */
    private var isResultAwait = false

    private lateinit var dailyQuizRecyclerAdapter: DailyQuizRecyclerAdapter
    private lateinit var dailyQuizList: MutableList<DailyQuiz>
    private lateinit var winnerListRecyclerAdapter: WinnerListRecyclerAdapter
    private lateinit var winnersList: MutableList<Winner>
    /**
     * The button and indicator from the latest click. Every adapter callback assigns both
     * together, so when the button is initialized the indicator is too.
     */
    private lateinit var quizActionButton: Button
    private lateinit var quizActionPI: CircularProgressIndicator

    /**
     * A fragment field, so it outlives view recreation. Only the first list load shows the shimmer
     * and the error placeholders; later refreshes update content quietly.
     */
    private var isFirstTimeCalled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so it is shared with other fragments in the
        // same activity and outlives this fragment's view.
        dailyQuizViewModel = ViewModelProvider(requireActivity())[DailyQuizViewModel::class.java]
        // The lists are created here, before any observer runs, so clear() on an empty response is
        // always safe.
        dailyQuizList = mutableListOf()
        winnersList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_live_quiz, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and userId must exist before the observers are registered, because the observer
        // callbacks use both.
        initializeResources()
        observeDailyQuizResponse()
        observeRegisterResponse()
        observeQuizStatusResponse()
    }

    private fun initializeResources() {
        userId = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()
        // Retry only refetches the list; the START state then swaps the no-internet layout for the
        // shimmer.
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton) {
            dailyQuizViewModel.getDailyQuizList(userId)
        }

        dailyQuizRecyclerAdapter = DailyQuizRecyclerAdapter(
            requireContext(),
            object : OnClickListener {
                override fun onParticipateClick(
                    btn: Button,
                    pi: CircularProgressIndicator,
                    quizId: String,
                    utSrNo: Int
                ) {
                    // Saved so the START state of the register observer can show progress on this
                    // exact card's button.
                    quizActionButton = btn
                    quizActionPI = pi
                    dailyQuizViewModel.register(quizId, userId)
                }

                override fun onEnterQuizClick(
                    btn: Button,
                    pi: CircularProgressIndicator,
                    quizId: String,
                    utSrNo: Int
                ) {
                    quizActionButton = btn
                    quizActionPI = pi
                    // False sends a successful status check to "quizAwait" and restores the "enter
                    // quiz" label.
                    isResultAwait = false
                    dailyQuizViewModel.getQuizStatus(quizId, userId)
                }

                override fun onResultAwaitedClick(
                    btn: Button,
                    pi: CircularProgressIndicator,
                    quizId: String,
                    utSrNo: Int
                ) {
                    quizActionButton = btn
                    quizActionPI = pi
                    // True sends the same status call to "resultAwait" instead and restores the
                    // "result awaited" label.
                    isResultAwait = true
                    dailyQuizViewModel.getQuizStatus(quizId, userId)
                }

                override fun onResultClick(
                    btn: Button,
                    pi: CircularProgressIndicator,
                    quizId: String,
                    utSrNo: Int
                ) {
                    quizActionButton = btn
                    quizActionPI = pi
                    // The leaderboard needs no server check, so it opens directly without touching
                    // the observers.
                    moveToDestination("leaderBoard", quizId, utSrNo)
                }

                // Only records the views; no request is made, so no observer fires for this click.
                override fun onElseClick(btn: Button, pi: CircularProgressIndicator) {
                    quizActionButton = btn
                    quizActionPI = pi
                }

                override fun runCountDownTimer(
                    timeInSec: Int,
                    btn: Button,
                    quizId: String,
                    utSrNo: Int
                ) {
                    // Cancels the previous countdown so two timers never write to buttons at once.
                    // Each call replaces the timer, so only the latest card's countdown runs.
                    if (::dailyQuizTimer.isInitialized) dailyQuizTimer.cancel()
                    dailyQuizTimer =
                        Time.setCountDownTimer(timeInSec, { timeInMillis ->
                            btn.text = Time.parseTimeFromSeconds(
                                timeInMillis,
                                true
                            )
                        }, {
                            // When the countdown ends, the list is fetched again so the card can
                            // move to its next state. The SUCCESS branch then cancels this
                            // finished timer before new data is bound.
                            dailyQuizViewModel.getDailyQuizList(userId)
                        })
                    dailyQuizTimer.start()
                }
            }
        )
        binding.liveQuizPager.adapter = dailyQuizRecyclerAdapter
        binding.liveQuizPager.setPageTransformation()

        winnerListRecyclerAdapter = WinnerListRecyclerAdapter(requireContext())
        binding.winnersListPager.adapter = winnerListRecyclerAdapter
        binding.winnersListPager.setPageTransformation()
    }

    private fun observeDailyQuizResponse() {
        dailyQuizViewModel.dailyQuizListResponseModel.observe(viewLifecycleOwner) { response ->
            when (response?.statusCodeOld) {
                // The shimmer starts only on the first load, and only when a placeholder is
                // visible; if neither layout is visible, nothing changes.
                StatusCode.START -> {
                    if (isFirstTimeCalled) {
                        when {
                            binding.noInternetLayout.layout.isVisible ->
                                binding.contentLayout.startShimmerEffect(
                                    binding.liveQuizPagerShimmer,
                                    binding.noInternetLayout.layout
                                )

                            binding.noLiveQuizLayout.isVisible ->
                                binding.contentLayout.startShimmerEffect(
                                    binding.liveQuizPagerShimmer,
                                    binding.noLiveQuizLayout
                                )
                        }
                    }
                }

                StatusCode.SUCCESS -> {
                    // Clearing the state stops a redelivered value, for example after the view is
                    // recreated, from being processed twice.
                    response.statusCodeOld = null

                    // Stops the running countdown before the list is replaced, so it cannot tick
                    // on a button of the old data.
                    if (::dailyQuizTimer.isInitialized) dailyQuizTimer.cancel()
                    if (response.isShowComingSoonBanner) {
                        binding.noLiveQuizText.text = response.bannerText
                        binding.noLiveQuizLayout.show()
                    }

                    // Null and empty data are treated alike: the local list is cleared and the
                    // adapter gets null.
                    if (response.data.isNullOrEmpty()) {
                        dailyQuizList.clear()
                        dailyQuizRecyclerAdapter.submitList(null)

                    } else {
                        dailyQuizList = response.data!!.toMutableList()
                        dailyQuizRecyclerAdapter.submitList(dailyQuizList)
                        // Keeps every quiz page attached. The list is non-empty here, so the limit
                        // is at least 1, which ViewPager2 requires; 4 quizzes give a limit of 4.
                        binding.liveQuizPager.offscreenPageLimit = dailyQuizList.size
                    }
                    if (response.winnerList.isNullOrEmpty()) {
                        winnersList.clear()
                        winnerListRecyclerAdapter.submitList(null)

                    } else {
                        winnersList = response.winnerList!!.toMutableList()
                        winnerListRecyclerAdapter.submitList(winnersList)
                        // Same rule as the quiz pager: winnersList has at least one entry in this
                        // branch.
                        binding.winnersListPager.offscreenPageLimit = winnersList.size
                    }

                    // The first success ends the shimmer and shows the banner layout if needed.
                    // Later successes only cross-fade the content back in when no banner is
                    // requested and the content is hidden.
                    if (isFirstTimeCalled) {
                        isFirstTimeCalled = false
                        if (response.isShowComingSoonBanner) {
                            binding.noLiveQuizText.text = response.bannerText
                            binding.contentLayout.endShimmerEffect(
                                binding.liveQuizPagerShimmer, binding.noLiveQuizLayout
                            )
                        } else
                            binding.contentLayout.endShimmerEffect(binding.liveQuizPagerShimmer)

                    } else if (!response.isShowComingSoonBanner &&
                        (binding.contentLayout.isVisible.not())
                    ) binding.contentLayout.crossFade(binding.noLiveQuizLayout)
                }

                // An error on a later refresh leaves the existing content on screen; only the
                // first load falls back to the no-internet layout.
                StatusCode.ERROR -> {
                    response.statusCodeOld = null

                    if (isFirstTimeCalled)
                        binding.contentLayout.endShimmerEffect(
                            binding.liveQuizPagerShimmer, binding.noInternetLayout.layout
                        )
                }

                StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null

                    if (isFirstTimeCalled)
                        binding.contentLayout.endShimmerEffect(
                            binding.liveQuizPagerShimmer, binding.noInternetLayout.layout
                        )
                }

                else -> {}
            }
        }
    }

    private fun observeRegisterResponse() {
        dailyQuizViewModel.registerResponseModel.observe(viewLifecycleOwner) { response ->
            when (response?.statusCodeOld) {
                // START turns on the spinner of the saved button. Both views are checked because a
                // register can only come from a click that saved them.
                StatusCode.START -> if (::quizActionButton.isInitialized && ::quizActionPI.isInitialized)
                    Utils.toggleButtonProgress(requireActivity(), quizActionPI, quizActionButton)

                StatusCode.SUCCESS -> {
                    response.statusCodeOld = null

                    // Restores the "participate" label, then refetches the list so the card shows
                    // its registered state.
                    if (::quizActionButton.isInitialized) Utils.toggleButtonProgress(
                        requireActivity(), quizActionPI, quizActionButton, getString(R.string.participate)
                    )
                    dailyQuizViewModel.getDailyQuizList(userId)
                }

                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null

                    if (::quizActionButton.isInitialized) Utils.toggleButtonProgress(
                        requireActivity(), quizActionPI, quizActionButton, getString(R.string.participate)
                    )
                    // The snackbar is anchored above the bottom navigation, so this fragment must
                    // be hosted by HomeActivity or the cast fails.
                    requireContext().snackBarError(
                        binding.liveQuizFragment,
                        response.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }

                else -> {}
            }
        }
    }

    private fun observeQuizStatusResponse() {
        dailyQuizViewModel.quizStatusResponseModel.observe(viewLifecycleOwner) { response ->
            when (response?.statusCodeOld) {
                StatusCode.START -> if (::quizActionButton.isInitialized && ::quizActionPI.isInitialized)
                    Utils.toggleButtonProgress(requireActivity(), quizActionPI, quizActionButton)

                StatusCode.SUCCESS -> {
                    response.statusCodeOld = null

                    // The label restored here must match the button the user tapped, so it comes
                    // from isResultAwait.
                    if (::quizActionButton.isInitialized) Utils.toggleButtonProgress(
                        requireActivity(),
                        quizActionPI,
                        quizActionButton,
                        if (isResultAwait) getString(R.string.result_awaited) else getString(R.string.enter_quiz)
                    )
                    // The quiz id and serial number come from the status response, not from the
                    // click.
                    if (isResultAwait) moveToDestination(
                        "resultAwait",
                        response.quizId, response.utSrNo
                    )
                    else moveToDestination(
                        "quizAwait",
                        response.quizId, response.utSrNo
                    )
                }

                StatusCode.ERROR, StatusCode.NETWORK_ERROR -> {
                    response.statusCodeOld = null

                    if (::quizActionButton.isInitialized) Utils.toggleButtonProgress(
                        requireActivity(),
                        quizActionPI,
                        quizActionButton,
                        if (isResultAwait) getString(R.string.result_awaited) else getString(R.string.enter_quiz)
                    )
                    requireContext().snackBarError(
                        binding.liveQuizFragment,
                        response.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * DailyQuizActivity reads the "DESTINATION", "QuizId" and "UtSrNo" extras; the destination
     * strings used here are "leaderBoard", "quizAwait" and "resultAwait".
     */
    private fun moveToDestination(destination: String, quizId: String, utSrNo: Int) {
        val intent = Intent(requireContext(), DailyQuizActivity::class.java)
        intent.putExtras(
            bundleOf(
                "DESTINATION" to destination,
                "QuizId" to quizId,
                "UtSrNo" to utSrNo
            )
        )
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched on every resume, including the return from DailyQuizActivity, so
        // quiz states stay current after playing.
        dailyQuizViewModel.getDailyQuizList(userId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown writes to a button of this view, so it stops with the view. The list
        // refetch in onResume starts it again when the view is recreated.
        if (::dailyQuizTimer.isInitialized) dailyQuizTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels again in case the fragment is destroyed without onDestroyView having stopped the
        // timer; cancelling a finished or cancelled timer does nothing.
        if (::dailyQuizTimer.isInitialized) dailyQuizTimer.cancel()
    }
}
