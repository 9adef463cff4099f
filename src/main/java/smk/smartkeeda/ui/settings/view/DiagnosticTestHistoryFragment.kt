/*
 * Shows the stored user's diagnostic test history as a paged list under a collapsing header whose
 * image shrinks, moves up and fades as the app bar collapses. onResume asks SettingViewModel for
 * page 1. Reaching the bottom of the scroll view, or pressing either retry button, asks for the
 * next page. The observer on the view model's LiveData appends each page to diagnosticHistoryList
 * and sets the adapter's footer state. The listeners and the observer share pageNumber, isLoading
 * and isRefresh, so a request bumps pageNumber up and a failed response steps it back.
 */
package smk.smartkeeda.ui.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations.showWithFade
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.Utils.gone
import smk.smartkeeda.compose.util.Utils.navigateBack
import smk.smartkeeda.compose.util.Utils.setOnSingleClickListener
import smk.smartkeeda.compose.util.Utils.show
import smk.smartkeeda.databinding.FragmentDiagnosticTestHistoryBinding
import smk.smartkeeda.ui.quiz.view.main.LoadState
import smk.smartkeeda.ui.settings.model.DiagnosticHistory
import smk.smartkeeda.ui.settings.viewmodel.SettingViewModel

class DiagnosticTestHistoryFragment : Fragment(), View.OnClickListener {

    private lateinit var binding: FragmentDiagnosticTestHistoryBinding
    private lateinit var settingViewModel: SettingViewModel
    private lateinit var diagnosticHistoryRecyclerAdapter: DiagnosticHistoryRecyclerAdapter
    private lateinit var diagnosticHistoryList: MutableList<DiagnosticHistory>
    /**
     * Each request first increments this. ERROR and NETWORK_ERROR decrement it, so the next
     * request asks for the failed page again. For example, if page 3 fails it drops to 2, and a
     * retry requests 3.
     */
    private var pageNumber = 1
    private var userId = 0
    /**
     * Stops the scroll listener from sending a second request while one is pending. SUCCESS, ERROR
     * and NETWORK_ERROR all clear it.
     */
    private var isLoading = false
    /**
     * The full-screen progress indicator shows on START only until the first SUCCESS, so later
     * pages rely on the footer instead.
     */
    private var isFirstTimeCalled = true
    /**
     * Goes false once the server reports zero remaining records, which disables scroll paging
     * until onResume sets it back.
     */
    private var isRefresh = true // to know the list data end.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        diagnosticHistoryList = ArrayList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_diagnostic_test_history, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        Utils.setCollapsingToolbar(
            requireContext(),
            binding.myDiagonasticCollapsingToolbar,
            binding.myDiagonasticAppBar
        )

        binding.myDiagonasticAppBar.addOnOffsetChangedListener { _, verticalOffset ->
            val totalScrollRange = -binding.myDiagonasticAppBar.totalScrollRange
            // verticalOffset is 0 when the bar is expanded and negative while it collapses. An
            // offset of -100 gives a scale of 1 - 0.2 = 0.8.
            val offsetAlpha = (1f - (-verticalOffset * 0.002)).toFloat()
            binding.myDiagonasticImage.scaleX = offsetAlpha
            binding.myDiagonasticImage.scaleY = offsetAlpha

            binding.myDiagonasticImage.translationY = verticalOffset.toFloat()

            // totalScrollRange is negated here, so these values are negative. For a range of 400:
            // visibleIntY is -300 and height is -100. Alpha stays 1 above -300, then drops from 1
            // at -300 to 0.5 at -350 and 0 at -400, fading the image over the last quarter of the
            // collapse.
            val visibleIntY = (totalScrollRange * 3) / 4
            val height : Int = (totalScrollRange - visibleIntY)
            val visibleRange: Float = (visibleIntY).toFloat()
            if (verticalOffset.toFloat() <= visibleRange) {
                val ratio: Float = 1 - (verticalOffset.toFloat() - visibleRange) / height
                binding.myDiagonasticImage.alpha = ratio
            } else {
                binding.myDiagonasticImage.alpha = 1F
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeResources()
        observeDiagnosticHistoryResponse()
    }


    private fun initializeResources() {

        setOnSingleClickListener(binding.backButton, this)

        // toInt throws if the stored value is not numeric.
        userId = SharedPref.getString(requireContext(), "UserId", "0")!!.toInt()

        // The increment cancels the decrement made by NETWORK_ERROR, so this re-requests the same
        // page. Unlike the footer retry, it leaves isLoading and the footer unchanged.
        setOnSingleClickListener(binding.noInternetLayout.retryButton) {
            pageNumber++
            settingViewModel.getDiagnosticHistoryList(userId, pageNumber)
        }

        diagnosticHistoryRecyclerAdapter = DiagnosticHistoryRecyclerAdapter(
            requireContext(),
            object : DiagnosticHistoryRecyclerAdapter.OnRetryClickListener {
                // Called from the footer after ERROR or NETWORK_ERROR set it to RETRY.
                override fun onRetryClick() {
                    isLoading = true
                    pageNumber++
                    diagnosticHistoryRecyclerAdapter.setFooterLoadState(LoadState.LOAD)
                    settingViewModel.getDiagnosticHistoryList(userId, pageNumber)
                }
            }
        )
        binding.diagonasticHistoryRecyclerView.adapter = diagnosticHistoryRecyclerAdapter

        // Load the next page once the scroll view reaches its bottom
        binding.myDiagonasticScrollView.setOnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == ((v as ViewGroup).getChildAt(0).measuredHeight - v.measuredHeight) && !isLoading && isRefresh) {
                isLoading = true
                pageNumber++
                diagnosticHistoryRecyclerAdapter.setFooterLoadState(LoadState.LOAD)
                settingViewModel.getDiagnosticHistoryList(userId, pageNumber)
            }
        }
    }

    private fun observeDiagnosticHistoryResponse() {
        settingViewModel.diagnosticHistoryListResponseModel.observe(viewLifecycleOwner) {
            // The handled branches null statusCodeOld on the response object. If the same object
            // is delivered again, for example to a recreated view, it falls into the empty else
            // branch and is not processed twice.
            when (it?.statusCodeOld) {
                StatusCode.START -> {
                    binding.noDiagnosticHistoryLayout.visibility = View.GONE
                    if (isFirstTimeCalled) {
                        show(binding.progressIndicator)
                    }
                }
                StatusCode.SUCCESS -> {
                    gone(binding.progressIndicator)
                    isFirstTimeCalled = false

                    it.statusCodeOld = null

                    isLoading = false
                    if (!it.data.isNullOrEmpty()) {
                        // Page 1 comes from onResume, so the earlier rows are removed and the list
                        // is rebuilt from scratch.
                        if (pageNumber == 1) {
                            diagnosticHistoryRecyclerAdapter.notifyItemRangeRemoved(0, diagnosticHistoryList.size)
                            diagnosticHistoryList.clear()
                        }
                        diagnosticHistoryList.addAll(it.data!!)
                        diagnosticHistoryRecyclerAdapter.setFooterLoadState(LoadState.IDLE)
                        diagnosticHistoryRecyclerAdapter.submitList(diagnosticHistoryList)
                    } else if (diagnosticHistoryList.isEmpty()) {
                        if (binding.noDiagnosticHistoryLayout.visibility == View.GONE) {
                            binding.noDiagnosticHistoryLayout.showWithFade(duration = 200)
                        }
                    }

                    // A missing pagingDetail leaves paging enabled. Only an explicit 0 ends it and
                    // shows the END footer.
                    if (it.pagingDetail?.remainingRecord == 0) {
                        isRefresh = false
                        diagnosticHistoryRecyclerAdapter.setFooterLoadState(LoadState.END)
                    }
                }
                StatusCode.ERROR -> {
                    it.statusCodeOld = null
                    isLoading = false
                    gone(binding.progressIndicator)
                    isLoading = false
                    pageNumber--
                    diagnosticHistoryRecyclerAdapter.setFooterLoadState(LoadState.RETRY)
                }
                StatusCode.NETWORK_ERROR -> {
                    it.statusCodeOld = null
                    gone(binding.progressIndicator)
                    // This layout's retry button is the listener set in initializeResources.
                    show(binding.noInternetLayout.layout_2)
                    isLoading = false
                    pageNumber--
                    diagnosticHistoryRecyclerAdapter.setFooterLoadState(LoadState.RETRY)
                }

                else -> {}
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from another screen. It scrolls to the top,
        // re-enables paging, and reloads from page 1.
        binding.myDiagonasticScrollView.smoothScrollTo(0,0)
        binding.myDiagonasticScrollView.clearFocus()

        isRefresh = true
        pageNumber = 1
        settingViewModel.getDiagnosticHistoryList(userId, pageNumber)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.backButton -> {
                // Only the back button is registered with this listener, in initializeResources.
                binding.myDiagonasticLayout.navigateBack()
            }
        }
    }

}
