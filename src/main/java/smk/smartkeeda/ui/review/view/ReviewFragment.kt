/*
 * Shows a scrollable list of reviews under a collapsing toolbar. onCreate gets the
 * ReviewViewModel, onCreateView inflates the binding and adds an app bar offset listener that
 * shrinks and fades the header, and onViewCreated requests the review list before observing its
 * response LiveData. The observer switches on statusCodeOld to show a shimmer, bind a
 * ReviewAdapter or show error feedback. On success and error it resets the status to null, so a
 * value delivered again is ignored. onResume and onPause set and clear the activity's support
 * action bar and status bar colour, and may start or cancel a repeating Timer.
 */
package smk.smartkeeda.ui.review.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import java.util.Timer
import java.util.TimerTask
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentReviewBinding
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.ui.review.viewmodel.ReviewViewModel

class ReviewFragment : Fragment(), View.OnClickListener {

    companion object {
        const val DELAY_MS: Long = 6000 // time in milliseconds before first execution
        const val PERIOD_MS: Long = 6000 // time in milliseconds between successive task executions
    }

    private lateinit var binding: FragmentReviewBinding
    private lateinit var reviewViewModel: ReviewViewModel
    private lateinit var reviewAdapter: ReviewAdapter
    /**
     * Assigned only when a SUCCESS response arrives, so reading it earlier throws.
     */
    private lateinit var reviewsList: List<Reviews>
    lateinit var layoutManager: LinearLayoutManager

    private lateinit var handler: Handler
    private lateinit var update: Runnable
    /**
     * onResume calls startTimer only when this is above zero.
     */
    private var totalCount = 0
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reviewViewModel = ViewModelProvider(this).get(ReviewViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review, container, false)
        // Ties bound LiveData to the view's lifecycle rather than the fragment's, so bindings stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(
            requireContext(),
            binding.reviewCollapsingToolbar,
            binding.reviewAppBar,
            binding.separatorLine
        )

        binding.reviewAppBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                // Shrink the header background as the app bar collapses
                val maxScroll = appBarLayout!!.totalScrollRange
                // Each pixel of collapse adds 0.002, so a 100-pixel offset gives 0.2 and scales
                // the background to 0.8.
                val percentage = -verticalOffset * 0.002f
                binding.categoryBackground.scaleX = 1.0f - percentage
                binding.categoryBackground.scaleY = 1.0f - percentage


                // Fade the header only during the last quarter of the scroll range
                val second = maxScroll * 3 / 4
                // Integer arithmetic: with maxScroll 400, second is 300 and fourth is 100.
                val fourth = maxScroll - second

                // With maxScroll 400 and an offset of -350, the image alpha is 1 - 50/100 = 0.5,
                // and it reaches 0 at full collapse.
                if (-verticalOffset >= second) {
                    binding.categoryBackground.alpha =
                        1.0f - (-verticalOffset - second).toFloat() / fourth.toFloat() - 0.9f
                    binding.categoryImage.alpha =
                        1.0f - (-verticalOffset - second).toFloat() / fourth.toFloat()
                } else {
                    // Before the last quarter the background stays at 0.1 and the image is fully
                    // opaque.
                    binding.categoryBackground.alpha = .1f
                    binding.categoryImage.alpha = 1.0f
                }
            })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        // The request is made before observing, but LiveData hands its current value to a newly
        // attached observer, so the result is not lost.
        reviewViewModel.getReviewList()

        observeReviewsListResponse()

    }

    private fun initializeResources() {
        Utils.setOnSingleClickListener(binding.backButton, this)
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton, this)

        layoutManager = LinearLayoutManager(requireActivity())
        binding.reviewRecyclerView.layoutManager = layoutManager

    }


    private fun observeReviewsListResponse() {
        reviewViewModel.getReviewListsResponseModel.observe(viewLifecycleOwner) { getReviewListResponseModel ->
            when (getReviewListResponseModel?.statusCodeOld) {
                StatusCode.START -> {
                    Animations.startShimmerEffect(
                        binding.reviewRecyclerView,
                        binding.reviewShimmer,
                        binding.noInternetLayout.layout_2
                    )
                }
                StatusCode.SUCCESS -> {
                    // The model object is mutated, so if the view is recreated and the same value
                    // is delivered again, the when falls to else and the list is not rebuilt.
                    getReviewListResponseModel.statusCodeOld = null

                    // Throws if a SUCCESS response carries null data.
                    reviewsList = getReviewListResponseModel.data!!

                    reviewAdapter = ReviewAdapter(requireContext(), reviewsList)
                    binding.reviewRecyclerView.adapter = reviewAdapter

                    Animations.endShimmerEffect(
                        binding.reviewRecyclerView,
                        binding.reviewShimmer
                    )
                }
                StatusCode.ERROR -> {

                    Animations.endShimmerEffect(
                        binding.reviewRecyclerView,
                        binding.reviewShimmer,
                        binding.noInternetLayout.layout_2
                    )

                    getReviewListResponseModel.statusCodeOld = null

                    // The cast throws if this fragment is hosted by any activity other than
                    // HomeActivity.
                    Utils.snackBarError(
                        requireContext(),
                        binding.reviewLayout,
                        getReviewListResponseModel.message,
                        (requireActivity() as HomeActivity).bottomNavView
                    )
                }
                // Unlike ERROR, no snackbar is shown and the status is not reset, and
                // noInternetLayout's layout is passed to endShimmerEffect.
                StatusCode.NETWORK_ERROR -> {
                    Animations.endShimmerEffect(
                        binding.reviewRecyclerView,
                        binding.reviewShimmer,
                        binding.noInternetLayout.layout_2
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun startTimer() {
        timer = Timer()  // At this line a new Thread will be created
        // The first run comes after DELAY_MS, then one every PERIOD_MS, on the timer's own thread.
        // Posting update hands the work to handler's thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, DELAY_MS, PERIOD_MS)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.backButton -> {
                // navigateUp returns false when there is no destination to go up to, so the
                // hosting activity is closed instead.
                if (!findNavController().navigateUp()) {
                    requireActivity().finish()
                }
            }
            binding.noInternetLayout.retryButton -> {
                // Retry requests the offers list as well as the review list.
                reviewViewModel.getOffersList()

                reviewViewModel.getReviewList()

            }
        }
    }

    override fun onResume() {
        (requireActivity() as AppCompatActivity).window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorBackgroundReview)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.reviewToolbar)

        // The status bar colour and toolbar are set before super.onResume runs.
        super.onResume()

        if (totalCount > 0) {
            startTimer()
        }
    }

    /**
     * Always returns false, so it never reports the back press as handled.
     */
    fun onBackPressed(): Boolean {
        return false
    }

    override fun onPause() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        // Clearing the support action bar drops the activity's hold on this view's toolbar, and
        // the safe call skips cancel when no timer was started.
        super.onPause()
        timer?.cancel()
    }

}
