/*
 * Shows a test result overview: a view model shared with the host activity supplies a result
 * response, which fills the layout binding, and its section list fills a list of rows. onCreate
 * gets the shared view model and makes an empty backing list. onCreateView inflates the binding,
 * and onViewCreated then builds the adapter before it starts observing, because the observer
 * writes to both the binding and the adapter.
 */
package smk.smartkeeda.ui.testzone.view.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import smk.smartkeeda.R
import smk.smartkeeda.databinding.FragmentOverviewSummaryBinding
import smk.smartkeeda.ui.testzone.model.result.OverviewSummary
import smk.smartkeeda.ui.testzone.viewmodel.TestZoneViewModel

class OverviewSummaryFragment : Fragment() {

    private lateinit var testZoneViewModel: TestZoneViewModel
    private lateinit var binding              : FragmentOverviewSummaryBinding
    private lateinit var overviewSummaryList  : MutableList<OverviewSummary>
    private lateinit var overviewSummaryRecyclerAdapter : OverviewSummaryRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity returns the same view model instance to every fragment of that
        // activity that asks for it, so this screen reads results loaded elsewhere.
        testZoneViewModel = ViewModelProvider(requireActivity()).get(TestZoneViewModel::class.java)

        overviewSummaryList = mutableListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_overview_summary, container, false)
        // Ties binding expressions to the view's lifecycle, so LiveData used in the layout stops
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeResources()

        observeOverviewSummaryResponse()
    }

    private fun initializeResources()
    {
        overviewSummaryRecyclerAdapter = OverviewSummaryRecyclerAdapter()

        val overviewSummaryRecyclerView: RecyclerView = binding.overviewSummaryRecyclerView
        overviewSummaryRecyclerView.adapter = overviewSummaryRecyclerAdapter
    }

    private fun observeOverviewSummaryResponse()
    {
        testZoneViewModel.resultOverviewResponseModel
            .observe(viewLifecycleOwner) { result ->
            if(result?.status == true)
            {
                binding.overview = result

                overviewSummaryList.clear()
                // Throws if a successful result has no section list.
                overviewSummaryList.addAll(result.sectionList!!)
                // A fresh copy is submitted because ListAdapter skips a list it already holds, so
                // resubmitting the same mutable instance would show no change.
                overviewSummaryRecyclerAdapter.submitList(overviewSummaryList.toList())
            }
        }
    }
}
