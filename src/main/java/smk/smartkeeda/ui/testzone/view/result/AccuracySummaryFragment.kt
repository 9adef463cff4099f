/*
 * Shows the accuracy summaries from the activity-scoped TestZoneViewModel's result accuracy
 * response in a RecyclerView. The view model and an empty backing list are set up in onCreate. The
 * binding is inflated in onCreateView, and the adapter is attached in onViewCreated before the
 * LiveData is observed. Each response with a true status replaces the backing list's contents and
 * submits that list to the adapter.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.databinding.FragmentAccuracySummaryBinding
import smk.smartkeeda.ui.testzone.model.result.AccuracySummary
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class AccuracySummaryFragment : Fragment() {

    private lateinit var binding: FragmentAccuracySummaryBinding
    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var accuracySummaryRecyclerAdapter: AccuracySummaryRecyclerAdapter
    private lateinit var accuracySummaryList: MutableList<AccuracySummary>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the provider to requireActivity() gives this fragment the same TestZoneViewModel
        // instance as anything else scoped to the hosting activity.
        testZoneViewModel = ViewModelProvider(requireActivity())[TestZoneViewModel::class.java]
        accuracySummaryList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_accuracy_summary, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter has to exist before the observer is registered, because the observer
        // callback calls submitList on the lateinit adapter.
        initializeResources()
        observeAccuracySummaryResponse()
    }

    private fun initializeResources() {
        accuracySummaryRecyclerAdapter = AccuracySummaryRecyclerAdapter(requireContext())
        binding.accuracySummaryRecyclerView.adapter = accuracySummaryRecyclerAdapter
    }

    private fun observeAccuracySummaryResponse() {
        // Because the observer uses viewLifecycleOwner, it is dropped when the view is destroyed.
        // When the view is recreated, it receives the latest value again.
        testZoneViewModel.resultAccuracyResponseModel.observe(viewLifecycleOwner) { accuracyResponseModel ->

            if (accuracyResponseModel != null) {
                // A null response, or a status that is false or null, leaves the list that is
                // already shown unchanged.
                if (accuracyResponseModel.status == true) {
                    accuracySummaryList.clear()
                    // A true status needs a non-null sectionList, because the !! throws a
                    // NullPointerException when it is null.
                    accuracySummaryList.addAll(accuracyResponseModel.sectionList!!)
                    accuracySummaryRecyclerAdapter.submitList(accuracySummaryList)
                }
            }

        }
    }

}
