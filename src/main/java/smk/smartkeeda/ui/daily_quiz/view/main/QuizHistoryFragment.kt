/*
 * Shows the user's quiz history as a paged list. Page one loads on every resume, and later pages
 * load when the scroll view reaches its bottom or the footer retry is tapped. Every request goes
 * through DailyQuizViewModel.getQuizHistoryList, and the observer reacts to the response's status
 * code by updating quizHistoryList and the adapter's footer state. The scroll listener, both retry
 * handlers, the observer and onResume all share the pageNumber, isLoading, isRefresh and
 * isFirstTimeCalled fields. initializeResources runs before the observer is attached, and it sets
 * userId and the adapter that the later steps use.
 */
package smk.smartkeeda.ui.daily_quiz.view.main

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
import smk.smartkeeda.databinding.FragmentQuizHistoryBinding
import smk.smartkeeda.ui.daily_quiz.model.main.QuizHistory
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel
import smk.smartkeeda.ui.quiz.view.main.LoadState

class QuizHistoryFragment : Fragment() {
    private lateinit var binding: FragmentQuizHistoryBinding
    private lateinit var dailyQuizViewModel: DailyQuizViewModel
    private lateinit var quizHistoryRecyclerAdapter: QuizHistoryRecyclerAdapter
    /**
     * Stays 0 until initializeResources reads the stored value.
     */
    private var userId = 0
    private lateinit var quizHistoryList: MutableList<QuizHistory>
    /**
     * True while a request is outstanding, so the scroll listener cannot start a second request
     * for the same page.
     */
    private var isLoading = false
    /**
     * Stays true until the first SUCCESS. While true, failures use the full-screen shimmer and
     * no-internet layout; after that, failures set the footer to RETRY.
     */
    private var isFirstTimeCalled = true
    /**
     * Goes up before each next-page request and back down on a later failure. For example, if page
     * 2 fails, it returns to 1, and the footer retry raises it to 2 again.
     */
    private var pageNumber = 1
    /**
     * Becomes false once the server reports no remaining records, which stops scroll paging until
     * onResume sets it back.
     */
    private var isRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the ViewModel and its LiveData outlive a
        // recreated view.
        dailyQuizViewModel = ViewModelProvider(this)[DailyQuizViewModel::class.java]
        quizHistoryList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_quiz_history,
            container,
            false
        )
        // Binds to the view lifecycle, so bindings stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        // Observing the quizHistoryListResponseModel
        observeQuizHistoryResponse()
    }

    private fun initializeResources() {
        // Retrieving userId
        val userIdString = SharedPref.getString(requireContext(), "UserId", "0")
        // The "0" default covers a missing key, but toInt throws NumberFormatException if the
        // stored string is not numeric.
        userId = userIdString!!.toInt()

        // Initializing Retry Button
        with(Utils) {
            // Re-requests the current pageNumber without changing it; this is the retry for the
            // full-screen no-internet layout.
            binding.noInternetLayout.retryButton.setOnSingleClickListener {
                dailyQuizViewModel.getQuizHistoryList(userId, pageNumber)
            }
        }

        // Initializing QuizHistoryRecyclerAdapter
        quizHistoryRecyclerAdapter =
            QuizHistoryRecyclerAdapter(
                requireContext(),
                object : QuizHistoryRecyclerAdapter.OnRetryClickListener {
                    // A failed page has already decremented pageNumber, so incrementing it here
                    // requests that same page again.
                    override fun onRetryClick() {
                        isLoading = true
                        pageNumber++
                        quizHistoryRecyclerAdapter.setFooterLoadState(LoadState.LOAD)

                        dailyQuizViewModel.getQuizHistoryList(
                            userId,
                            pageNumber
                        )
                    }
                }
            )
        binding.quizHistoryRecyclerView.adapter = quizHistoryRecyclerAdapter

        // Initializing On Scroller Change Listener
        binding.quizHistoryScroller.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight) && !isLoading && isRefresh) {
                    isLoading = true
                    pageNumber++
                    quizHistoryRecyclerAdapter.setFooterLoadState(LoadState.LOAD)

                    dailyQuizViewModel.getQuizHistoryList(
                        userId,
                        pageNumber
                    )
                }
            }
        )
    }

    private fun observeQuizHistoryResponse() {
        dailyQuizViewModel.quizHistoryListResponseModel
            .observe(viewLifecycleOwner) { quizHistoryListResponseModel ->
                when (quizHistoryListResponseModel?.statusCodeOld) {
                    StatusCode.START -> {
                        binding.noQuizHistoryLayout.visibility = View.GONE
                        // Starting Shimmer Effect
                        if (isFirstTimeCalled) {
                            with(Animations) {
                                binding.quizHistoryRecyclerView.startShimmerEffect(
                                    binding.quizHistoryRecyclerShimmer,
                                    binding.noInternetLayout.layout_2
                                )
                            }
                        }
                    }
                    StatusCode.SUCCESS -> {
                        // Clearing the status means that if the same value is delivered again, it
                        // falls into the else branch instead of appending the page twice.
                        quizHistoryListResponseModel.statusCodeOld = null
                        isLoading = false // Setting indicator for data load
                        if (!quizHistoryListResponseModel.data.isNullOrEmpty()) {
                            // Page 1 replaces the list: rows are announced as removed and then
                            // cleared before the fresh data is added.
                            if (pageNumber == 1) {
                                quizHistoryRecyclerAdapter.notifyItemRangeRemoved(
                                    0,
                                    quizHistoryList.size
                                )
                                quizHistoryList.clear()
                            }
                            quizHistoryList.addAll(quizHistoryListResponseModel.data!!)
                            quizHistoryRecyclerAdapter.setFooterLoadState(LoadState.IDLE)
                            quizHistoryRecyclerAdapter.submitList(quizHistoryList)
                        } else {
                            // Shows the empty-state layout only when nothing has been loaded and
                            // it is not already visible, so the fade does not replay.
                            if (quizHistoryList.isEmpty() && binding.noQuizHistoryLayout.visibility == View.GONE) {
                                with(Animations) {
                                    binding.noQuizHistoryLayout.showWithFade(duration = 200)
                                }
                            }
                        }
                        // Checking if there are any records left on Server
                        if (quizHistoryListResponseModel.pagingDetail?.remainingRecord == 0) {
                            // A null pagingDetail leaves paging enabled; only an explicit 0
                            // switches the footer to END.
                            isRefresh = false
                            quizHistoryRecyclerAdapter.setFooterLoadState(LoadState.END)
                        }
                        // Stopping Shimmer Effect
                        if (isFirstTimeCalled) {
                            // The shimmer ends once on the first success, and later pages use the
                            // footer instead.
                            isFirstTimeCalled = false
                            with(Animations) {
                                binding.quizHistoryRecyclerView.endShimmerEffect(
                                    binding.quizHistoryRecyclerShimmer
                                )
                            }
                        }
                    }
                    StatusCode.ERROR -> {
                        // If ERROR arrives on the first load, isFirstTimeCalled stays true, so a
                        // later failure still goes to the full-screen path.
                        quizHistoryListResponseModel.statusCodeOld = null
                        isLoading = false
                        // Stopping Shimmer Effect
                        if (isFirstTimeCalled) {
                            with(Animations) {
                                binding.quizHistoryRecyclerView.endShimmerEffect(
                                    binding.quizHistoryRecyclerShimmer,
                                    binding.noInternetLayout.layout_2
                                )
                            }
                        } else {
                            isLoading = false
                            // Undoes the increment made before the failed request, so the footer
                            // retry asks for the same page.
                            pageNumber--
                            quizHistoryRecyclerAdapter.setFooterLoadState(LoadState.RETRY)
                        }
                    }
                    StatusCode.NETWORK_ERROR -> {
                        // Unlike ERROR, this branch leaves isLoading unchanged when
                        // isFirstTimeCalled is true.
                        quizHistoryListResponseModel.statusCodeOld = null
                        // Stopping Shimmer Effect
                        if (isFirstTimeCalled) {
                            with(Animations) {
                                binding.quizHistoryRecyclerView.endShimmerEffect(
                                    binding.quizHistoryRecyclerShimmer,
                                    binding.noInternetLayout.layout_2
                                )
                            }
                        } else {
                            isLoading = false
                            pageNumber--
                            quizHistoryRecyclerAdapter.setFooterLoadState(LoadState.RETRY)
                        }
                    }
                    else -> {}
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Returns to the top and reloads from page 1 on each resume. isLoading is set before the
        // request, so the scroll listener stays idle until the response arrives.
        binding.quizHistoryScroller.smoothScrollTo(0, 0)
        binding.quizHistoryScroller.clearFocus()
        isRefresh = true
        pageNumber = 1
        isLoading = true
        dailyQuizViewModel.getQuizHistoryList(userId, pageNumber)
    }
}
