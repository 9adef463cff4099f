/*
 * Shows a marks-versus-percentile line chart for one test, with data loaded through the
 * activity-scoped TestZoneViewModel. onCreate reads the test id and gets the shared view model.
 * onViewCreated then asks the view model to load data, wires the back button and starts observing
 * the LiveData. Each status code drives the Animations progress helpers. A successful response
 * with status true passes its data to setData, which builds dual-axis data and sets up the chart
 * through Graphs.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.Graphs
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentMarksVsPercentileBinding
import smk.smartkeeda.ui.testzone.model.result.MarksVsPercentile
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class MarksVsPercentileFragment : Fragment() {

    /**
     * Stays 0 until onCreate runs, and getInt also yields 0 when the "TestId" key is absent.
     */
    private var testId: Int = 0
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var binding: FragmentMarksVsPercentileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without an arguments bundle.
        testId = requireArguments().getInt("TestId")
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_marks_vs_percentile, container, false)
        // Binds data-bound LiveData to the view lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * False until the first successful load, and passed as the last argument to every Animations
     * call.
     */
    private var isFragmentInitialized = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is recreated, for example on return from the back stack. The
        // observer attached below still receives the latest value LiveData holds.
        testZoneViewModel.getMarksVsPercentile(testId)
        binding.backButton.setOnClickListener {
            // navigateUp returns false when there is no destination to go up to, and in that case
            // the whole activity is finished.
            findNavController().navigateUp()
                .apply {
                    if(!this)
                        requireActivity().finish()
                }
        }
        observeMarksVsPercentile()
    }

    private fun observeMarksVsPercentile() {
        testZoneViewModel
            .marksVsPercentile
            .observe(viewLifecycleOwner) {
                // The safe call sends a null value to the empty else branch, which leaves the UI
                // unchanged.
                when (it?.statusCodeOld) {
                    StatusCode.START -> {
                        Animations.startProgressIndication(
                            contentLayout =
                                binding
                                    .marksVSPercentile,
                            binding.progressIndicator,
                            binding
                                .noInternetLayout
                                .layout_2,
                            isFragmentInitialized
                        )
                    }

                    StatusCode.SUCCESS -> {
                        // A SUCCESS whose status is false or null skips this block, so the
                        // progress indication is never ended.
                        if (it.status == true) {
                            Animations.endProgressIndication(
                                contentLayout =
                                    binding
                                        .marksVSPercentile,
                                binding.progressIndicator,
                                binding
                                    .noInternetLayout
                                    .layout_2,
                                false,
                                isFragmentInitialized
                            )
                            // Set only after endProgressIndication, so the first successful call
                            // still passes false.
                            isFragmentInitialized = true
                            // setData is a suspend function, so it runs in the view lifecycle
                            // scope and is cancelled if the view is destroyed.
                            viewLifecycleOwner.lifecycleScope.launch{
                                setData(it.data)
                            }
                        }
                    }

                    // Unlike NETWORK_ERROR, this case shows a snackbar with the server message
                    // before ending progress. Both cases pass true.
                    StatusCode.ERROR -> {
                        Utils.snackBarError(
                            requireContext(),
                            binding.marksVSPercentileLayout,
                            it.message
                        )
                        Animations.endProgressIndication(
                            contentLayout =
                                binding
                                    .marksVSPercentile,
                            binding.progressIndicator,
                            binding
                                .noInternetLayout
                                .layout_2,
                            true,
                            isFragmentInitialized
                        )
                    }

                    StatusCode.NETWORK_ERROR -> {
                        Animations.endProgressIndication(
                            contentLayout =
                                binding
                                    .marksVSPercentile,
                            binding.progressIndicator,
                            binding
                                .noInternetLayout
                                .layout_2,
                            true,
                            isFragmentInitialized
                        )
                    }

                    else -> {}
                }
            }
    }


    /**
     * The data may be null and is handed unchanged to Graphs.getLineDualAxisData.
     */
    suspend fun setData(data : List<MarksVsPercentile>?)
    {
        val lineDualAxisData = Graphs.getLineDualAxisData(requireContext(),data)
        Graphs.setUpLineChart(context = requireContext(), binding.lineChart, lineDualAxisData, ArrayList(), 12, true)
        }
}
