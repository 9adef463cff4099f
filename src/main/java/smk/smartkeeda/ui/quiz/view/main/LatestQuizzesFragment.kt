/*
 * Shows a paged list of quizzes in a RecyclerView inside a NestedScrollView. It asks QuizViewModel
 * for a further page when the scroller reaches its bottom or when the footer retry is tapped. Two
 * LiveData streams drive the screen: the page response appends items and moves the footer between
 * LOAD, IDLE and RETRY, and the updated-quizzes response, requested on every resume, replaces
 * matching items in place by testId. pageNumber, isLoading, isFirstTimeCalled and latestQuizList
 * are shared by all callbacks, and each observer sets its LiveData back to null after handling a
 * value.
 */
package smk.smartkeeda.ui.quiz.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentLatestQuizzesBinding
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz
import smk.smartkeeda.ui.quiz.model.quizzes.QuizResponseModel
import smk.smartkeeda.ui.quiz.viewmodel.QuizViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LatestQuizzesFragment : Fragment() {

    private lateinit var binding: FragmentLatestQuizzesBinding
    private lateinit var quizViewModel: QuizViewModel
    private lateinit var latestQuizRecyclerAdapter: LatestQuizRecyclerAdapter
    /**
     * Holds every quiz received so far. It is created in onCreate rather than onCreateView, so it
     * outlives a destroyed and recreated view, and onViewCreated can resubmit it instead of
     * fetching again.
     */
    private lateinit var latestQuizList: MutableList<Quiz>

    /**
     * Stays true until the first non-empty page arrives. While it is true, START shows the shimmer
     * and errors end the shimmer with the no-internet layout instead of using the footer; an empty
     * first page ends the shimmer but leaves the flag true.
     */
    private var isFirstTimeCalled: Boolean = true
    /**
     * Stops one bottom-reached event from requesting several pages; it is cleared on SUCCESS, and
     * on errors only after the first page has loaded.
     */
    private var isLoading: Boolean = false
    /**
     * Incremented before each further request and decremented when that page fails or comes back
     * empty, so the next attempt asks for the same page: page 3 fails, the value drops to 2, and
     * the retry raises it to 3 again.
     */
    private var pageNumber: Int = 1
    private var userId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quizViewModel = ViewModelProvider(this)[QuizViewModel::class.java]
        latestQuizList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_latest_quizzes, container, false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With nothing stored the default "0" makes userId 0; toInt throws if the stored text is
        // not numeric.
        val userIdString: String = SharedPref.getString(requireContext(), "UserId", "0")!!
        userId = userIdString.toInt()

        val retryClickListener =
            object : LatestQuizRecyclerAdapter.OnRetryClickListener {
                override fun onRetryClick() {
                    // A failed page has already decremented pageNumber, so incrementing here
                    // requests that same page again.
                    isLoading = true
                    pageNumber++
                    latestQuizRecyclerAdapter.setFooterLoadState(LoadState.LOAD)
                    quizViewModel.getLatestQuizzesList(userId, pageNumber)
                }
            }
        latestQuizRecyclerAdapter =
            LatestQuizRecyclerAdapter(requireContext(), true, "", this, retryClickListener)
        binding.latestQuizRecyclerView.adapter = latestQuizRecyclerAdapter
        // Load the next page once the scroller reaches the bottom
        binding.scroller.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // The bottom is reached when scrollY equals child height minus viewport height;
                // with content 3000 and viewport 1200 this fires at 1800.
                if (!isLoading) {
                    isLoading = true
                    pageNumber++
                    latestQuizRecyclerAdapter.setFooterLoadState(LoadState.LOAD)
                    quizViewModel.getLatestQuizzesList(userId, pageNumber)
                }
            }
        }
        // An empty list means nothing has loaded yet; otherwise the view was recreated and the
        // kept list is shown at once, with the shimmer ended.
        if (latestQuizList.isEmpty()) {
            quizViewModel.getLatestQuizzesList(userId, pageNumber)
        } else {
            latestQuizRecyclerAdapter.submitList(latestQuizList)
            Animations.endShimmerEffect(
                binding.latestQuizRecyclerView, binding.latestQuizRecyclerShimmer
            )
        }
        observeLatestQuizListResponse()
        observeLatestUpdatedQuizListResponse()
        // Uses pageNumber unchanged, because a failure before the first success does not decrement
        // it.
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton) {
            quizViewModel.getLatestQuizzesList(userId, pageNumber)
        }
    }

    private fun observeLatestQuizListResponse() {
        quizViewModel.getLatestQuizzesListsResponseModel.removeObservers(this)
        quizViewModel.getLatestQuizzesListsResponseModel.observe(viewLifecycleOwner) { model: QuizResponseModel? ->
            when (model?.statusCodeOld) {
                StatusCode.START -> {
                    if (isFirstTimeCalled) {
                        Animations.startShimmerEffect(
                            binding.latestQuizRecyclerView,
                            binding.latestQuizRecyclerShimmer,
                            binding.noInternetLayout.layout
                        )
                    }
                }

                StatusCode.SUCCESS -> {
                    isLoading = false
                    val data = model.data
                    if (data != null && data.isNotEmpty()) {
                        val size = data.size
                        // Seeds the comparison with the last non-empty schedule already shown, so
                        // a group that runs across a page boundary keeps its label only on the
                        // earlier page.
                        var schedule: String? =
                            latestQuizList.lastOrNull { it.schedule != "" }?.schedule ?: ""

                        // Keep the schedule only on the first quiz of each consecutive group
                        for (i in 0 until size) {
                            // Within the loop, schedules A, A, B become A, "", B; if the previous
                            // page ended in group A, the first A here is blanked as well.
                            if (schedule != data[i].schedule) {
                                schedule = data[i].schedule
                            } else {
                                data[i].schedule = ""
                            }
                            latestQuizList.add(data[i])
                        }

                        latestQuizRecyclerAdapter.setFooterLoadState(LoadState.IDLE)
                        latestQuizRecyclerAdapter.submitList(latestQuizList)
                        if (isFirstTimeCalled) {
                            isFirstTimeCalled = false
                            Animations.endShimmerEffect(
                                binding.latestQuizRecyclerView, binding.latestQuizRecyclerShimmer
                            )
                        }
                    } else {
                        // An empty page ends paging for now. After the first page, pageNumber is
                        // rolled back, so the next scroll to the bottom asks for the same page
                        // again.
                        latestQuizRecyclerAdapter.setFooterLoadState(LoadState.IDLE)
                        if (isFirstTimeCalled) {
                            Animations.endShimmerEffect(
                                binding.latestQuizRecyclerView, binding.latestQuizRecyclerShimmer
                            )
                        } else {
                            pageNumber--
                        }
                    }
                }

                StatusCode.ERROR -> {
                    // The same handling as NETWORK_ERROR below: before the first success the
                    // no-internet layout takes over; later, the failed page is rolled back and the
                    // footer offers a retry.
                    if (isFirstTimeCalled) {
                        Animations.endShimmerEffect(
                            binding.latestQuizRecyclerView,
                            binding.latestQuizRecyclerShimmer,
                            binding.noInternetLayout.layout
                        )
                    } else {
                        isLoading = false
                        pageNumber--
                        latestQuizRecyclerAdapter.setFooterLoadState(LoadState.RETRY)
                    }
                }

                StatusCode.NETWORK_ERROR -> {
                    if (isFirstTimeCalled) {
                        Animations.endShimmerEffect(
                            binding.latestQuizRecyclerView,
                            binding.latestQuizRecyclerShimmer,
                            binding.noInternetLayout.layout
                        )
                    } else {
                        isLoading = false
                        pageNumber--
                        latestQuizRecyclerAdapter.setFooterLoadState(LoadState.RETRY)
                    }
                }

                else -> {}
            }

            // Clears the value so an observer added later, for example after the view is
            // recreated, does not get the last response again and append the same page twice.
            if (quizViewModel.getLatestQuizzesListsResponseModel.value != null) {
                quizViewModel.getLatestQuizzesListsResponseModel.value = null
            }
        }
    }

    private fun observeLatestUpdatedQuizListResponse() {
        // This method runs from both onViewCreated and onResume; removing the earlier observer
        // first keeps observers from piling up on each resume.
        quizViewModel.getLatestUpdatedQuizzesListsResponseModel.removeObservers(viewLifecycleOwner)
        quizViewModel.getLatestUpdatedQuizzesListsResponseModel.observe(viewLifecycleOwner) { model: QuizResponseModel? ->
            when (model?.statusCodeOld) {
                StatusCode.SUCCESS -> {
                    val data = model.data
                    if (data != null && data.isNotEmpty()) {
                        // Compares each updated quiz with every loaded quiz by testId. A match
                        // keeps the schedule already shown, so group labels stay in place, and
                        // only that position is redrawn.
                        for (updatedQuizList in data) {
                            val quizListSize: Int = latestQuizList.size
                            for (i in 0 until quizListSize) {
                                if (updatedQuizList.testId == latestQuizList[i].testId) {
                                    updatedQuizList.schedule = latestQuizList[i].schedule
                                    latestQuizList[i] = updatedQuizList

                                    latestQuizRecyclerAdapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }

                    // Stores the time from the response for the next onResume request, even when
                    // no quiz changed.
                    SharedPref.setString(
                        requireContext(), "last_updated_time",
                        model.lastAttemptDate
                    )
                }

                StatusCode.ERROR -> {
                    Utils.snackBarError(
                        requireContext(), binding.latestQuizzesLayout, model.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    // Skips the snackbar while the no-internet layout is visible, so the same
                    // message is not shown twice.
                    if (binding.noInternetLayout.layout.visibility != View.VISIBLE) {
                        Utils.snackBarError(
                            requireContext(),
                            binding.latestQuizzesLayout,
                            getString(R.string.no_internet_connection),
                            (requireActivity() as HomeActivity).bottomNavView
                        )
                    }
                }

                else -> {}
            }

            if (quizViewModel.getLatestUpdatedQuizzesListsResponseModel.value != null) {
                quizViewModel.getLatestUpdatedQuizzesListsResponseModel.value = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Used only when no "last_updated_time" is stored, so the first resume asks for updates
        // from the current local time on; the pattern has no time zone.
        val defaultTimeStamp: String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date())
        val lastUpdatedTimeStamp: String? =
            SharedPref.getString(requireContext(), "last_updated_time", defaultTimeStamp)

        quizViewModel.getLatestUpdatedQuizzesList(userId, lastUpdatedTimeStamp!!)
        // The request is made before observing; LiveData still delivers the latest value to the
        // observer once it is registered.
        observeLatestUpdatedQuizListResponse()
    }
}
