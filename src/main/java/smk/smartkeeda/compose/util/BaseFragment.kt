/*
 * A single fragment class that shows any layout and navigates through an activity's NavController,
 * both chosen by resource IDs. newInstance stores the IDs in the arguments bundle, onCreate reads
 * them back, and onCreateView inflates the layout. onBackPressed and popToRoot look up the
 * NavController by navHostId, so navHostId must name a view in the activity that has one attached.
 */
package smk.smartkeeda.compose.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

class BaseFragment : Fragment() {

    /**
     * Both stay at -1 when the fragment has no arguments, and in that case onCreateView returns no
     * view.
     */
    private var layoutRes = -1
    private var navHostId = -1

    private val defaultInt = -1

    companion object {
        private const val KEY_LAYOUT = "layout_key"
        private const val KEY_NAV_HOST = "nav_host_key"
        fun newInstance(@LayoutRes layoutRes: Int, @IdRes navHostId: Int): BaseFragment {
            val fragment = BaseFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_LAYOUT, layoutRes)
            bundle.putInt(KEY_NAV_HOST, navHostId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, this block is skipped and the -1 defaults remain.
        arguments?.let {
            layoutRes = it.getInt(KEY_LAYOUT)
            navHostId = it.getInt(KEY_NAV_HOST)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        if (layoutRes == defaultInt) return null
        return inflater.inflate(layoutRes, container, false)
    }

    /**
     * Returns the result of navigateUp, and false when the fragment has no activity.
     */
    fun onBackPressed(): Boolean {
        return if (activity != null) activity!!.findNavController(navHostId).navigateUp()
        else
            false
    }

    fun popToRoot() {
        // requireActivity throws if the fragment is not attached.
        val navController = requireActivity().findNavController(navHostId)
        val navGraph = navController.graph
        val startDestinationId = navGraph.startDestinationId
        // Passing false keeps the start destination on the stack and removes everything above it.
        navController.popBackStack(startDestinationId, false)
    }
}
