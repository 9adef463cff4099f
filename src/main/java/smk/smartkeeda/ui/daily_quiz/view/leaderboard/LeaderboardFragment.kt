/*
 * Shows the daily-quiz leaderboard for the quiz id passed in the fragment arguments, fetched
 * through DailyQuizViewModel and listed in a RecyclerView. onCreate sets up back handling and
 * reads the quiz id. onViewCreated reads the stored user id, wires the clicks and the adapter,
 * requests the list and then observes the view model's response. The observer switches between the
 * progress indicator and the no-internet layout by status code, and copies successful data into
 * the list the adapter holds. The back button and system back both set switchToHistory on the
 * application before finishing the activity.
 */
package smk.smartkeeda.ui.daily_quiz.view.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.SmartKeedaApplication
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentLeaderboardBinding
import smk.smartkeeda.ui.daily_quiz.model.leaderboard.LeaderboardData
import smk.smartkeeda.ui.daily_quiz.viewmodel.DailyQuizViewModel

class LeaderboardFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentLeaderboardBinding
    private lateinit var dailyQuizViewModel: DailyQuizViewModel
    private lateinit var leaderboardList: MutableList<LeaderboardData>
    private lateinit var leaderboardRecyclerAdapter: LeaderboardRecyclerAdapter
    private var userId = -1
    private var quizId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it only intercepts
        // back presses while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (requireActivity().application as SmartKeedaApplication).switchToHistory =
                        true
                    requireActivity().finish()
                }
            })

        // toString on a missing argument gives the text "null", so quizId is never a Kotlin null.
        quizId = requireArguments().getString("QuizId").toString()
        // Scoped to this fragment, so the view model and its response survive view recreation.
        dailyQuizViewModel = ViewModelProvider(this).get(DailyQuizViewModel::class.java)
        // Created once; the adapter keeps this same instance, which the observer later refills in
        // place.
        leaderboardList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_leaderboard, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(
            requireContext(),
            binding.leaderboardCollapsingToolbar,
            binding.leaderboardAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()
        // Called after initializeResources, so the request uses the stored user id rather than the
        // initial -1. Observing afterwards still receives the latest response, because LiveData
        // delivers its current value to a new observer.
        dailyQuizViewModel.getLeaderboardList(userId, quizId)
        observeLeaderboardResponse()
    }

    private fun initializeResources() {
        val context = requireContext()
        // The stored value must be a numeric string; a null or non-numeric value throws here.
        userId = SharedPref.getString(context, "UserId", "0")!!.toInt()

        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        leaderboardRecyclerAdapter = LeaderboardRecyclerAdapter(context)
        // Later updates mutate this same list object rather than submitting a new one, so the
        // observer refreshes the rows with notifyDataSetChanged.
        leaderboardRecyclerAdapter.submitList(leaderboardList)
        binding.leaderboardRecyclerView.adapter = leaderboardRecyclerAdapter

    }

    private fun observeLeaderboardResponse() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again when it is recreated.
        dailyQuizViewModel.leaderboardResponseModel.observe(viewLifecycleOwner) {
            when (it?.statusCodeOld) {
                StatusCode.START -> Animations.startProgressIndication(
                    binding.leaderboardRecyclerView,
                    binding.progressIndicator,
                    binding.noInternetLayout.layout,
                    false
                )

                StatusCode.SUCCESS -> {
                    // Clearing the code marks the response as handled, so a redelivery after view
                    // recreation falls into the else branch instead of being processed again.
                    it.statusCodeOld = null
                    it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            leaderboardList.clear()
                            leaderboardList.addAll(data)
                            leaderboardRecyclerAdapter.notifyDataSetChanged()
                        }
                    }
                    Animations.endProgressIndication(
                        binding.leaderboardRecyclerView,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        noInternet = false,
                        isFragmentInitialized = false
                    )
                }

                // Both error cases show the no-internet layout, whose retry button sends the same
                // request again through onClick.
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    Animations.endProgressIndication(
                        binding.leaderboardRecyclerView,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        noInternet = true,
                        isFragmentInitialized = false
                    )
                }

                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    Animations.endProgressIndication(
                        binding.leaderboardRecyclerView,
                        binding.progressIndicator,
                        binding.noInternetLayout.layout,
                        noInternet = true,
                        isFragmentInitialized = false
                    )
                }

                else -> {}
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.backButton) {
            (requireActivity().application as SmartKeedaApplication).switchToHistory = true
            requireActivity().finish()
        } else if (v == binding.noInternetLayout.retryButton) {
            dailyQuizViewModel.getLeaderboardList(userId, quizId)
        }
    }
}
