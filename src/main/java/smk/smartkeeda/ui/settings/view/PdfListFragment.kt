/*
 * Shows the PDF entries of one category. For category "D" it lists files from the app's root
 * directory, and for any other category it asks PdfViewModel to load the list. Setup runs 400 ms
 * after the view is created: it attaches an adapter, starts loading, then observes both the list
 * response and the activity-wide search query. The response status decides which of the progress
 * bar, recycler, no-PDF layout and no-internet layout is visible. The search observer filters the
 * last loaded list into the adapter.
 */
package smk.smartkeeda.ui.settings.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import smk.smartkeeda.R
import smk.smartkeeda.compose.util.Animations
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.FragmentPdfListBinding
import smk.smartkeeda.ui.bookmark.model.Pdf
import smk.smartkeeda.ui.bookmark.viewmodel.PdfSearchViewModel
import smk.smartkeeda.ui.bookmark.viewmodel.PdfViewModel
import java.io.File

class PdfListFragment : Fragment() {

    private lateinit var binding: FragmentPdfListBinding
    private lateinit var pdfViewModel: PdfViewModel
    private lateinit var pdfRecyclerAdapter: PdfRecyclerAdapter
    private var catId: String? = null
    /**
     * Starts empty and is replaced only by a non-empty SUCCESS response. offline() leaves it
     * unchanged. Search always filters this list.
     */
    private lateinit var pdfList: List<Pdf>
    private lateinit var pdfSearchViewModel: PdfSearchViewModel
    private lateinit var pdfSearchList: MutableList<Pdf>
    /**
     * Set when the search observer fades in the no-PDF layout, so a run of queries with no matches
     * fades it in only once.
     */
    private var isNoPdfLayoutShown = false
    /**
     * Main-looper handler used only for the delayed setup. onDestroyView clears it.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        catId = requireArguments().getString(CAT_ID)
        pdfViewModel = ViewModelProvider(this)[PdfViewModel::class.java]
        // Scoped to the activity, so a query set anywhere in that activity reaches this fragment.
        // PdfViewModel is scoped to this fragment.
        pdfSearchViewModel = ViewModelProvider(requireActivity())[PdfSearchViewModel::class.java]
        pdfList = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pdf_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The load starts before the observers are attached. A LiveData value posted in between is
        // still delivered when observing begins.
        handler.postDelayed({
            initializeResources()
            // "D" selects offline mode and sends no request. Any other id must be non-null, or the
            // !! throws.
            if (catId == "D") {
                offline()
            } else {
                pdfViewModel.getPdfList(catId!!)
            }
            observePdfListResponse()
            observePdfSearchListResponse()
        }, 400)
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, so the delayed setup cannot run against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun offline() {

        val rootDirPath = Utils.getRootDirPath(requireContext())
        // listFiles returns null when the path is not a readable directory, so the !! throws in
        // that case.
        val files = File(rootDirPath).listFiles()!!
        // Offline mode lists the downloaded files, titled by their file names
        val pdfFiles = files.filter { it.isDirectory.not() }
        val data = mutableListOf<Pdf>()

        if (pdfFiles.isNotEmpty()) {
            Utils.gone(binding.noPdfsLayout)
            Utils.show(binding.pdfRecyclerView)
            for (element in pdfFiles) {
                val p = Pdf()
                // For example, "unit_3_notes.pdf" has the name without extension "unit_3_notes",
                // which becomes the title "unit 3 notes".
                p.title = element.nameWithoutExtension.filterName()
                p.fileName= element.name
                data.add(p)
            }
            // offline() runs after initializeResources, so this local adapter replaces the one
            // that method attached to the recycler.
            val pdfRecyclerAdapter = PdfRecyclerAdapter(requireContext())
            binding.pdfRecyclerView.adapter = pdfRecyclerAdapter
            pdfRecyclerAdapter.submitList(data)
            Utils.hide(binding.progressBar)
            Utils.show(binding.pdfRecyclerView)
        }
        else{
            Utils.gone(binding.progressBar)
            Utils.show(binding.noPdfsLayout)
            Utils.gone(binding.pdfRecyclerView)
        }
    }

     /**
      * Keeps the text before the first dot and turns underscores into spaces. For example, "a_b.c"
      * becomes "a b".
      */
     fun String.filterName():String{
            return split(".")[0].replace("_"," ")
    }

    private fun initializeResources() {
        pdfRecyclerAdapter = PdfRecyclerAdapter(requireContext())
        binding.pdfRecyclerView.adapter = pdfRecyclerAdapter

        // Retrying reissues the request. The resulting START state hides the no-internet layout
        // again.
        Utils.setOnSingleClickListener(binding.noInternetLayout.retryButton) {
            pdfViewModel.getPdfList(catId!!)
        }
    }

    private fun observePdfListResponse() {
        pdfViewModel.getPdfListsResponseModel.observe(viewLifecycleOwner) {
            it?.let { pdfResponseModel ->
                when (pdfResponseModel.statusCodeOld) {
                    StatusCode.START -> {

                        if (binding.noInternetLayout.layout.isVisible) Utils.gone(binding.noInternetLayout.layout)
                        Utils.show(binding.progressBar)
                        Utils.hide(binding.pdfRecyclerView)
                    }
                    StatusCode.SUCCESS -> {
                        pdfResponseModel.statusCodeOld = null
                        // SUCCESS requires non-null data. An empty list keeps the previous pdfList
                        // and shows the no-PDF layout.
                        if (pdfResponseModel.data!!.isNotEmpty()) {
                            pdfList = pdfResponseModel.data!!
                            pdfRecyclerAdapter.submitList(pdfList)
                            Animations.crossFade(
                                binding.pdfRecyclerView,
                                binding.progressBar,
                                0,
                                200
                            )
                        } else {
                            Utils.gone(binding.progressBar)
                            Animations.showWithFade(binding.noPdfsLayout)
                        }
                    }
                    StatusCode.ERROR -> {
                        pdfResponseModel.statusCodeOld = null
                        Animations.crossFade(
                            binding.noInternetLayout.layout,
                            binding.progressBar,
                            0,
                            200
                        )
                        // ERROR shows the same no-internet layout as NETWORK_ERROR, and also shows
                        // the response message in a snackbar.
                        Utils.snackBarError(
                            requireContext(),
                            binding.pdfListLayout,
                            pdfResponseModel.message
                        )
                    }
                    StatusCode.NETWORK_ERROR -> {
                        pdfResponseModel.statusCodeOld = null
                        Animations.crossFade(
                            binding.noInternetLayout.layout,
                            binding.progressBar,
                            0,
                            200
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observePdfSearchListResponse() {

        pdfSearchViewModel.searchQuery.observe(viewLifecycleOwner) {
            // A null query throws here. Only a blank or whitespace-only query takes the restore
            // branch below.
            val q = it!!

            if (q.trim().isNotEmpty()) {
                pdfSearchList = ArrayList()
                for (p in pdfList) {
                    // Case-insensitive substring match on the title. For example, "Notes" matches
                    // "unit 3 notes".
                    if (p.title.contains(q, true))
                        pdfSearchList.add(p)
                }

                // The no-PDF layout is not faded in while the no-internet layout is visible. The
                // filtered list is submitted even when it is empty.
                if (pdfSearchList.isEmpty() && isNoPdfLayoutShown.not() && binding.noInternetLayout.layout.isVisible.not()){
                    isNoPdfLayoutShown = true
                    Animations.showWithFade(binding.noPdfsLayout)
                }
                else if(pdfSearchList.isNotEmpty()){
                    isNoPdfLayoutShown = false
                    Animations.hideWithFade(binding.noPdfsLayout)
                }
                pdfRecyclerAdapter.submitList(pdfSearchList)

            } else {
                // An empty query restores the full list unless the no-internet layout is showing
                if (binding.noInternetLayout.layout.isVisible.not()) {
                    // If nothing has been loaded yet, clearing the query leaves the adapter
                    // unchanged.
                    if (pdfList.isNotEmpty()) {
                        isNoPdfLayoutShown = false
                        Animations.hideWithFade(binding.noPdfsLayout)
                        pdfRecyclerAdapter.submitList(pdfList)
                    }
                }
            }
        }

    }

    companion object {

        /**
         * Bundle key for the category id. onCreate reads it through requireArguments, which throws
         * unless the fragment was built by newInstance or given arguments some other way.
         */
        private const val CAT_ID = "C01"


        @JvmStatic
        fun newInstance(catId: String): PdfListFragment {
            val fragment = PdfListFragment()
            val args = Bundle()
            args.putString(CAT_ID, catId)
            fragment.arguments = args
            return fragment
        }
    }

}
